/*
 * A Dagger module whose abstract methods each ask Dagger to generate an injector for the returned
 * type, so that MainActivity and every listed screen get their @Inject fields filled when Android
 * creates them. Only the return type matters to Dagger; the method names are never called in the
 * code shown. The screens inject themselves when they attach, because they derive from
 * DaggerFragment through BaseScreen. A screen class that is missing from this list fails at that
 * moment, since no injector factory is bound for it. Adding a screen therefore means adding one
 * method here.
 */
package uz.ecma.ussdc20.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.contact.ContactScreen
import uz.ecma.ussdc20.ui.main.daqiqa.DaqiqaCategoryScreen
import uz.ecma.ussdc20.ui.main.daqiqa.list.DaqiqaScreen
import uz.ecma.ussdc20.ui.main.filter_tariff.FilterTariffScreen
import uz.ecma.ussdc20.ui.main.filter_tariff.TariffResultScreen
import uz.ecma.ussdc20.ui.main.home.AdsPagerScreen
import uz.ecma.ussdc20.ui.main.home.HomeScreen
import uz.ecma.ussdc20.ui.main.home.OperatorPagerScreen
import uz.ecma.ussdc20.ui.main.internet.InternetCategoryScreen
import uz.ecma.ussdc20.ui.main.internet.list.InternetScreen
import uz.ecma.ussdc20.ui.main.language.LanguageScreen
import uz.ecma.ussdc20.ui.main.news.NewsAndStockScreen
import uz.ecma.ussdc20.ui.main.service.ServiceCategoryScreen
import uz.ecma.ussdc20.ui.main.service.list.ServiceScreen
import uz.ecma.ussdc20.ui.main.sms.SmsPackagesScreen
import uz.ecma.ussdc20.ui.main.sms.list.SmsScreen
import uz.ecma.ussdc20.ui.main.tariff.TariffScreen
import uz.ecma.ussdc20.ui.main.tariff.list.TariffPlansScreen
import uz.ecma.ussdc20.ui.main.tariff_item.TariffItemScreen

/**
 * The activity and every screen that Dagger injects.
 */
@Module
abstract class ScreenModule {
    /**
     * No modules are given, so the activity's injector sees only the bindings of the component
     * that installs this module.
     */
    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun homeScreen(): HomeScreen

    @ContributesAndroidInjector
    abstract fun adsPagerScreen(): AdsPagerScreen

    @ContributesAndroidInjector
    abstract fun operatorPagerScreen(): OperatorPagerScreen

    @ContributesAndroidInjector
    abstract fun tariffScreen(): TariffScreen

    @ContributesAndroidInjector
    abstract fun tariffPlansScreen(): TariffPlansScreen

    @ContributesAndroidInjector
    abstract fun tariffItemScreen(): TariffItemScreen

    @ContributesAndroidInjector
    abstract fun filterTariffScreen(): FilterTariffScreen

    @ContributesAndroidInjector
    abstract fun tariffResultScreen(): TariffResultScreen

    @ContributesAndroidInjector
    abstract fun internetCategoryScreen(): InternetCategoryScreen

    /**
     * InternetScreen and DaqiqaScreen are also built directly by their page adapters with a
     * category id, but they are still injected through these bindings when they attach.
     */
    @ContributesAndroidInjector
    abstract fun internetScreen(): InternetScreen

    @ContributesAndroidInjector
    abstract fun smsPackagesScreen(): SmsPackagesScreen

    @ContributesAndroidInjector
    abstract fun smsScreen(): SmsScreen

    @ContributesAndroidInjector
    abstract fun daqiqaCategoryScreen(): DaqiqaCategoryScreen

    @ContributesAndroidInjector
    abstract fun daqiqaScreen(): DaqiqaScreen

    @ContributesAndroidInjector
    abstract fun serviceCategoryScreen(): ServiceCategoryScreen

    @ContributesAndroidInjector
    abstract fun serviceScreen(): ServiceScreen

    @ContributesAndroidInjector
    abstract fun contactScreen(): ContactScreen

    @ContributesAndroidInjector
    abstract fun newsAndStockScreen(): NewsAndStockScreen

    @ContributesAndroidInjector
    abstract fun languageScreen(): LanguageScreen
}
