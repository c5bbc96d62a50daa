/*
 * Turns a PushNotificationHandler into a PushMessageListener by calling
 * PushNotificationsModule.providePushNotificationsService.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.push.PushMessageListener;
import app.push2.PushNotificationHandler;
import javax.inject.Provider;

public final class ResolverFactory implements Factory<PushMessageListener> {
    private final Provider<PushNotificationHandler> sourceProvider;

    public ResolverFactory(Provider<PushNotificationHandler> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PushMessageListener get() {
        // The handler is fetched on every call and nothing is kept, so instance sharing depends on
        // the provider and the module.
        return newInstance(this.sourceProvider.get());
    }

    public static ResolverFactory create(Provider<PushNotificationHandler> sourceProvider) {
        return new ResolverFactory(sourceProvider);
    }

    public static PushMessageListener newInstance(PushNotificationHandler sourceProvider) {
        // A null result from the module raises an exception.
        return Preconditions.checkNotNullFromProvides(PushNotificationsModule.providePushNotificationsService(sourceProvider));
    }
}
