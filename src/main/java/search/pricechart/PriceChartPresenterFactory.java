/*
 * Turns two providers into PriceChartPresenter objects. get() pulls one SearchController and one
 * PriceChartAnalytics and passes them to newInstance, which is the only place the constructor is
 * called. create() only wraps this factory's own constructor, while newInstance serves callers
 * that already hold both objects.
 */
package search.pricechart;

import analytics.PriceChartAnalytics;
import app.filters.SearchController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PriceChartPresenter on every get() over what its providers give.
 */
public final class PriceChartPresenterFactory implements Factory<PriceChartPresenter> {
  private final Provider<? extends SearchController> searchSessionProvider;

  private final Provider<? extends PriceChartAnalytics> priceChartAnalyticsProvider;

  public PriceChartPresenterFactory(Provider<? extends SearchController> searchSessionProvider, Provider<? extends PriceChartAnalytics> priceChartAnalyticsProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.priceChartAnalyticsProvider = priceChartAnalyticsProvider;
  }

  @Override
  public PriceChartPresenter get() {
    // Each provider is asked again on every call, so presenters share a session or analytics
    // object only if that provider returns the same one each time.
    return newInstance(searchSessionProvider.get(), priceChartAnalyticsProvider.get());
  }

  public static PriceChartPresenterFactory create(Provider<? extends SearchController> searchSessionProvider, Provider<? extends PriceChartAnalytics> priceChartAnalyticsProvider) {
    return new PriceChartPresenterFactory(searchSessionProvider, priceChartAnalyticsProvider);
  }

  public static PriceChartPresenter newInstance(SearchController searchSession, PriceChartAnalytics priceChartAnalytics) {
    return new PriceChartPresenter(searchSession, priceChartAnalytics);
  }
}
