/*
 * Serves ads through BaseServer by forwarding each suspend call to AdsApiServer and returning its
 * Retrofit Response unchanged.
 */
package uz.ecma.data.remote

import retrofit2.Response
import uz.ecma.data.entity.AdsEntity

class AdsApiService(private val adsApi: AdsApiServer)
    : BaseServer<AdsEntity> {

    override suspend fun getDataList(): Response<List<AdsEntity>> {
        return adsApi.getDataList()
    }

    override suspend fun getDataById(id: Int): Response<AdsEntity> {
        return adsApi.getDataById(id)
    }
}
