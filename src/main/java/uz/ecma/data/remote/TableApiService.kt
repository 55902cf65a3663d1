package uz.ecma.data.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response

/**
 * One table of TableApiServer as a BaseServer of its model; query filters the list (json-server
 * style, e.g. version_gte).
 */
class TableApiService<T>(
    private val api: TableApiServer,
    private val table: String,
    private val type: Class<T>,
    private val query: Map<String, String> = emptyMap()
) : BaseServer<T> {
    private val gson = Gson()

    override suspend fun getDataList(): Response<List<T>> {
        return api.getDataList(table, query)
            .map { gson.fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, type).type) }
    }

    override suspend fun getDataById(id: Int): Response<T> {
        return api.getDataById(table, id).map { gson.fromJson(it, type) }
    }
}
