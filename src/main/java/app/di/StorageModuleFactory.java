/*
 * Obtains a NotificationsInteractor from an onboarding FeatureComponent through
 * NotificationsModule.getNotificationsRepository. It is one of four factories here that read from
 * that component type, each through a different getter. get() resolves the component provider on
 * each call, and a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.vallanex.NotificationsInteractor;
import onboarding.di.FeatureComponent;
import dagger.internal.Preconditions;

public final class StorageModuleFactory implements Factory<NotificationsInteractor> {
  private final Provider<FeatureComponent> loaderProvider;

  public StorageModuleFactory(Provider<FeatureComponent> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public NotificationsInteractor get() {
    return provide(loaderProvider.get());
  }

  public static StorageModuleFactory create(Provider<FeatureComponent> loaderProvider) {
    return new StorageModuleFactory(loaderProvider);
  }

  public static NotificationsInteractor provide(FeatureComponent loader) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationsRepository(loader));
  }
}
