/*
 * Builds RateAppViewModel objects from four graph dependencies plus a SettingsMode chosen by the
 * caller. The four providers, for RateAppRouter, RateAppComponent, RateAppAction and
 * WhatsNewSourceTracker, are stored at construction and read only in createFlow, which puts the
 * caller's SettingsMode last when calling construct. FlowFactoryImpl exposes this class as
 * RateAppViewModel.ViewModelFactory by forwarding to createFlow.
 */
package app.flow.di;

import app.di.factories.RateAppAction;
import app.resources.RateAppRouter;
import app.settings.SettingsMode;
import app.whats_new.callbacks.WhatsNewSourceTracker;
import ratings.di.RateAppComponent;
import javax.inject.Provider;

public final class FlowComponentFactory {
  private final Provider<RateAppRouter> primaryProvider;

  private final Provider<RateAppComponent> secondaryProvider;

  private final Provider<RateAppAction> tertiaryProvider;

  private final Provider<WhatsNewSourceTracker> quaternaryProvider;

  public FlowComponentFactory(Provider<RateAppRouter> primaryProvider,
      Provider<RateAppComponent> secondaryProvider, Provider<RateAppAction> tertiaryProvider,
      Provider<WhatsNewSourceTracker> quaternaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
  }

  public static FlowComponentFactory create(Provider<RateAppRouter> primaryProvider,
      Provider<RateAppComponent> secondaryProvider, Provider<RateAppAction> tertiaryProvider,
      Provider<WhatsNewSourceTracker> quaternaryProvider) {
    return new FlowComponentFactory(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider);
  }

  public static RateAppViewModel construct(RateAppRouter rateAppRouter,
      RateAppComponent rateAppComponent, RateAppAction rateAppAction,
      WhatsNewSourceTracker whatsNewSourceTracker, SettingsMode settingsMode) {
    return new RateAppViewModel(rateAppRouter, rateAppComponent, rateAppAction, whatsNewSourceTracker, settingsMode);
  }

  public RateAppViewModel createFlow(SettingsMode settingsMode) {
    // Each call reads the providers again and builds a new view model, so view models for
    // different settings modes never share an instance through this class.
    return construct(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get(), quaternaryProvider.get(), settingsMode);
  }
}
