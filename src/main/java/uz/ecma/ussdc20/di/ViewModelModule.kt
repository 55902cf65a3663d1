/*
 * Collects the listed view models into one Dagger map keyed by their class, so a factory can build
 * any of them from a single injected map.
 */
package uz.ecma.ussdc20.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass
import uz.ecma.ussdc20.ui.main.MainActivityViewModel
import uz.ecma.ussdc20.ui.main.PackageViewModel
import uz.ecma.ussdc20.ui.main.filter_tariff.TariffResultViewModel
import uz.ecma.ussdc20.ui.main.home.HomeViewModel
import uz.ecma.ussdc20.ui.main.internet.InternetCategoryViewModel

@MapKey
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * Only these five ViewModel classes have entries in this map; any other class has no provider
 * here.
 */
@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    abstract fun mainActivityViewModel(viewModel: MainActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun homeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TariffResultViewModel::class)
    abstract fun tariffResultViewModel(viewModel: TariffResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InternetCategoryViewModel::class)
    abstract fun internetCategoryViewModel(viewModel: InternetCategoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackageViewModel::class)
    abstract fun packageViewModel(viewModel: PackageViewModel): ViewModel
}
