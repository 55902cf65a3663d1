/*
 * Gives a FilterTariffScreen fragment its Android injector: injectMembers takes a value from the
 * stored provider and passes it to the DaggerFragment helper, which stores it in the base-class
 * field.
 */
package uz.ecma.ussdc20.ui.main.filter_tariff;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FilterTariffScreen_MembersInjector implements MembersInjector<FilterTariffScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public FilterTariffScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<FilterTariffScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new FilterTariffScreen_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(FilterTariffScreen instance) {
    // get() runs on every injection, so the provider's own scope decides whether screens share one
    // injector or each get a new one.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
