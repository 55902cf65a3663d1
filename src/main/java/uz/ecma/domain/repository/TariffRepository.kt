/*
 * Repository of the tarif table, whose name is also its backend path, with only the shared
 * BaseRepositoryImp reads.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.models.Tariff

@Singleton
class TariffRepository @Inject constructor(database: LocalDatabase, api: TableApiServer) :
    BaseRepositoryImp<Tariff, Int>("tarif", Tariff::class.java, database, api)
