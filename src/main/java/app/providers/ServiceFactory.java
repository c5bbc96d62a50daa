/*
 * Serves one lazily created factory instance. Each get() or createService() call returns a fresh
 * SeatPairingResolver built with no arguments, so callers never share a resolver through this
 * class.
 */
package app.providers;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<SeatPairingResolver> {
  public static ServiceFactory getInstance() {
    return ServiceFactory.InstanceHolder.INSTANCE;
  }

  public static SeatPairingResolver createService() {
    return new SeatPairingResolver();
  }

  @Override
  public SeatPairingResolver get() {
    return createService();
  }

  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
