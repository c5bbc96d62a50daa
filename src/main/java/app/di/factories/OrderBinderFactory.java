/*
 * Builds InitialLanguageSettingViewModel instances for a Dagger graph. The graph calls create once
 * with a SyncAction provider, and each get() asks that provider for a SyncAction and passes it to
 * newInstance.
 */
package app.di.factories;

import app.galvenor.SyncAction;
import dagger.internal.Factory;
import javax.inject.Provider;
import mainscreen.InitialLanguageSettingViewModel;

public final class OrderBinderFactory implements Factory<InitialLanguageSettingViewModel> {
  private final Provider<SyncAction> syncActionProvider;

  public OrderBinderFactory(Provider<SyncAction> syncActionProvider) {
    this.syncActionProvider = syncActionProvider;
  }

  @Override
  public InitialLanguageSettingViewModel get() {
    // Builds a new view model on every call and caches nothing here.
    return newInstance(syncActionProvider.get());
  }

  public static OrderBinderFactory create(Provider<SyncAction> syncActionProvider) {
    return new OrderBinderFactory(syncActionProvider);
  }

  public static InitialLanguageSettingViewModel newInstance(SyncAction syncAction) {
    return new InitialLanguageSettingViewModel(syncAction);
  }
}
