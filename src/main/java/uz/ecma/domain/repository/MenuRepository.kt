/*
 * Repository of the menu table read through TableApiServer; getData returns every row, from the
 * local table or, while it is empty, from the backend.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Menu

@Singleton
class MenuRepository @Inject constructor(database: LocalDatabase, api: TableApiServer) :
    BaseRepositoryImp<Menu, Int>("menu", Menu::class.java, database, api) {

    suspend fun getData(dataInfo: DataInfo<List<Menu>>) = getList(dataInfo)
}
