/*
 * Supplies the Connectivity binding from a Context via NetworkModule.provideLocalStorage,
 * resolving the Context on each get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.locale2.Connectivity;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<Connectivity> {
  private final Provider<Context> contextProvider;

  public NetworkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Connectivity get() {
    return provideNetwork(contextProvider.get());
  }

  public static NetworkFactory create(Provider<Context> contextProvider) {
    return new NetworkFactory(contextProvider);
  }

  public static Connectivity provideNetwork(Context context) {
    // Whatever NetworkModule.provideLocalStorage returns is bound as Connectivity; a null result
    // raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLocalStorage(context));
  }
}
