package app.di;

import af.d_2;
import af.g_2;
import app.locale.LocaleUpdateAction;
import localization.ContextProvider;
import rh.a_2;

/**
 * Supplies LocaleUpdateAction through LocalizationModule2.getLocalizationTranslator, from the
 * ContextProvider type. That provider is resolved only at get() time.
 */
public final class AnalyticsFactory implements d_2<LocaleUpdateAction> {

    private final a_2<ContextProvider> contextProviderProvider;

    public AnalyticsFactory(a_2<ContextProvider> contextProviderProvider) {
        this.contextProviderProvider = contextProviderProvider;
    }

    public static AnalyticsFactory create(a_2<ContextProvider> contextProviderProvider) {
        return new AnalyticsFactory(contextProviderProvider);
    }

    @Override
    public LocaleUpdateAction get() {
        return provide(contextProviderProvider.get());
    }

    public static LocaleUpdateAction provide(ContextProvider factory) {
        return g_2.d(LocalizationModule2.getLocalizationTranslator(factory));
    }
}
