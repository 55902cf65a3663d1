/*
 * A daqiqa row under a category, with its USSD code; name and description exist in Uzbek, Russian
 * and English, and the ByLang methods return the one Language.text selects, which may be null.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

data class Daqiqa(
    val id: Int? = null,
    val categoryId: Int? = null,
    val ussdCode: String? = null,
    val nameUz: String? = null,
    val nameRu: String? = null,
    val nameEn: String? = null,
    val descriptionUz: String? = null,
    val descriptionRu: String? = null,
    val descriptionEn: String? = null
) {
    fun nameByLang(language: Language) = language.text(nameUz, nameRu, nameEn)

    fun descriptionByLang(language: Language) = language.text(descriptionUz, descriptionRu, descriptionEn)
}
