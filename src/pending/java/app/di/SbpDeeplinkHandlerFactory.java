package app.di;

import af.d_2;
import af.g_2;
import deeplinks.SbpDeeplinkHandler;
import push.deeplink.SbpBookingTokenStorage;

public final class SbpDeeplinkHandlerFactory implements d_2<SbpDeeplinkHandler> {

    /**
     * Takes an already resolved token storage, because no provider is stored here.
     */
    public static SbpDeeplinkHandler provide(SbpBookingTokenStorage bookingTokenStorage) {
        return g_2.d(FlowProviders.createSbpDeeplinkHandler(bookingTokenStorage));
    }
}
