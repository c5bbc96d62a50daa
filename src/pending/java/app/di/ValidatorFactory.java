package app.di;

import mainscreen.MainScreenComponent;

public final class ValidatorFactory implements af.d_2<mainscreen.api.FeatureApi> {
  private final rh.a_2<MainScreenComponent> provider;

  public ValidatorFactory(rh.a_2<MainScreenComponent> provider) {
    this.provider = provider;
  }

  public static ValidatorFactory create(rh.a_2<MainScreenComponent> provider) {
    return new ValidatorFactory(provider);
  }

  /**
   * Needs the MainScreenComponent that ValidatorAltFactory creates; the FeatureApi is read from
   * that component.
   */
  public static mainscreen.api.FeatureApi provideValidator(MainScreenComponent mainScreenComponent) {
    return af.g_2.d(ComponentFactoryModule.getFeatureApi(mainScreenComponent));
  }

  @Override
  public mainscreen.api.FeatureApi get() {
    return provideValidator(provider.get());
  }
}
