/*
 * A USSD code belonging to one operator through operatorId.
 */
package uz.ecma.domain.models

data class Ussd(val id: Int? = null, val operatorId: Int? = null, val ussdCode: String? = null)
