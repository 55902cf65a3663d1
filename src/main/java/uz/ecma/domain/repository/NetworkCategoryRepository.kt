/*
 * Repository of the networkCategory table, with only the shared local-first reads of
 * BaseRepositoryImp over TableApiServer.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.models.NetworkCategory

@Singleton
class NetworkCategoryRepository @Inject constructor(database: LocalDatabase, api: TableApiServer) :
    BaseRepositoryImp<NetworkCategory, Int>("networkCategory", NetworkCategory::class.java, database, api)
