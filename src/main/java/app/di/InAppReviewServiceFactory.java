/*
 * Supplies an InAppReviewService from RateAppModule.getInAppReviewService. Its RateAppComponent
 * input is the type that TrackingServiceFactory produces.
 */
package app.di;

import ratings.di.RateAppComponent;
import ru.zenvinex.rateapp.domain.InAppReviewService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InAppReviewServiceFactory implements Factory<InAppReviewService> {
  private final Provider<RateAppComponent> provider;

  public InAppReviewServiceFactory(Provider<RateAppComponent> provider) {
    this.provider = provider;
  }

  public static InAppReviewServiceFactory create(Provider<RateAppComponent> provider) {
    return new InAppReviewServiceFactory(provider);
  }

  public static InAppReviewService provideInAppReviewService(RateAppComponent rateAppComponent) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(RateAppModule.getInAppReviewService(rateAppComponent));
  }

  @Override
  public InAppReviewService get() {
    return provideInAppReviewService(provider.get());
  }
}
