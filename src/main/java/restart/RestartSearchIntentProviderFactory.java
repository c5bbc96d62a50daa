/*
 * Holds four javax.inject providers. get() pulls one value from each, in constructor order, and
 * passes them to newInstance, which calls the Kotlin constructor directly.
 */
package restart;

import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import app.locale.LocalizationSettingSupplier;
import dagger.internal.Factory;
import javax.inject.Provider;
import order.PdfRendererLauncher;

/**
 * Builds a new RestartSearchIntentProvider on every get(), from the values its providers give at
 * that call.
 */
public final class RestartSearchIntentProviderFactory implements Factory<RestartSearchIntentProvider> {
  private final Provider<PdfRendererLauncher> restartSearchLauncherProvider;

  /**
   * This value reaches the constructor parameter named getLocalizationState, because arguments
   * pair by position, not by name.
   */
  private final Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider;

  private final Provider<ExtraServicesHolder> bookingRepositoryProvider;

  private final Provider<BaggageHolder> itineraryRepositoryProvider;

  public RestartSearchIntentProviderFactory(Provider<PdfRendererLauncher> restartSearchLauncherProvider, Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<BaggageHolder> itineraryRepositoryProvider) {
    this.restartSearchLauncherProvider = restartSearchLauncherProvider;
    this.localizationSettingSupplierProvider = localizationSettingSupplierProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
  }

  /**
   * create does nothing beyond calling the constructor. Both keep the providers without calling
   * them, so no dependency is resolved until get().
   */
  public static RestartSearchIntentProviderFactory create(Provider<PdfRendererLauncher> restartSearchLauncherProvider, Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<BaggageHolder> itineraryRepositoryProvider) {
    return new RestartSearchIntentProviderFactory(restartSearchLauncherProvider, localizationSettingSupplierProvider, bookingRepositoryProvider, itineraryRepositoryProvider);
  }

  /**
   * newInstance builds the intent provider from ready values with no Provider involved. It is the
   * only place in this class that calls the Kotlin constructor.
   */
  public static RestartSearchIntentProvider newInstance(PdfRendererLauncher restartSearchLauncher, LocalizationSettingSupplier localizationSettingSupplier, ExtraServicesHolder bookingRepository, BaggageHolder itineraryRepository) {
    return new RestartSearchIntentProvider(restartSearchLauncher, localizationSettingSupplier, bookingRepository, itineraryRepository);
  }

  @Override
  public RestartSearchIntentProvider get() {
    // Each get() calls every provider once. Whether later calls see the same launcher, supplier
    // and holders is decided by those providers, not here.
    return newInstance(restartSearchLauncherProvider.get(), localizationSettingSupplierProvider.get(), bookingRepositoryProvider.get(), itineraryRepositoryProvider.get());
  }
}
