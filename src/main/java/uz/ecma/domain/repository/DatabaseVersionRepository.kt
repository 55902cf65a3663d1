/*
 * Keeps the databaseVersion table over the generic TableApiServer. getDataList gives the stored
 * version and reaches the backend only while the table is empty; getDataWithApi always asks the
 * backend and then replaces the table.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.DatabaseVersion

@Singleton
class DatabaseVersionRepository @Inject constructor(database: LocalDatabase, api: TableApiServer) :
    BaseRepositoryImp<DatabaseVersion, Int>("databaseVersion", DatabaseVersion::class.java, database, api) {

    /**
     * The local database's version; on the first run it is the backend's, stored then.
     */
    suspend fun getDataList(dataInfo: DataInfo<DatabaseVersion>) = getList(object : DataInfo<List<DatabaseVersion>> {
        // Only the first row counts; an empty list becomes an error, so the caller gets one
        // version or an error, never a list.
        override suspend fun success(data: List<DatabaseVersion>) =
            if (data.isEmpty()) dataInfo.error("no database version") else dataInfo.success(data[0])

        override suspend fun error(e: String) = dataInfo.error(e)

        override suspend fun exception(e: Exception) = dataInfo.exception(e)

        override suspend fun finally_() = dataInfo.finally_()
    })

    /**
     * The backend's version, which then replaces the local one.
     */
    suspend fun getDataWithApi(dataInfo: DataInfo<List<DatabaseVersion>>) =
        getListFromApi(object : DataInfo<List<DatabaseVersion>> by dataInfo {
            override suspend fun success(data: List<DatabaseVersion>) {
                // Emptied first so the old row goes even when the new version has another id;
                // insert alone replaces only rows with a matching id.
                deleteTable()
                insert(data)
                dataInfo.success(data)
            }
        })
}
