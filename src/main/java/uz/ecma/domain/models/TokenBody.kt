/*
 * Request body of POST token, carrying only the token string.
 */
package uz.ecma.domain.models

data class TokenBody(val token: String)
