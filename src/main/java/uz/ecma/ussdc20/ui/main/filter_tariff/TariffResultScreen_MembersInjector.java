/*
 * Fills the Android injector and four fields of a TariffResultScreen fragment: a view model
 * factory, a language, a color list and the current operator. The constructor stores one provider
 * per dependency. injectMembers calls get() on each in turn and passes the result to a public
 * static setter that assigns the field directly. The fields must therefore be visible from this
 * package. The static setters also work alone, to set a single field without any provider.
 */
package uz.ecma.ussdc20.ui.main.filter_tariff;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import uz.ecma.domain.models.enams.Language;
import uz.ecma.domain.repository.CurrentOperator;
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory;

/**
 * Instances keep only providers and never the values, so one injector can serve many screens and
 * each injection asks every provider again.
 */
public final class TariffResultScreen_MembersInjector implements MembersInjector<TariffResultScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvideFactory> provideFactoryProvider;

  private final Provider<Language> languageProvider;

  /**
   * The provided value is a list of integers that becomes the screen's listColor.
   */
  private final Provider<List<Integer>> listColorProvider;

  private final Provider<CurrentOperator> currentOperatorProvider;

  public TariffResultScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider, Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.provideFactoryProvider = provideFactoryProvider;
    this.languageProvider = languageProvider;
    this.listColorProvider = listColorProvider;
    this.currentOperatorProvider = currentOperatorProvider;
  }

  public static MembersInjector<TariffResultScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider, Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    return new TariffResultScreen_MembersInjector(androidInjectorProvider, provideFactoryProvider, languageProvider, listColorProvider, currentOperatorProvider);
  }

  @Override
  public void injectMembers(TariffResultScreen instance) {
    // The base-class injector is set first, then the screen's own fields. Each provider is queried
    // exactly once per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProvideFactory(instance, provideFactoryProvider.get());
    injectLanguage(instance, languageProvider.get());
    // The list is stored by reference: the screen holds the same object the provider returned, and
    // nothing here copies it.
    injectListColor(instance, listColorProvider.get());
    injectCurrentOperator(instance, currentOperatorProvider.get());
  }

  public static void injectProvideFactory(TariffResultScreen instance,
      ViewModelProvideFactory provideFactory) {
    instance.provideFactory = provideFactory;
  }

  public static void injectLanguage(TariffResultScreen instance, Language language) {
    instance.language = language;
  }

  /**
   * Nothing is checked here; a null argument is stored in the field as it is.
   */
  public static void injectListColor(TariffResultScreen instance, List<Integer> listColor) {
    instance.listColor = listColor;
  }

  public static void injectCurrentOperator(TariffResultScreen instance,
      CurrentOperator currentOperator) {
    instance.currentOperator = currentOperator;
  }
}
