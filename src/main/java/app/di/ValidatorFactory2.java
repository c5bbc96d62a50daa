/*
 * Obtains a PushNotificationSettingsInteractor from an onboarding FeatureComponent via
 * NotificationsModule.getNotificationsTracker. get() re-resolves the component provider on each
 * call. The static provide can be called without the factory and never returns null, because the
 * Preconditions check throws NullPointerException first.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.vallanex.PushNotificationSettingsInteractor;
import onboarding.di.FeatureComponent;
import dagger.internal.Preconditions;

public final class ValidatorFactory2 implements Factory<PushNotificationSettingsInteractor> {
  private final Provider<FeatureComponent> loaderProvider;

  public ValidatorFactory2(Provider<FeatureComponent> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public PushNotificationSettingsInteractor get() {
    return provide(loaderProvider.get());
  }

  public static ValidatorFactory2 create(Provider<FeatureComponent> loaderProvider) {
    return new ValidatorFactory2(loaderProvider);
  }

  public static PushNotificationSettingsInteractor provide(FeatureComponent loader) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationsTracker(loader));
  }
}
