/*
 * Gathers every table repository in one singleton. Most are injected; tariffCategoryRepository is
 * built from the dedicated TariffCategoryApiServer and its mapper, and the rest come from the
 * generic TableApiServer through table(), each under the backend's table name, which also keys its
 * local rows. All the BaseRepositoryImp ones share the one LocalDatabase, so their rows sit in a
 * single table kept apart only by tableName.
 */
package uz.ecma.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import uz.ecma.data.entity.mapper.TariffCategoryMapper
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.MappedServer
import uz.ecma.data.remote.TableApiServer
import uz.ecma.data.remote.TariffCategoryApiServer
import uz.ecma.data.remote.TariffCategoryApiService
import uz.ecma.domain.models.Aksiya
import uz.ecma.domain.models.Contact
import uz.ecma.domain.models.Daqiqa
import uz.ecma.domain.models.DaqiqaCategory
import uz.ecma.domain.models.Network
import uz.ecma.domain.models.News
import uz.ecma.domain.models.Service
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.models.Sms
import uz.ecma.domain.models.SmsCategory
import uz.ecma.domain.models.TariffCategory
import uz.ecma.domain.models.Ussd
import uz.ecma.domain.repository.AdsRepository
import uz.ecma.domain.repository.BaseRepositoryImp
import uz.ecma.domain.repository.DatabaseVersionRepository
import uz.ecma.domain.repository.MenuRepository
import uz.ecma.domain.repository.NetworkCategoryRepository
import uz.ecma.domain.repository.NotificationRepository
import uz.ecma.domain.repository.OperatorRepository
import uz.ecma.domain.repository.TariffRepository

/**
 * Every table's repository, under the table names of the backend's notifications.
 */
@Singleton
class Interactor @Inject constructor(
    val operatorRepository: OperatorRepository,
    val menuRepository: MenuRepository,
    val adsRepository: AdsRepository,
    val tariffRepository: TariffRepository,
    val networkCategoryRepository: NetworkCategoryRepository,
    val databaseVersionRepository: DatabaseVersionRepository,
    val notificationRepository: NotificationRepository,
    private val database: LocalDatabase,
    private val api: TableApiServer,
    tariffCategoryApi: TariffCategoryApiServer
) {
    /**
     * Built here instead of injected; its rows still go under tarifCategory, the same name
     * TariffCategoryApiServer uses for its path.
     */
    val tariffCategoryRepository = BaseRepositoryImp<TariffCategory, Int>(
        "tarifCategory", TariffCategory::class.java, database,
        MappedServer(TariffCategoryApiService(tariffCategoryApi), TariffCategoryMapper())
    )
    /**
     * Each name is both the local tableName key and the backend path, so it must match the
     * backend's table exactly.
     */
    val smsCategoryRepository = table<SmsCategory>("smsCategory")
    val smsRepository = table<Sms>("sms")
    val serviceCategoryRepository = table<ServiceCategory>("serviceCategory")
    val serviceRepository = table<Service>("service")
    val daqiqaCategoryRepository = table<DaqiqaCategory>("daqiqaCategory")
    val daqiqaRepository = table<Daqiqa>("daqiqa")
    val networkRepository = table<Network>("network")
    val contactRepository = table<Contact>("contact")
    val newsRepository = table<News>("news")
    val aksiyaRepository = table<Aksiya>("aksiya")
    val ussdRepository = table<Ussd>("ussd")

    /**
     * reified keeps T at runtime, so T::class.java tells Gson which model to decode each row into.
     */
    private inline fun <reified T> table(name: String) = BaseRepositoryImp<T, Int>(name, T::class.java, database, api)
}
