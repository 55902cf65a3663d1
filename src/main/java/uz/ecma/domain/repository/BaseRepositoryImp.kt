package uz.ecma.domain.repository

import com.google.gson.Gson
import retrofit2.Response
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.BaseServer
import uz.ecma.data.remote.TableApiServer
import uz.ecma.data.remote.TableApiService
import uz.ecma.domain.datasoruce.child.DataInfo

/**
 * One table: kept in the local database, loaded from the backend while it is still empty.
 */
open class BaseRepositoryImp<T, ID>(
    private val table: String,
    private val type: Class<T>,
    private val database: LocalDatabase,
    private val server: BaseServer<T>
) {
    constructor(table: String, type: Class<T>, database: LocalDatabase, api: TableApiServer) :
            this(table, type, database, TableApiService(api, table, type))

    private val gson = Gson()

    fun getAll(): List<T> = database.getAll(table).map { gson.fromJson(it, type) }

    fun insert(data: List<T>) =
        database.insert(table, data.associate { gson.toJsonTree(it).asJsonObject["id"].toString() to gson.toJson(it) })

    fun deleteTable() = database.delete(table)

    /**
     * The rows that pass filter, from the local table, or from the backend (and stored) while the
     * table is empty.
     */
    suspend fun getList(dataInfo: DataInfo<List<T>>, filter: (T) -> Boolean = { true }) {
        val local = getAll()
        if (local.isNotEmpty()) {
            dataInfo.success(local.filter(filter))
            dataInfo.finally_()
        } else getListFromApi(object : DataInfo<List<T>> by dataInfo {
            override suspend fun success(data: List<T>) {
                insert(data)
                dataInfo.success(data.filter(filter))
            }
        })
    }

    suspend fun getListFromApi(dataInfo: DataInfo<List<T>>) = request(dataInfo) { server.getDataList() }
}

/**
 * Runs one backend call: success with its body, error on a non-2xx answer, exception when there is
 * no answer; then finally_.
 */
suspend fun <R> request(dataInfo: DataInfo<R>, call: suspend () -> Response<R>) {
    val response = try {
        call()
    } catch (e: Exception) {
        dataInfo.exception(e)
        dataInfo.finally_()
        return
    }
    val body = response.body()
    if (response.isSuccessful && body != null) dataInfo.success(body)
    else dataInfo.error("${response.code()} ${response.message()}")
    dataInfo.finally_()
}
