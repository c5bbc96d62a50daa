/*
 * Static-only helper that builds an SbpDeeplinkHandler from an SbpBookingTokenStorage through
 * FlowProviders and turns a null result into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import launchers.SbpDeeplinkHandler;
import push.deeplink.SbpBookingTokenStorage;

public final class SbpDeeplinkHandlerFactory {

    public static SbpDeeplinkHandler provide(SbpBookingTokenStorage bookingTokenStorage) {
        return Preconditions.checkNotNullFromProvides(FlowProviders.createSbpDeeplinkHandler(bookingTokenStorage));
    }
}
