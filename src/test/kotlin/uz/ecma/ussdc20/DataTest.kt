/*
 * Checks data loading end to end against the stub backend. The first start fills every local
 * table. A later start refreshes only the tables named in notifications once the database version
 * rises, and a failing update leaves stored rows as they are. The answer helper runs one
 * repository call and records which DataInfo callbacks it reached. It is also used to cover a
 * missing table (error) and a stopped backend (exception).
 */
package uz.ecma.ussdc20

import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.ecma.data.local.LocalDatabase
import uz.ecma.data.remote.TableApiServer
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Ussd
import uz.ecma.domain.repository.BaseRepositoryImp
import uz.ecma.ussdc20.ui.adapters.OperatorPagerAdapter
import uz.ecma.ussdc20.services.UpdateDB
import uz.ecma.ussdc20.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class DataTest {
    @After
    fun stop() = Backend.stop()

    /**
     * Records the outcome as text, for example "success 3" with ", finally" appended. fromApi
     * chooses getListFromApi over getList. The text is read after runBlocking returns, so the
     * check expects the callbacks to run inside the call.
     */
    private fun <T> BaseRepositoryImp<T, *>.answer(fromApi: Boolean = true): String {
        var answer = ""
        val info = object : DataInfo<List<T>> {
            override suspend fun success(data: List<T>) { answer = "success ${data.size}" }
            override suspend fun error(e: String) { answer = "error $e" }
            override suspend fun exception(e: Exception) { answer = "exception" }
            override suspend fun finally_() { answer += ", finally" }
        }
        runBlocking { if (fromApi) getListFromApi(info) else getList(info) }
        return answer
    }

    @Test
    fun tablesComeFromTheBackendAndNotificationsRefreshTheNamedOnes() {
        Backend.start()
        val first = startApp()
        val interactor = first.interactor
        // Ads and the database version are awaited because the start loads them on other threads.
        waitUntil { interactor.adsRepository.getAll().isNotEmpty() && interactor.databaseVersionRepository.getAll().isNotEmpty() }
        assertEquals(4, interactor.operatorRepository.getAll().size)
        assertEquals(1, interactor.databaseVersionRepository.getAll()[0].version)
        val tables = interactor.run {
            listOf(smsCategoryRepository, tariffCategoryRepository, serviceRepository, smsRepository, aksiyaRepository, ussdRepository,
                tariffRepository, daqiqaRepository, contactRepository, serviceCategoryRepository, daqiqaCategoryRepository,
                newsRepository, networkRepository, networkCategoryRepository, menuRepository)
        }
        // Reading each table locally must report success with the same count that getAll returns.
        tables.forEach { assertEquals(it.answer(false), "success ${it.getAll().size}, finally") }
        tables.forEach { assertTrue(it.getAll().isNotEmpty()) }
        assertTrue(Backend.get("token").contains("AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie"))

        // Renames operator 1, adds an ad for it and changes tariff 1's price. Only operator and
        // adds get notifications; the database version then goes to 2.
        Backend.send("PATCH", "operator/1", """{"name":"Beeline Yangi"}""")
        Backend.send("POST", "adds", """{"id":9,"operatorId":1,"image":"ads9.jpg","url":"https://example.com/ads/9"}""")
        Backend.send("PATCH", "tarif/1", """{"price":1}""")
        Backend.send("POST", "notification", """{"tableName":"operator","version":2}""")
        Backend.send("POST", "notification", """{"tableName":"adds","version":2}""")
        Backend.send("PATCH", "databaseVersion/1", """{"version":2}""")
        // A second start sees version 2 and refreshes the notified tables. The first activity's
        // interactor is reused to read the results.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { interactor.databaseVersionRepository.getAll()[0].version == 2 }
        waitUntil {
            (again.findViewById<ViewPager>(R.id.operator_viewpager).adapter as OperatorPagerAdapter?)?.list?.get(0)?.name == "Beeline Yangi" &&
                again.screen.view!!.findViewById<ViewPager>(R.id.ads_pager).adapter?.count == 3
        }
        // The tariff keeps 10000 because tarif was not named in a notification.
        assertEquals(10000, interactor.tariffRepository.getAll()[0].price)
        // The version row is updated in place, not added.
        assertEquals(1, interactor.databaseVersionRepository.getAll().size)
        Backend.stop()
        // Forcing a tarif update while the backend is down leaves the stored price unchanged.
        UpdateDB(interactor).apply { list.add("tarif"); runBlocking { updateTable() } }
        assertEquals(10000, interactor.tariffRepository.getAll()[0].price)
    }

    @Test
    fun aBackendCallAnswersErrorOrException() {
        Backend.start()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:3000/").addConverterFactory(GsonConverterFactory.create())
            .build().create(TableApiServer::class.java)
        // The stub backend has no "nothing" resource, so this repository's API call gets a 404.
        val missing = BaseRepositoryImp<Ussd, Int>("nothing", Ussd::class.java, LocalDatabase(RuntimeEnvironment.getApplication()), api)
        assertEquals("error 404 Not Found, finally", missing.answer())
        Backend.stop()
        // With the backend stopped the call cannot connect, so exception is reported. finally_
        // runs in both cases.
        assertEquals("exception, finally", missing.answer())
    }
}
