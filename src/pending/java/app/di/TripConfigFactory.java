package app.di;

import app.vallanex.UserSession;
import onboarding.di.FeatureComponent;

public final class TripConfigFactory implements af.d_2<UserSession> {
  private final rh.a_2<FeatureComponent> provider;

  public TripConfigFactory(rh.a_2<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static TripConfigFactory create(rh.a_2<FeatureComponent> provider) {
    return new TripConfigFactory(provider);
  }

  /**
   * Takes the onboarding FeatureComponent; the UserSession is what
   * NotificationsModule.getNotificationDispatcher returns for it.
   */
  public static UserSession provideTripConfig(FeatureComponent featureComponent) {
    return af.g_2.d(NotificationsModule.getNotificationDispatcher(featureComponent));
  }

  @Override
  public UserSession get() {
    return provideTripConfig(provider.get());
  }
}
