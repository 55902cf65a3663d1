/*
 * Builds ViewModelProvideFactory instances for Dagger from a map that links ViewModel classes to
 * their providers. The map's provider is stored at construction and read again on every get, so
 * each call creates a new ViewModelProvideFactory from the map as it stands at that moment.
 */
package uz.ecma.ussdc20.viewmodles;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelProvideFactory_Factory implements Factory<ViewModelProvideFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelProvideFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvideFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelProvideFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelProvideFactory_Factory(creatorsProvider);
  }

  /**
   * Skips the stored provider and lets callers pass the creators map directly.
   */
  public static ViewModelProvideFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelProvideFactory(creators);
  }
}
