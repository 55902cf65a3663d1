/*
 * A news row of one operator with a date, and name, description and url each in Uzbek, Russian and
 * English; the ByLang methods pick one through Language.text, and getNameByLang carries a get
 * prefix the other models' nameByLang lacks.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

data class News(
    val id: Int? = null,
    val operatorId: Int? = null,
    val date: String? = null,
    val nameUz: String? = null,
    val nameRu: String? = null,
    val nameEn: String? = null,
    val descriptionUz: String? = null,
    val descriptionRu: String? = null,
    val descriptionEn: String? = null,
    val urlUz: String? = null,
    val urlRu: String? = null,
    val urlEn: String? = null
) {
    fun getNameByLang(language: Language) = language.text(nameUz, nameRu, nameEn)

    fun descriptionByLang(language: Language) = language.text(descriptionUz, descriptionRu, descriptionEn)

    fun urlByLang(language: Language) = language.text(urlUz, urlRu, urlEn)
}
