/*
 * Refreshes locally stored tables when the server reports changes. updateVersion reads the stored
 * database version, asks for notifications about that version and collects their table names into
 * the shared set list. updateTable then maps each name to its repository and reloads it from the
 * API. Each reload reports operator or ads changes through listener, which must be assigned before
 * either of those tables is reloaded. The error, exception and finally_ callbacks are left empty,
 * so failures pass without any effect here.
 */
package uz.ecma.ussdc20.services

import android.util.Log

import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.DatabaseVersion
import uz.ecma.domain.models.Notification
import uz.ecma.domain.repository.BaseRepositoryImp
import uz.ecma.domain.usecase.Interactor

class UpdateDB(val interactor: Interactor) {
    /**
     * Table names gathered from notifications; because it is a set, a name listed by several
     * notifications is reloaded only once per updateTable pass.
     */
    var list: HashSet<String> = HashSet()
    /**
     * Must be set before updateTable reloads the operator or ads table, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: EditOperatorInfoListener

    suspend fun updateVersion() {
        interactor.databaseVersionRepository.getDataList(object : DataInfo<DatabaseVersion> {
            override suspend fun success(data: DatabaseVersion) {
                interactor.notificationRepository.getNotification(
                    data.version,
                    object : DataInfo<List<Notification>> {
                        override suspend fun success(data: List<Notification>) {
                            for (notification in data) {
                                // A notification with a null tableName throws here, before the
                                // remaining names are added.
                                list.add(notification.tableName!!)
                                // Starts the reload once the last notification is reached, so the
                                // set already holds every name; an empty notification list never
                                // triggers a reload.
                                if (notification == data.last()) {
                                    updateTable()
                                }
                            }
                        }

                        override suspend fun error(e: String) {

                        }

                        override suspend fun exception(e: Exception) {
                        }

                        override suspend fun finally_() {

                        }
                    })
            }

            override suspend fun error(e: String) {

            }

            override suspend fun exception(e: Exception) {

            }

            override suspend fun finally_() {
            }
        })
    }

    suspend fun updateTable() {
        list.forEach { table ->
            Log.d("TTT", "table: $table")
            // Names not matched below are skipped without a log or error; for example, "adds"
            // selects adsRepository, and any other spelling selects nothing.
            when (table) {
                "operator" -> update(interactor.operatorRepository)
                "menu" -> update(interactor.menuRepository)
                "adds" -> update(interactor.adsRepository)
                "smsCategory" -> update(interactor.smsCategoryRepository)
                "tarifCategory" -> update(interactor.tariffCategoryRepository)
                "service" -> update(interactor.serviceRepository)
                "sms" -> update(interactor.smsRepository)
                "aksiya" -> update(interactor.aksiyaRepository)
                "ussd" -> update(interactor.ussdRepository)
                "tarif" -> update(interactor.tariffRepository)
                "daqiqa" -> update(interactor.daqiqaRepository)
                "contact" -> update(interactor.contactRepository)
                "serviceCategory" -> update(interactor.serviceCategoryRepository)
                "daqiqaCategory" -> update(interactor.daqiqaCategoryRepository)
                "news" -> update(interactor.newsRepository)
                "network" -> update(interactor.networkRepository)
                "networkCategory" -> update(interactor.networkCategoryRepository)
            }
        }
        // Fetches the version list from the API after the tables are handled; its result is not
        // used here.
        interactor.databaseVersionRepository.getDataWithApi(object : DataInfo<List<DatabaseVersion>> {
            override suspend fun success(data: List<DatabaseVersion>) {

            }

            override suspend fun error(e: String) {

            }

            override suspend fun exception(e: Exception) {

            }

            override suspend fun finally_() {

            }

        })
    }

    private suspend fun <T, ID> update(repository: BaseRepositoryImp<T, ID>) {
        // The table is emptied only once the API call has answered, so on error or exception it
        // keeps its rows.
        repository.getListFromApi(object : DataInfo<List<T>> {
            override suspend fun success(data: List<T>) {
                repository.deleteTable()
                repository.insert(data)
            }

            override suspend fun error(e: String) {

            }

            override suspend fun exception(e: Exception) {
            }

            override suspend fun finally_() {

            }

        })
        // Runs after getListFromApi returns, whatever its outcome, since it sits outside the
        // callbacks; the operator table reports false, ads reports true, and every other table
        // notifies nobody.
        if (repository == interactor.operatorRepository)
            listener.onChange(false)
        else if (repository == interactor.adsRepository)
            listener.onChange(true)
    }


    /**
     * Receives isAds true after an ads reload and false after an operator reload.
     */
    interface EditOperatorInfoListener {
        fun onChange(isAds: Boolean)
    }

}
