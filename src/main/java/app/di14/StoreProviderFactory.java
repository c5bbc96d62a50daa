/*
 * Hands out the NavigatorHolder belonging to a Cicerone. get() resolves the Cicerone from its
 * provider and passes it to CiceroneProvider.provideRouter, which returns the NavigatorHolder; a
 * null result throws NullPointerException. The factory caches nothing, so sharing a Cicerone with
 * StateFactory depends on the provider both of them receive.
 */
package app.di14;

import com.github.terrakok.cicerone.Router;

import com.github.terrakok.cicerone.NavigatorHolder;

import com.github.terrakok.cicerone.Cicerone;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StoreProviderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<Router>> navigatorProvider;

  public StoreProviderFactory(Provider<Cicerone<Router>> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static StoreProviderFactory create(Provider<Cicerone<Router>> navigatorProvider) {
    return new StoreProviderFactory(navigatorProvider);
  }

  public static NavigatorHolder provideStoreProvider(Cicerone<Router> navigator) {
    return Preconditions.checkNotNullFromProvides(CiceroneProvider.provideRouter(navigator));
  }

  @Override
  public NavigatorHolder get() {
    return provideStoreProvider(navigatorProvider.get());
  }
}
