/*
 * Fills the Android injector and three fields of a HomeScreen fragment: a view model factory, a
 * color list and the current operator. Each dependency's provider is stored at construction.
 * injectMembers calls get() on each one and passes the value to a public static setter that
 * assigns the field directly. The screen's fields must therefore be reachable from this package.
 * Unlike the tariff and internet screens, this screen gets no Language value.
 */
package uz.ecma.ussdc20.ui.main.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import uz.ecma.domain.repository.CurrentOperator;
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory;

/**
 * Holds providers rather than values, so every injectMembers call resolves each dependency again.
 */
public final class HomeScreen_MembersInjector implements MembersInjector<HomeScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvideFactory> provideFactoryProvider;

  private final Provider<List<Integer>> listColorProvider;

  private final Provider<CurrentOperator> currentOperatorProvider;

  public HomeScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.provideFactoryProvider = provideFactoryProvider;
    this.listColorProvider = listColorProvider;
    this.currentOperatorProvider = currentOperatorProvider;
  }

  public static MembersInjector<HomeScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    return new HomeScreen_MembersInjector(androidInjectorProvider, provideFactoryProvider, listColorProvider, currentOperatorProvider);
  }

  @Override
  public void injectMembers(HomeScreen instance) {
    // The base-class injector goes in before the screen's own fields, and each of the four
    // providers is called once per injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProvideFactory(instance, provideFactoryProvider.get());
    // The color list is assigned by reference; nothing here makes a copy of it.
    injectListColor(instance, listColorProvider.get());
    injectCurrentOperator(instance, currentOperatorProvider.get());
  }

  public static void injectProvideFactory(HomeScreen instance,
      ViewModelProvideFactory provideFactory) {
    instance.provideFactory = provideFactory;
  }

  /**
   * The value is assigned with no null check, so a null argument leaves the field null.
   */
  public static void injectListColor(HomeScreen instance, List<Integer> listColor) {
    instance.listColor = listColor;
  }

  public static void injectCurrentOperator(HomeScreen instance, CurrentOperator currentOperator) {
    instance.currentOperator = currentOperator;
  }
}
