package uz.ecma.data.remote

import retrofit2.Response

/**
 * One backend table: all its rows, or one by id.
 */
interface BaseServer<T> {
    suspend fun getDataList(): Response<List<T>>

    suspend fun getDataById(id: Int): Response<T>
}

/**
 * The same answer with its body converted; an error answer keeps its status and error body.
 */
fun <A, B> Response<A>.map(convert: (A) -> B): Response<B> =
    if (isSuccessful) Response.success(body()?.let(convert), raw()) else Response.error(errorBody()!!, raw())
