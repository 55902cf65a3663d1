/*
 * Provides the app's shared objects to Dagger: one Retrofit over the base URL from resources, the
 * three API interfaces made from it, the SIM card list seen as SimCardRepository, the settings
 * preferences, the chosen Language and per-operator colours and bitmaps. Retrofit, SimCards,
 * colours and images are singletons; the API interfaces, preferences and Language are provided
 * anew at each injection.
 */
package uz.ecma.ussdc20.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.ecma.data.entity.AdsEntity
import uz.ecma.data.entity.TariffCategoryEntity
import uz.ecma.data.local.SimCards
import uz.ecma.data.remote.AdsApiServer
import uz.ecma.data.remote.TableApiServer
import uz.ecma.data.remote.TariffCategoryApiServer
import uz.ecma.domain.models.Ads
import uz.ecma.domain.models.TariffCategory
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.ussdc20.App
import uz.ecma.ussdc20.R

@Module
class AppModule {
    @Provides
    fun application(app: App): Application = app

    @Provides
    @Singleton
    fun retrofit(app: App): Retrofit {
        // The backend sends ads and tariff categories as plain objects: each is wrapped in its entity.
        val gson = GsonBuilder()
            .registerTypeAdapter(AdsEntity::class.java, JsonDeserializer { json, _, context ->
                AdsEntity(context.deserialize(json, Ads::class.java))
            })
            .registerTypeAdapter(TariffCategoryEntity::class.java, JsonDeserializer { json, _, context ->
                TariffCategoryEntity(context.deserialize(json, TariffCategory::class.java))
            })
            .create()
        // The base URL comes from the base_url string resource; Retrofit requires it to end with a
        // slash.
        return Retrofit.Builder()
            .baseUrl(app.getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    fun tableApi(retrofit: Retrofit): TableApiServer = retrofit.create(TableApiServer::class.java)

    @Provides
    fun adsApi(retrofit: Retrofit): AdsApiServer = retrofit.create(AdsApiServer::class.java)

    @Provides
    fun tariffCategoryApi(retrofit: Retrofit): TariffCategoryApiServer = retrofit.create(TariffCategoryApiServer::class.java)

    @Provides
    @Singleton
    fun simCards(app: App): SimCards = SimCards(app)

    /**
     * Binds the same SimCards singleton, so both types share one instance.
     */
    @Provides
    fun simCardRepository(simCards: SimCards): SimCardRepository = simCards

    /**
     * The Language provider below reads the language key from these preferences.
     */
    @Provides
    fun preferences(app: App): SharedPreferences = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Read at each injection, so a screen made after the language screen's choice gets the new one.
     */
    @Provides
    fun language(preferences: SharedPreferences): Language =
        Language.valueOf(preferences.getString(LANGUAGE, Language.UZBEK.name)!!)

    /**
     * The operators' colours and bitmaps, indexed by operator position (id - 1).
     */
    @Provides
    @Singleton
    fun colors(app: App): MutableList<Int> = app.resources.obtainTypedArray(R.array.operator_colors).run {
        // Reads each colour with 0 for a missing entry, then recycles the TypedArray, which must
        // not be touched after; an array of three colours gives a list of size three.
        MutableList(length()) { getColor(it, 0) }.also { recycle() }
    }

    @Provides
    @Singleton
    fun images(app: App): MutableList<Bitmap> = app.resources.obtainTypedArray(R.array.operator_images).run {
        // Decodes every operator bitmap once, when the singleton is first injected, and keeps them
        // all in memory.
        MutableList(length()) { BitmapFactory.decodeResource(app.resources, getResourceId(it, 0)) }.also { recycle() }
    }

    companion object {
        /**
         * Preferences key under which the chosen Language name is saved; Language.valueOf throws
         * if the saved text matches no constant.
         */
        const val LANGUAGE = "language"
    }
}
