package app.di;

import af.d_2;
import af.g_2;
import app.push.PushMessageListener;
import app.push2.PushNotificationHandler;
import rh.a_2;

/**
 * Turns the push notification handler into a PushMessageListener; the handler is looked up again
 * on every get().
 */
public final class ResolverFactory implements d_2<PushMessageListener> {
    private final a_2<PushNotificationHandler> sourceProvider;

    public ResolverFactory(a_2<PushNotificationHandler> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PushMessageListener get() {
        return newInstance(this.sourceProvider.get());
    }

    public static ResolverFactory create(a_2<PushNotificationHandler> sourceProvider) {
        return new ResolverFactory(sourceProvider);
    }

    public static PushMessageListener newInstance(PushNotificationHandler sourceProvider) {
        return g_2.d(PushNotificationsModule.providePushNotificationsService(sourceProvider));
    }
}
