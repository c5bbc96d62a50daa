/*
 * Makes Cicerone<Router> objects via CiceroneProvider.createCicerone. With no inputs, create()
 * returns one shared factory from a lazily loaded holder class. Each get() still calls
 * createCicerone again and rejects a null result.
 */
package app.di14;

import com.github.terrakok.cicerone.Router;

import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<Cicerone<Router>> {
  @Override
  public Cicerone<Router> get() {
    return provideStore();
  }

  public static StoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Cicerone<Router> provideStore() {
    return Preconditions.checkNotNullFromProvides(CiceroneProvider.createCicerone());
  }

  private static final class InstanceHolder {
    private static final StoreFactory INSTANCE = new StoreFactory();

    static StoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
