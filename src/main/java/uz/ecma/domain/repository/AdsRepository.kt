/*
 * Repository of the adds table, fetching through AdsApiService and AdsMapper, so the rows it
 * stores and returns are plain Ads.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.entity.mapper.AdsMapper
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.AdsApiServer
import uz.ecma.data.remote.AdsApiService
import uz.ecma.data.remote.MappedServer
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Ads

@Singleton
class AdsRepository @Inject constructor(database: LocalDatabase, api: AdsApiServer) :
    BaseRepositoryImp<Ads, Int>("adds", Ads::class.java, database, MappedServer(AdsApiService(api), AdsMapper())) {

    /**
     * Narrows the stored or freshly loaded ads to one operator; an ad with a null operatorId never
     * matches.
     */
    suspend fun getListByOperator(id: Int, dataInfo: DataInfo<List<Ads>>) = getList(dataInfo) { it.operatorId == id }
}
