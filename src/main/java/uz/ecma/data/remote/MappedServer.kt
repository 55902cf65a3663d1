package uz.ecma.data.remote

import retrofit2.Response
import uz.ecma.data.entity.mapper.Mapper

/**
 * A server of entities seen as a server of their domain models, through the entity's mapper.
 */
class MappedServer<D, E>(private val server: BaseServer<E>, private val mapper: Mapper<D, E>) : BaseServer<D> {
    override suspend fun getDataList(): Response<List<D>> = server.getDataList().map { mapper.mapListData(it.toMutableList()) }

    override suspend fun getDataById(id: Int): Response<D> = server.getDataById(id).map { mapper.mapData(it) }
}
