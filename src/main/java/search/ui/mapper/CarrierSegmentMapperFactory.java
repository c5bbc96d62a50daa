/*
 * Produces CarrierSegmentMapper objects from a single AirlinesRepo provider. get() fetches the
 * repo on each call and passes it to newInstance, the sole caller of the constructor.
 */
package search.ui.mapper;

import airline.api.AirlinesRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CarrierSegmentMapper on every get() over what its providers give.
 */
public final class CarrierSegmentMapperFactory implements Factory<CarrierSegmentMapper> {
  private final Provider<? extends AirlinesRepo> airlinesRepoProvider;

  public CarrierSegmentMapperFactory(Provider<? extends AirlinesRepo> airlinesRepoProvider) {
    this.airlinesRepoProvider = airlinesRepoProvider;
  }

  @Override
  public CarrierSegmentMapper get() {
    // The repo is asked for anew on each get(), so mappers share one repo only if that provider
    // always returns the same object.
    return newInstance(airlinesRepoProvider.get());
  }

  public static CarrierSegmentMapperFactory create(Provider<? extends AirlinesRepo> airlinesRepoProvider) {
    return new CarrierSegmentMapperFactory(airlinesRepoProvider);
  }

  public static CarrierSegmentMapper newInstance(AirlinesRepo airlinesRepo) {
    return new CarrierSegmentMapper(airlinesRepo);
  }
}
