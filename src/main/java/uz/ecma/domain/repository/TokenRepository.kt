/*
 * Sends the push token to the backend through POST token and reports the answer through DataInfo;
 * nothing is stored locally.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Token
import uz.ecma.domain.models.TokenBody

class TokenRepository @Inject constructor(private val api: TableApiServer) {
    suspend fun postToken(token: TokenBody, dataInfo: DataInfo<Token>) = request(dataInfo) { api.postToken(token) }
}
