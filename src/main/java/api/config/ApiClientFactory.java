/*
 * Supplies FilterConfig by passing a CyroviaSource from the injected provider to
 * ApiModule.provideApi and returning its result.
 */
package api.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import cyrovia.di.CyroviaSource;
import app.tools.FilterConfig;

/**
 * Unscoped: each get() calls provideApi again with a newly requested CyroviaSource.
 */
public final class ApiClientFactory implements Factory<FilterConfig> {
  /**
   * Resolved once per get(); this class keeps no reference to the source or the result between
   * calls.
   */
  private final Provider<CyroviaSource> cyroviaSourceProvider;

  public ApiClientFactory(Provider<CyroviaSource> cyroviaSourceProvider) {
    this.cyroviaSourceProvider = cyroviaSourceProvider;
  }

  @Override
  public FilterConfig get() {
    return provideFilterConfig(cyroviaSourceProvider.get());
  }

  public static ApiClientFactory create(Provider<CyroviaSource> cyroviaSourceProvider) {
    return new ApiClientFactory(cyroviaSourceProvider);
  }

  public static FilterConfig provideFilterConfig(CyroviaSource cyroviaSource) {
    // A null from provideApi throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ApiModule.provideApi(cyroviaSource));
  }
}
