/*
 * A network row under a category, with its USSD code and its price, hajmi and muddat each in three
 * languages; every ByLang method chooses through Language.text, so RUS gives the Ru field, ENGLISH
 * the En one and UZBEK the Uz one.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

data class Network(
    val id: Int? = null,
    val categoryId: Int? = null,
    val ussdCode: String? = null,
    val priceUz: String? = null,
    val priceRu: String? = null,
    val priceEn: String? = null,
    val hajmiUz: String? = null,
    val hajmiRu: String? = null,
    val hajmiEn: String? = null,
    val muddatUz: String? = null,
    val muddatRu: String? = null,
    val muddatEn: String? = null
) {
    fun priceByLang(language: Language) = language.text(priceUz, priceRu, priceEn)

    fun hajmiByLang(language: Language) = language.text(hajmiUz, hajmiRu, hajmiEn)

    fun muddatByLang(language: Language) = language.text(muddatUz, muddatRu, muddatEn)
}
