package app.flow.di;

import af.e_2;
import af.h_2;
import app.settings.SettingsMode;

/**
 * Passes settingsMode straight to FlowComponentFactory.createFlow and keeps no state of its own.
 */
public final class FlowFactoryImpl implements RateAppViewModel.ViewModelFactory {
  private final FlowComponentFactory factory;

  FlowFactoryImpl(FlowComponentFactory factory) {
    this.factory = factory;
  }

  public static h_2<RateAppViewModel.ViewModelFactory> create(FlowComponentFactory factory) {
    return e_2.a(new FlowFactoryImpl(factory));
  }

  @Override
  public RateAppViewModel create(SettingsMode settingsMode) {
    return factory.createFlow(settingsMode);
  }
}
