/*
 * Repository of the operator table over TableApiServer.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.models.Operator

@Singleton
class OperatorRepository @Inject constructor(database: LocalDatabase, api: TableApiServer) :
    BaseRepositoryImp<Operator, Int>("operator", Operator::class.java, database, api) {

    /**
     * Searches only the local table, so it returns null before a list call has filled it, or for
     * an unknown id.
     */
    fun getData(id: Int): Operator? = getAll().find { it.id == id }
}
