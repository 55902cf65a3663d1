/*
 * Dagger's singleton graph for the app, assembled from the app, screen and view-model modules plus
 * Android support injection; its factory takes the App instance.
 */
package uz.ecma.ussdc20.di

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import uz.ecma.ussdc20.App

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ScreenModule::class, ViewModelModule::class])
interface AppComponent : AndroidInjector<App> {
    @Component.Factory
    interface Factory : AndroidInjector.Factory<App>
}
