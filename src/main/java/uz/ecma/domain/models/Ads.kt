package uz.ecma.domain.models

data class Ads(
    val id: Int? = null,
    val operatorId: Int? = null,
    val image: String? = null,
    val url: String? = null
)
