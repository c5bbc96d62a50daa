/*
 * Supplies a UserSession from NotificationsModule.getNotificationDispatcher. Its
 * onboarding.di.FeatureComponent input is the type that ThemeFactory produces.
 */
package app.di;

import app.vallanex.UserSession;
import onboarding.di.FeatureComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripConfigFactory implements Factory<UserSession> {
  private final Provider<FeatureComponent> provider;

  public TripConfigFactory(Provider<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static TripConfigFactory create(Provider<FeatureComponent> provider) {
    return new TripConfigFactory(provider);
  }

  public static UserSession provideTripConfig(FeatureComponent featureComponent) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationDispatcher(featureComponent));
  }

  @Override
  public UserSession get() {
    return provideTripConfig(provider.get());
  }
}
