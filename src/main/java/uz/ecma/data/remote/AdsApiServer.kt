/*
 * Retrofit endpoints for the backend's adds table, whose JSON objects arrive wrapped as AdsEntity.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.AdsEntity

interface AdsApiServer {
    @GET("adds")
    suspend fun getDataList(): Response<List<AdsEntity>>

    @GET("adds/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<AdsEntity>
}
