/*
 * Supplies a MainScreenComponent from ComponentFactoryModule.createFeatureComponent, given
 * MainScreenDependencies. ValidatorFactory takes this type as its input.
 */
package app.di;

import app.di.activity.MainScreenComponent;
import mainscreen.di.MainScreenDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValidatorAltFactory implements Factory<MainScreenComponent> {
  private final Provider<MainScreenDependencies> provider;

  public ValidatorAltFactory(Provider<MainScreenDependencies> provider) {
    this.provider = provider;
  }

  public static ValidatorAltFactory create(Provider<MainScreenDependencies> provider) {
    return new ValidatorAltFactory(provider);
  }

  public static MainScreenComponent provideValidatorAlt(MainScreenDependencies mainScreenDependencies) {
    // Throws NullPointerException if the module returns no component.
    return Preconditions.checkNotNullFromProvides(ComponentFactoryModule.createFeatureComponent(mainScreenDependencies));
  }

  @Override
  public MainScreenComponent get() {
    // The dependencies are resolved again on each call, and no component is kept here.
    return provideValidatorAlt(provider.get());
  }
}
