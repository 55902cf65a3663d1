/*
 * Builds TariffResultViewModel instances. get() takes the tariff, operator and SIM-card
 * repositories from their providers and passes them to newInstance, which calls the constructor.
 * Every get() call therefore returns a new view model. create() only wraps the three providers,
 * and newInstance can be called directly when the repositories are already at hand.
 */
package uz.ecma.ussdc20.ui.main.filter_tariff;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.ecma.domain.repository.OperatorRepository;
import uz.ecma.domain.repository.SimCardRepository;
import uz.ecma.domain.repository.TariffRepository;

public final class TariffResultViewModel_Factory implements Factory<TariffResultViewModel> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<OperatorRepository> operatorRepositoryProvider;

  private final Provider<SimCardRepository> simCardsProvider;

  public TariffResultViewModel_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<OperatorRepository> operatorRepositoryProvider,
      Provider<SimCardRepository> simCardsProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.operatorRepositoryProvider = operatorRepositoryProvider;
    this.simCardsProvider = simCardsProvider;
  }

  @Override
  public TariffResultViewModel get() {
    // Nothing is cached here: two calls give two view models, each holding whatever repository
    // objects the providers return at that moment.
    return newInstance(tariffRepositoryProvider.get(), operatorRepositoryProvider.get(), simCardsProvider.get());
  }

  public static TariffResultViewModel_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<OperatorRepository> operatorRepositoryProvider,
      Provider<SimCardRepository> simCardsProvider) {
    return new TariffResultViewModel_Factory(tariffRepositoryProvider, operatorRepositoryProvider, simCardsProvider);
  }

  /**
   * The arguments must keep the constructor's order: tariff repository, operator repository, then
   * SIM-card repository. Swapping two of them would not compile, because their types differ.
   */
  public static TariffResultViewModel newInstance(TariffRepository tariffRepository,
      OperatorRepository operatorRepository, SimCardRepository simCards) {
    return new TariffResultViewModel(tariffRepository, operatorRepository, simCards);
  }
}
