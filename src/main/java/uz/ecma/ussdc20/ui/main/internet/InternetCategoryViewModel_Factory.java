/*
 * Builds InternetCategoryViewModel instances. get() takes the network-category repository, the
 * current operator and the SIM-card repository from their providers and passes them to
 * newInstance, which calls the constructor. Each get() therefore returns a new view model. Whether
 * the operator object is shared with the screen depends only on the provider's scope.
 */
package uz.ecma.ussdc20.ui.main.internet;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.ecma.domain.repository.CurrentOperator;
import uz.ecma.domain.repository.NetworkCategoryRepository;
import uz.ecma.domain.repository.SimCardRepository;

public final class InternetCategoryViewModel_Factory implements Factory<InternetCategoryViewModel> {
  private final Provider<NetworkCategoryRepository> networkCategoryProvider;

  private final Provider<CurrentOperator> currentOperatorProvider;

  private final Provider<SimCardRepository> simCardsProvider;

  public InternetCategoryViewModel_Factory(
      Provider<NetworkCategoryRepository> networkCategoryProvider,
      Provider<CurrentOperator> currentOperatorProvider,
      Provider<SimCardRepository> simCardsProvider) {
    this.networkCategoryProvider = networkCategoryProvider;
    this.currentOperatorProvider = currentOperatorProvider;
    this.simCardsProvider = simCardsProvider;
  }

  @Override
  public InternetCategoryViewModel get() {
    // A fresh view model is built on each call, and all three providers are queried every time.
    return newInstance(networkCategoryProvider.get(), currentOperatorProvider.get(), simCardsProvider.get());
  }

  public static InternetCategoryViewModel_Factory create(
      Provider<NetworkCategoryRepository> networkCategoryProvider,
      Provider<CurrentOperator> currentOperatorProvider,
      Provider<SimCardRepository> simCardsProvider) {
    return new InternetCategoryViewModel_Factory(networkCategoryProvider, currentOperatorProvider, simCardsProvider);
  }

  /**
   * The parameter order must match the view model constructor: category repository, current
   * operator, then SIM-card repository.
   */
  public static InternetCategoryViewModel newInstance(
      NetworkCategoryRepository networkCategoryRepository, CurrentOperator currentOperator,
      SimCardRepository simCards) {
    return new InternetCategoryViewModel(networkCategoryRepository, currentOperator, simCards);
  }
}
