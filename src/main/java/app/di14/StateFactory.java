/*
 * Hands out the Router obtained from a Cicerone. get() resolves the Cicerone from its provider and
 * passes it to CiceroneProvider.provideNavigatorHolder. A null result throws NullPointerException,
 * and nothing is cached here.
 */
package app.di14;

import com.github.terrakok.cicerone.Router;

import com.github.terrakok.cicerone.Cicerone;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StateFactory implements Factory<Router> {
  private final Provider<Cicerone<Router>> navigatorProvider;

  public StateFactory(Provider<Cicerone<Router>> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static StateFactory create(Provider<Cicerone<Router>> navigatorProvider) {
    return new StateFactory(navigatorProvider);
  }

  public static Router provideState(Cicerone<Router> navigator) {
    return Preconditions.checkNotNullFromProvides(CiceroneProvider.provideNavigatorHolder(navigator));
  }

  @Override
  public Router get() {
    return provideState(navigatorProvider.get());
  }
}
