/*
 * Supplies a mainscreen.api.FeatureApi from ComponentFactoryModule.getFeatureApi. Its
 * MainScreenComponent input is the type that ValidatorAltFactory produces.
 */
package app.di;

import app.di.activity.MainScreenComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValidatorFactory implements Factory<mainscreen.api.FeatureApi> {
  private final Provider<MainScreenComponent> provider;

  public ValidatorFactory(Provider<MainScreenComponent> provider) {
    this.provider = provider;
  }

  public static ValidatorFactory create(Provider<MainScreenComponent> provider) {
    return new ValidatorFactory(provider);
  }

  public static mainscreen.api.FeatureApi provideValidator(MainScreenComponent mainScreenComponent) {
    // A null API from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ComponentFactoryModule.getFeatureApi(mainScreenComponent));
  }

  @Override
  public mainscreen.api.FeatureApi get() {
    // The component is resolved on every call before getFeatureApi runs.
    return provideValidator(provider.get());
  }
}
