/*
 * Supplies a RefundableBooking built from a SeatSelectionComponent, the type
 * SeatSelectionComponentFactory produces. get reads the component provider on each call and passes
 * it to newInstance.
 */
package app.order.di;

import app.booking.refund.RefundableBooking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seatselection.di.SeatSelectionComponent;

public final class RefundableBookingFactory implements Factory<RefundableBooking> {
  private final Provider<SeatSelectionComponent> componentProvider;

  public RefundableBookingFactory(Provider<SeatSelectionComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public RefundableBooking get() {
    return newInstance(componentProvider.get());
  }

  public static RefundableBookingFactory create(Provider<SeatSelectionComponent> componentProvider) {
    return new RefundableBookingFactory(componentProvider);
  }

  /**
   * Goes through the static providers member of RefundModule rather than a static method; a null
   * result becomes a NullPointerException.
   */
  public static RefundableBooking newInstance(SeatSelectionComponent component) {
    return Preconditions.checkNotNull(RefundModule.providers.createRefundableBooking(component));
  }
}
