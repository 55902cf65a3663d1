/*
 * An ad tied to one operator by operatorId, with an image and url.
 */
package uz.ecma.domain.models

import java.io.Serializable

data class Ads(
    val id: Int? = null,
    val operatorId: Int? = null,
    val image: String? = null,
    val url: String? = null
) : Serializable
