/*
 * Application entry point that builds the Dagger graph through DaggerAppComponent, passing itself
 * as the App.
 */
package uz.ecma.ussdc20

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import uz.ecma.ussdc20.di.DaggerAppComponent

class App : DaggerApplication() {
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)
    }
}
