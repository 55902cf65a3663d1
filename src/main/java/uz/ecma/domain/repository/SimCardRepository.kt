package uz.ecma.domain.repository

/**
 * The carrier names of the phone's SIM cards, one per slot in use.
 */
interface SimCardRepository {
    val simCards: ArrayList<String>

    fun isHave(name: String): Boolean

    fun getSlotNumber(name: String): Int
}
