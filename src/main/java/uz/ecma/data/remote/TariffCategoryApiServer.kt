/*
 * Retrofit endpoints for the tarifCategory table: every row, or one by id, each decoded and
 * wrapped as TariffCategoryEntity.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.TariffCategoryEntity

interface TariffCategoryApiServer {
    @GET("tarifCategory")
    suspend fun getDataList(): Response<List<TariffCategoryEntity>>

    @GET("tarifCategory/{id}")
    suspend fun getDataById(@Path("id") id: Int): Response<TariffCategoryEntity>
}
