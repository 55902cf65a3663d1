/*
 * Gives an AdsPagerScreen fragment its Android injector: injectMembers takes a value from the
 * stored provider and passes it to the DaggerFragment helper, which sets the base-class field.
 */
package uz.ecma.ussdc20.ui.main.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AdsPagerScreen_MembersInjector implements MembersInjector<AdsPagerScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AdsPagerScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AdsPagerScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AdsPagerScreen_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AdsPagerScreen instance) {
    // The provider is asked again on each call, so two screens share one injector only if the
    // provider returns the same object.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
