/*
 * Adapts FlowComponentFactory to RateAppViewModel.ViewModelFactory: create passes the SettingsMode
 * straight to createFlow, and the static create wraps one adapter in an InstanceFactory that
 * always returns that instance.
 */
package app.flow.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.settings.SettingsMode;

public final class FlowFactoryImpl implements RateAppViewModel.ViewModelFactory {
  private final FlowComponentFactory factory;

  FlowFactoryImpl(FlowComponentFactory factory) {
    this.factory = factory;
  }

  public static Provider<RateAppViewModel.ViewModelFactory> create(FlowComponentFactory factory) {
    return InstanceFactory.create(new FlowFactoryImpl(factory));
  }

  @Override
  public RateAppViewModel create(SettingsMode settingsMode) {
    return factory.createFlow(settingsMode);
  }
}
