/*
 * Obtains an ImageLoader from an onboarding FeatureComponent via
 * NotificationsModule.getNotificationsScheduler. The component provider is asked on every get()
 * call. The static provide can be used on its own and never returns null, because Preconditions
 * throws first.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.vallanex.ImageLoader;
import onboarding.di.FeatureComponent;
import dagger.internal.Preconditions;

public final class ReportFactory implements Factory<ImageLoader> {
  private final Provider<FeatureComponent> loaderProvider;

  public ReportFactory(Provider<FeatureComponent> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ImageLoader get() {
    return provide(loaderProvider.get());
  }

  public static ReportFactory create(Provider<FeatureComponent> loaderProvider) {
    return new ReportFactory(loaderProvider);
  }

  public static ImageLoader provide(FeatureComponent loader) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationsScheduler(loader));
  }
}
