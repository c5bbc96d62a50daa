/*
 * Dagger factory that turns a ContextProvider, the type HttpClientFactory produces, into a
 * LocaleUpdateAction by way of LocalizationModule2.getLocalizationTranslator. get() pulls the
 * ContextProvider from the stored Provider on each call and passes it to the static provide, which
 * throws NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.locale.LocaleUpdateAction;
import app.localization.context.ContextProvider;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<LocaleUpdateAction> {

    private final Provider<ContextProvider> contextProviderProvider;

    public AnalyticsFactory(Provider<ContextProvider> contextProviderProvider) {
        this.contextProviderProvider = contextProviderProvider;
    }

    public static AnalyticsFactory create(Provider<ContextProvider> contextProviderProvider) {
        return new AnalyticsFactory(contextProviderProvider);
    }

    @Override
    public LocaleUpdateAction get() {
        return provide(contextProviderProvider.get());
    }

    public static LocaleUpdateAction provide(ContextProvider factory) {
        return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationTranslator(factory));
    }
}
