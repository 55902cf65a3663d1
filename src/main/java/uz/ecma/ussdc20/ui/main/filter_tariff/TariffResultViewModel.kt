/*
 * Runs tariff and operator queries through load, which reads the whole table on the IO thread and
 * posts the selected rows to one of two LiveData.
 */
package uz.ecma.ussdc20.ui.main.filter_tariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlin.math.abs
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.repository.OperatorRepository
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.repository.TariffRepository
import uz.ecma.ussdc20.ui.base.load

/**
 * Unlike BaseViewModel, this class has no dial method and exposes simCards as a property.
 */
class TariffResultViewModel @Inject constructor(
    private val tariffRepository: TariffRepository,
    private val operatorRepository: OperatorRepository,
    val simCards: SimCardRepository
) : ViewModel() {

    /**
     * All three tariff queries post to this one LiveData, so whichever result arrives last is the
     * one shown.
     */
    private val _tariff = MutableLiveData<List<Tariff>>()
    val tariff: LiveData<List<Tariff>> = _tariff

    private val _operators = MutableLiveData<List<Operator>>()
    val operators: LiveData<List<Operator>> = _operators

    fun loadOperators() = load(operatorRepository, _operators) { it }

    /**
     * This filters by category alone, across all operators.
     */
    fun getTariffByCategory(categoryId: Int) = load(tariffRepository, _tariff) { list -> list.filter { it.categoryId == categoryId } }

    /**
     * The operator's tariffs whose price is within min..max.
     */
    fun getTariffByRange(operatorId: Int, min: Int, max: Int) = load(tariffRepository, _tariff) { list ->
        list.filter { it.operatorId == operatorId && it.price!! in min..max }
    }

    /**
     * The three other tariffs of tariff id's operator nearest to price.
     */
    fun getPriceSameTariff(price: Int, id: Int) = load(tariffRepository, _tariff) { list ->
        val operatorId = list.find { it.id == id }?.operatorId
        // An example: with price 30000 and the other tariffs at 25000, 32000, 40000 and 50000, the
        // distances are 5000, 2000, 10000 and 20000, so the result is 32000, 25000 and 40000.
        list.filter { it.operatorId == operatorId && it.id != id }.sortedBy { abs(it.price!! - price) }.take(3)
    }
}
