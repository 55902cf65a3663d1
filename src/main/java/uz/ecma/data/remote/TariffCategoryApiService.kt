/*
 * Adapts TariffCategoryApiServer to the BaseServer contract. Both suspend methods forward to the
 * injected api and return its Retrofit Response as is.
 */
package uz.ecma.data.remote

import retrofit2.Response
import uz.ecma.data.entity.TariffCategoryEntity

class TariffCategoryApiService(private val api: TariffCategoryApiServer) :
    BaseServer<TariffCategoryEntity> {

    override suspend fun getDataList(): Response<List<TariffCategoryEntity>> {
        return api.getDataList()
    }

    override suspend fun getDataById(id: Int): Response<TariffCategoryEntity> {
        return api.getDataById(id)
    }
}
