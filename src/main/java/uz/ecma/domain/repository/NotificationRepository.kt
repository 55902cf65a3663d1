/*
 * Asks the backend for notifications and stores none of them locally.
 */
package uz.ecma.domain.repository

import javax.inject.Inject
import uz.ecma.data.remote.TableApiServer
import uz.ecma.data.remote.TableApiService
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Notification

class NotificationRepository @Inject constructor(private val api: TableApiServer) {
    /**
     * The backend's notifications newer than version, each naming a table to refresh.
     */
    suspend fun getNotification(version: Int?, dataInfo: DataInfo<List<Notification>>) = request(dataInfo) {
        // A null version counts as 0, so version 7 asks for version_gte=8 and null asks for
        // version_gte=1.
        val newer = mapOf("version_gte" to "${(version ?: 0) + 1}")
        TableApiService(api, "notification", Notification::class.java, newer).getDataList()
    }
}
