/*
 * A row of the menu table, holding only a bot URL.
 */
package uz.ecma.domain.models

data class Menu(val id: Int? = null, val botUrl: String? = null)
