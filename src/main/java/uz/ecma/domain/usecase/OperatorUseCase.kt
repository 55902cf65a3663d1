/*
 * Lists operators for a screen, from the local operator table or, while that table is empty, from
 * the backend.
 */
package uz.ecma.domain.usecase

import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Operator
import uz.ecma.domain.repository.OperatorRepository

class OperatorUseCase @Inject constructor(val operatorRepository: OperatorRepository) {
    suspend fun listOperators(dataInfo: DataInfo<List<Operator>>) = operatorRepository.getList(dataInfo)
}
