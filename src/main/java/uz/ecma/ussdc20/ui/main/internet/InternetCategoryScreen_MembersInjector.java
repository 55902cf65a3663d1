/*
 * Fills the Android injector and four fields of an InternetCategoryScreen fragment: a view model
 * factory, a language, a color list and the current operator. One provider per dependency is
 * stored at construction. injectMembers calls get() on each and passes the result to a public
 * static setter that writes the field directly. The setters can also be called alone to set one
 * field without providers. The fields must be visible from this package.
 */
package uz.ecma.ussdc20.ui.main.internet;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import uz.ecma.domain.models.enams.Language;
import uz.ecma.domain.repository.CurrentOperator;
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory;

/**
 * Only the providers are kept, so every call to injectMembers resolves all five dependencies
 * again.
 */
public final class InternetCategoryScreen_MembersInjector implements MembersInjector<InternetCategoryScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvideFactory> provideFactoryProvider;

  private final Provider<Language> languageProvider;

  private final Provider<List<Integer>> listColorProvider;

  /**
   * The same CurrentOperator type is also a constructor argument of InternetCategoryViewModel, so
   * the screen and its view model can each receive one.
   */
  private final Provider<CurrentOperator> currentOperatorProvider;

  public InternetCategoryScreen_MembersInjector(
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

  public static MembersInjector<InternetCategoryScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider, Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    return new InternetCategoryScreen_MembersInjector(androidInjectorProvider, provideFactoryProvider, languageProvider, listColorProvider, currentOperatorProvider);
  }

  @Override
  public void injectMembers(InternetCategoryScreen instance) {
    // The base-class injector is set first, followed by the factory, language, color list and
    // operator. Each provider is queried once per call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProvideFactory(instance, provideFactoryProvider.get());
    injectLanguage(instance, languageProvider.get());
    // The list is stored by reference and is not copied here.
    injectListColor(instance, listColorProvider.get());
    injectCurrentOperator(instance, currentOperatorProvider.get());
  }

  public static void injectProvideFactory(InternetCategoryScreen instance,
      ViewModelProvideFactory provideFactory) {
    instance.provideFactory = provideFactory;
  }

  /**
   * The argument is assigned without any check; a null value is kept as null.
   */
  public static void injectLanguage(InternetCategoryScreen instance, Language language) {
    instance.language = language;
  }

  public static void injectListColor(InternetCategoryScreen instance, List<Integer> listColor) {
    instance.listColor = listColor;
  }

  public static void injectCurrentOperator(InternetCategoryScreen instance,
      CurrentOperator currentOperator) {
    instance.currentOperator = currentOperator;
  }
}
