/*
 * Makes a new ProductFilter from a FilterConfig on every get(), consulting the config provider
 * once per call. newInstance accepts a config directly without any provider.
 */
package app.tools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<ProductFilter> {
  private final Provider<FilterConfig> provider;

  public ComponentFactory(Provider<FilterConfig> provider) {
    this.provider = provider;
  }

  public static ComponentFactory create(Provider<FilterConfig> provider) {
    return new ComponentFactory(provider);
  }

  public static ProductFilter newInstance(FilterConfig provider) {
    return new ProductFilter(provider);
  }

  @Override
  public ProductFilter get() {
    return newInstance(provider.get());
  }
}
