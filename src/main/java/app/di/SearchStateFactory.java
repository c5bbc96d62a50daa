/*
 * Provides a PaymentDetailsProvider built by DomainModule.provideInsuranceRepository from an
 * AccountView, an InsuranceMapper and an AppConfigRepo. StaticSingletonFactory in this package
 * binds InsuranceMapper from DomainModule.provideInsuranceAdditionalMapper. Each get call resolves
 * the three providers in that order, and the result is null-checked, not cached.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.AccountView;
import app.config5.AppConfigRepo;
import app.mainflow.PaymentDetailsProvider;
import app.mainflow.InsuranceMapper;
import javax.inject.Provider;

public final class SearchStateFactory implements Factory<PaymentDetailsProvider> {
  private final Provider<AccountView> imageProvider;

  /**
   * Despite the name, this provider yields the InsuranceMapper given as the second argument.
   */
  private final Provider<InsuranceMapper> filterProvider;

  private final Provider<AppConfigRepo> dispatcherProvider;

  public SearchStateFactory(Provider<AccountView> imageProvider,
      Provider<InsuranceMapper> filterProvider, Provider<AppConfigRepo> dispatcherProvider) {
    this.imageProvider = imageProvider;
    this.filterProvider = filterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentDetailsProvider get() {
    return provideSearchState(imageProvider.get(), filterProvider.get(), dispatcherProvider.get());
  }

  public static SearchStateFactory create(Provider<AccountView> imageProvider,
      Provider<InsuranceMapper> filterProvider, Provider<AppConfigRepo> dispatcherProvider) {
    return new SearchStateFactory(imageProvider, filterProvider, dispatcherProvider);
  }

  public static PaymentDetailsProvider provideSearchState(AccountView image,
      InsuranceMapper filter, AppConfigRepo dispatcher) {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideInsuranceRepository(image, filter, dispatcher));
  }
}
