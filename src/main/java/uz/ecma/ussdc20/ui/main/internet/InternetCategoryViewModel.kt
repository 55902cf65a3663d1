/*
 * Loads the network categories of the current operator as soon as it is built.
 */
package uz.ecma.ussdc20.ui.main.internet

import javax.inject.Inject
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.NetworkCategoryRepository
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.ussdc20.ui.base.BaseViewModel
import uz.ecma.ussdc20.ui.base.load

class InternetCategoryViewModel @Inject constructor(
    networkCategoryRepository: NetworkCategoryRepository,
    currentOperator: CurrentOperator,
    simCards: SimCardRepository
) : BaseViewModel(currentOperator, simCards) {
    /**
     * The operator is read inside the filter, so it is the one current when the data arrives on
     * the IO thread.
     */
    val categories = load(networkCategoryRepository) { list -> list.filter { it.operatorId == currentOperator.operator!!.id } }
}
