package app.di;

import app.di.factories.RateAppWithTextAction;
import ratings.di.RateAppComponent;

public final class ReviewPromptFactory implements af.d_2<RateAppWithTextAction> {
  private final rh.a_2<RateAppComponent> provider;

  public ReviewPromptFactory(rh.a_2<RateAppComponent> provider) {
    this.provider = provider;
  }

  public static ReviewPromptFactory create(rh.a_2<RateAppComponent> provider) {
    return new ReviewPromptFactory(provider);
  }

  /**
   * Reads RateAppWithTextAction via getRateAppStatistics from the same RateAppComponent that
   * InAppReviewServiceFactory uses.
   */
  public static RateAppWithTextAction provideReviewPrompt(RateAppComponent rateAppComponent) {
    return af.g_2.d(RateAppModule.getRateAppStatistics(rateAppComponent));
  }

  @Override
  public RateAppWithTextAction get() {
    return provideReviewPrompt(provider.get());
  }
}
