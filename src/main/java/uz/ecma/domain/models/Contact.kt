/*
 * A contact row of one operator: a USSD code or phone number, with a description in Uzbek, Russian
 * and English chosen by language.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

data class Contact(
    val id: Int? = null,
    val operatorId: Int? = null,
    val ussdOrPhone: String? = null,
    val descriptionUz: String? = null,
    val descriptionRu: String? = null,
    val descriptionEn: String? = null
) {
    fun descriptionByLang(language: Language) = language.text(descriptionUz, descriptionRu, descriptionEn)
}
