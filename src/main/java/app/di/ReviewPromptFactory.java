/*
 * Supplies a RateAppWithTextAction from RateAppModule.getRateAppStatistics. It takes the same
 * RateAppComponent input as InAppReviewServiceFactory, the type that TrackingServiceFactory
 * produces.
 */
package app.di;

import app.di.factories.RateAppWithTextAction;
import ratings.di.RateAppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewPromptFactory implements Factory<RateAppWithTextAction> {
  private final Provider<RateAppComponent> provider;

  public ReviewPromptFactory(Provider<RateAppComponent> provider) {
    this.provider = provider;
  }

  public static ReviewPromptFactory create(Provider<RateAppComponent> provider) {
    return new ReviewPromptFactory(provider);
  }

  public static RateAppWithTextAction provideReviewPrompt(RateAppComponent rateAppComponent) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(RateAppModule.getRateAppStatistics(rateAppComponent));
  }

  @Override
  public RateAppWithTextAction get() {
    return provideReviewPrompt(provider.get());
  }
}
