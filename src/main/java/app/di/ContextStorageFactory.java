/*
 * Supplies a SocialLoginProviderFactory from AccountModule.provideSocialNetworkHelperFactory,
 * given a Context. ChatClientFactory takes this type as one of its inputs.
 */
package app.di;

import android.content.Context;
import auth.social.SocialLoginProviderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextStorageFactory implements Factory<SocialLoginProviderFactory> {
  private final Provider<Context> provider;

  public ContextStorageFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  public static ContextStorageFactory create(Provider<Context> provider) {
    return new ContextStorageFactory(provider);
  }

  public static SocialLoginProviderFactory provideStorage(Context context) {
    // A null helper factory from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AccountModule.provideSocialNetworkHelperFactory(context));
  }

  @Override
  public SocialLoginProviderFactory get() {
    return provideStorage(provider.get());
  }
}
