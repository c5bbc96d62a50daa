package passenger;

import app.analytics.events2.EventBus;
import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import callbacks.CallbackListener;

/**
 * Builds the booking flow's callback listener; a new one on each call.
 */
public final class CallbackListenerFactory {
  private CallbackListenerFactory() {
  }

  public static CallbackListener create(EventBus eventBus, BaggageHolder itineraryRepository,
      ExtraServicesHolder bookingRepository) {
    return new CallbackListener(eventBus, itineraryRepository, bookingRepository);
  }
}
