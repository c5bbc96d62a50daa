/*
 * Dagger factory for SeatSelectionGalveRoInteractorImpl. get() asks three providers in order: the
 * repo, then the seat selector, then the selection state. newInstance passes those values to the
 * constructor in that order, and create only stores the providers.
 */
package app.seatselection.galvero;

import app.booking2.SeatSelector;
import app.di.network.SeatSelectionState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SeatSelectionGalveRoInteractorImpl on every get(); the component scopes it.
 */
public final class SeatSelectionGalveRoInteractorFactory implements Factory<SeatSelectionGalveRoInteractorImpl> {
  /**
   * The wildcard types let the component supply providers of any subtype of the repo and the
   * selector; get() reads their values as the base types.
   */
  private final Provider<? extends SeatSelectionGalveRoRepo> repoProvider;

  private final Provider<? extends SeatSelector> seatCartGatewayProvider;

  private final Provider<SeatSelectionState> selectedSeatsInquiryProvider;

  public SeatSelectionGalveRoInteractorFactory(Provider<? extends SeatSelectionGalveRoRepo> repoProvider,
      Provider<? extends SeatSelector> seatCartGatewayProvider,
      Provider<SeatSelectionState> selectedSeatsInquiryProvider) {
    this.repoProvider = repoProvider;
    this.seatCartGatewayProvider = seatCartGatewayProvider;
    this.selectedSeatsInquiryProvider = selectedSeatsInquiryProvider;
  }

  @Override
  public SeatSelectionGalveRoInteractorImpl get() {
    // Unlike the module factories, this path has no checkNotNullFromProvides call, so the values
    // reach the constructor exactly as the providers give them.
    return newInstance(repoProvider.get(), seatCartGatewayProvider.get(), selectedSeatsInquiryProvider.get());
  }

  public static SeatSelectionGalveRoInteractorFactory create(
      Provider<? extends SeatSelectionGalveRoRepo> repoProvider,
      Provider<? extends SeatSelector> seatCartGatewayProvider,
      Provider<SeatSelectionState> selectedSeatsInquiryProvider) {
    return new SeatSelectionGalveRoInteractorFactory(repoProvider, seatCartGatewayProvider, selectedSeatsInquiryProvider);
  }

  /**
   * Callable directly with ready values, which skips the providers entirely.
   */
  public static SeatSelectionGalveRoInteractorImpl newInstance(SeatSelectionGalveRoRepo repo,
      SeatSelector seatCartGateway, SeatSelectionState selectedSeatsInquiry) {
    return new SeatSelectionGalveRoInteractorImpl(repo, seatCartGateway, selectedSeatsInquiry);
  }
}
