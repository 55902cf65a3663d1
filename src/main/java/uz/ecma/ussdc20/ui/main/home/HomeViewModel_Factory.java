/*
 * Builds HomeViewModel instances. get() takes an AdsRepository from the stored provider and hands
 * it to newInstance, which calls the one-argument constructor, so each call returns a new view
 * model.
 */
package uz.ecma.ussdc20.ui.main.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.ecma.domain.repository.AdsRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  public HomeViewModel_Factory(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The repository is resolved again on every call; whether it is shared depends on the
    // provider's scope.
    return newInstance(adsRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AdsRepository> adsRepositoryProvider) {
    return new HomeViewModel_Factory(adsRepositoryProvider);
  }

  public static HomeViewModel newInstance(AdsRepository adsRepository) {
    return new HomeViewModel(adsRepository);
  }
}
