/*
 * Supplies AncillaryApplyUseCase to the graph. get reads the TokenConsumer provider and then the
 * PassengerSink provider and hands both to newInstance, which calls the constructor. Because the
 * provider types use wildcards, the factory accepts providers of any subtype of each interface.
 */
package app.ancillary;

import booking.core.PassengerSink;
import booking.core.TokenConsumer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AncillaryApplyUseCase on every get() from the token and passengers stores.
 */
public final class AncillaryApplyUseCaseFactory implements Factory<AncillaryApplyUseCase> {
  /**
   * Because this is declared as Provider<? extends TokenConsumer>, a provider of a concrete store
   * fits without a cast, and get() still yields a TokenConsumer.
   */
  private final Provider<? extends TokenConsumer> ancTokenRepoProvider;
  private final Provider<? extends PassengerSink> passengerInfoRepoProvider;

  public AncillaryApplyUseCaseFactory(Provider<? extends TokenConsumer> ancTokenRepoProvider, Provider<? extends PassengerSink> passengerInfoRepoProvider) {
    this.ancTokenRepoProvider = ancTokenRepoProvider;
    this.passengerInfoRepoProvider = passengerInfoRepoProvider;
  }

  public static AncillaryApplyUseCaseFactory create(Provider<? extends TokenConsumer> ancTokenRepoProvider, Provider<? extends PassengerSink> passengerInfoRepoProvider) {
    return new AncillaryApplyUseCaseFactory(ancTokenRepoProvider, passengerInfoRepoProvider);
  }

  public static AncillaryApplyUseCase newInstance(TokenConsumer ancTokenRepo, PassengerSink passengerInfoRepo) {
    return new AncillaryApplyUseCase(ancTokenRepo, passengerInfoRepo);
  }

  @Override
  public AncillaryApplyUseCase get() {
    // Each call builds a new instance, and nothing is cached.
    return newInstance(ancTokenRepoProvider.get(), passengerInfoRepoProvider.get());
  }
}
