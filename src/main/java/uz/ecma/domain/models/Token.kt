/*
 * The backend's answer to a posted push token, with its id.
 */
package uz.ecma.domain.models

data class Token(val id: Int? = null, val token: String? = null)
