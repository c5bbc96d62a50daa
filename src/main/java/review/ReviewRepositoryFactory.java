/*
 * Keeps four providers and calls none of them until get(). get() then takes one value from each
 * and builds the repository through newInstance.
 */
package review;

import app.locale.LocaleSettingSupplier;
import environment.AppEnvironmentRepository;
import rateapp.RateAppRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ReviewRepository on every get() over the inputs its providers give.
 */
public final class ReviewRepositoryFactory implements Factory<ReviewRepository> {
  private final Provider<AppEnvironmentRepository> environmentProvider;

  private final Provider<ReviewAccount> accountProvider;

  private final Provider<LocaleSettingSupplier> localizationStateProvider;

  /**
   * This is typed as rateapp.RateAppRepository, the remote sender that ReviewRepository.rate hands
   * each review request to. It is not the app.di.factories interface that the repository itself
   * implements.
   */
  private final Provider<RateAppRepository> remoteRepositoryProvider;

  public ReviewRepositoryFactory(Provider<AppEnvironmentRepository> environmentProvider,
      Provider<ReviewAccount> accountProvider,
      Provider<LocaleSettingSupplier> localizationStateProvider,
      Provider<RateAppRepository> remoteRepositoryProvider) {
    this.environmentProvider = environmentProvider;
    this.accountProvider = accountProvider;
    this.localizationStateProvider = localizationStateProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ReviewRepository get() {
    // The arguments go in constructor order. All four providers, not only the remote repository's,
    // are called on each get().
    return newInstance(environmentProvider.get(), accountProvider.get(), localizationStateProvider.get(), remoteRepositoryProvider.get());
  }

  public static ReviewRepositoryFactory create(Provider<AppEnvironmentRepository> environmentProvider,
      Provider<ReviewAccount> accountProvider,
      Provider<LocaleSettingSupplier> localizationStateProvider,
      Provider<RateAppRepository> remoteRepositoryProvider) {
    return new ReviewRepositoryFactory(environmentProvider, accountProvider, localizationStateProvider, remoteRepositoryProvider);
  }

  /**
   * Callable without providers: the four values go straight to the ReviewRepository constructor in
   * the same order.
   */
  public static ReviewRepository newInstance(AppEnvironmentRepository environment,
      ReviewAccount account, LocaleSettingSupplier localizationState,
      RateAppRepository remoteRepository) {
    return new ReviewRepository(environment, account, localizationState, remoteRepository);
  }
}
