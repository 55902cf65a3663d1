/*
 * An operator row: name, position, balansUssd and networkUssd codes and two images, kept
 * Serializable.
 */
package uz.ecma.domain.models

import java.io.Serializable

data class Operator(
    val id: Int? = null,
    val name: String? = null,
    val position: Int? = null,
    val balansUssd: String? = null,
    val networkUssd: String? = null,
    val image: String? = null,
    val imageWhite: String? = null
) : Serializable
