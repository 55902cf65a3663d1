/*
 * A tariff of one operator within a category, with a USSD code, an integer price and an image;
 * name, description and batafsil each come in Uzbek, Russian and English, and every ByLang method
 * returns the field Language.text picks, null when that field was absent from the JSON.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

data class Tariff(
    val id: Int? = null,
    val operatorId: Int? = null,
    val categoryId: Int? = null,
    val ussdCode: String? = null,
    val price: Int? = null,
    val image: String? = null,
    val nameUz: String? = null,
    val nameRu: String? = null,
    val nameEn: String? = null,
    val descriptionUz: String? = null,
    val descriptionRu: String? = null,
    val descriptionEn: String? = null,
    val batafsilUz: String? = null,
    val batafsilRu: String? = null,
    val batafsilEn: String? = null
) {
    fun nameByLang(language: Language) = language.text(nameUz, nameRu, nameEn)

    fun descriptionByLang(language: Language) = language.text(descriptionUz, descriptionRu, descriptionEn)

    fun batafsilByLang(language: Language) = language.text(batafsilUz, batafsilRu, batafsilEn)
}
