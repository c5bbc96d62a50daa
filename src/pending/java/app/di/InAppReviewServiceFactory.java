package app.di;

import ratings.di.RateAppComponent;
import ru.zenvinex.rateapp.domain.InAppReviewService;

public final class InAppReviewServiceFactory implements af.d_2<InAppReviewService> {
  private final rh.a_2<RateAppComponent> provider;

  public InAppReviewServiceFactory(rh.a_2<RateAppComponent> provider) {
    this.provider = provider;
  }

  public static InAppReviewServiceFactory create(rh.a_2<RateAppComponent> provider) {
    return new InAppReviewServiceFactory(provider);
  }

  /**
   * Reads InAppReviewService out of the RateAppComponent built by TrackingServiceFactory, so all
   * eight of that factory's inputs must resolve.
   */
  public static InAppReviewService provideInAppReviewService(RateAppComponent rateAppComponent) {
    return af.g_2.d(RateAppModule.getInAppReviewService(rateAppComponent));
  }

  @Override
  public InAppReviewService get() {
    return provideInAppReviewService(provider.get());
  }
}
