package uz.ecma.ussdc20.ui.main

import javax.inject.Inject
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.usecase.Interactor
import uz.ecma.ussdc20.ui.base.BaseViewModel

/**
 * For the screens that list one of the Interactor's tables.
 */
class PackageViewModel @Inject constructor(
    val interactor: Interactor,
    currentOperator: CurrentOperator,
    simCards: SimCardRepository
) : BaseViewModel(currentOperator, simCards)
