package app.flow.di;

import app.di.factories.RateAppAction;
import app.resources.RateAppRouter;
import app.settings.SettingsMode;
import app.whats_new.callbacks.WhatsNewSourceTracker;
import ratings.di.RateAppComponent;
import rh.a_2;

/**
 * SettingsMode is supplied by the caller on each createFlow call. The other four dependencies come
 * from providers each time.
 */
public final class FlowComponentFactory {
  private final a_2<RateAppRouter> primaryProvider;

  private final a_2<RateAppComponent> secondaryProvider;

  private final a_2<RateAppAction> tertiaryProvider;

  private final a_2<WhatsNewSourceTracker> quaternaryProvider;

  public FlowComponentFactory(a_2<RateAppRouter> primaryProvider,
      a_2<RateAppComponent> secondaryProvider, a_2<RateAppAction> tertiaryProvider,
      a_2<WhatsNewSourceTracker> quaternaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
  }

  public static FlowComponentFactory create(a_2<RateAppRouter> primaryProvider,
      a_2<RateAppComponent> secondaryProvider, a_2<RateAppAction> tertiaryProvider,
      a_2<WhatsNewSourceTracker> quaternaryProvider) {
    return new FlowComponentFactory(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider);
  }

  /**
   * Argument order must match the RateAppViewModel constructor, with settingsMode last.
   */
  public static RateAppViewModel construct(RateAppRouter rateAppRouter,
      RateAppComponent rateAppComponent, RateAppAction rateAppAction,
      WhatsNewSourceTracker whatsNewSourceTracker, SettingsMode settingsMode) {
    return new RateAppViewModel(rateAppRouter, rateAppComponent, rateAppAction, whatsNewSourceTracker, settingsMode);
  }

  /**
   * Each call returns a new RateAppViewModel and reads all four providers again.
   */
  public RateAppViewModel createFlow(SettingsMode settingsMode) {
    return construct(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get(), quaternaryProvider.get(), settingsMode);
  }
}
