package app.di;

import mainscreen.MainScreenComponent;
import mainscreen.MainScreenDependencies;

public final class ValidatorAltFactory implements af.d_2<MainScreenComponent> {
  private final rh.a_2<MainScreenDependencies> provider;

  public ValidatorAltFactory(rh.a_2<MainScreenDependencies> provider) {
    this.provider = provider;
  }

  public static ValidatorAltFactory create(rh.a_2<MainScreenDependencies> provider) {
    return new ValidatorAltFactory(provider);
  }

  /**
   * Creates the MainScreenComponent that ValidatorFactory reads its FeatureApi from. Each get()
   * calls createFeatureComponent again.
   */
  public static MainScreenComponent provideValidatorAlt(MainScreenDependencies mainScreenDependencies) {
    return af.g_2.d(ComponentFactoryModule.createFeatureComponent(mainScreenDependencies));
  }

  @Override
  public MainScreenComponent get() {
    return provideValidatorAlt(provider.get());
  }
}
