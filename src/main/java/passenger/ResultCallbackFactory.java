package passenger;

import app.booking.passenger.RouterResultCallbacks;
import app.component7.ResultCallback;
import app.navigation3.OrderNavigator;

/**
 * Builds a new ResultCallback over the order navigator on every call: results go to the
 * navigator's sendResult.
 */
public final class ResultCallbackFactory {
  private ResultCallbackFactory() {
  }

  public static ResultCallback create(OrderNavigator router) {
    return RouterResultCallbacks.createResultCallback(router);
  }
}
