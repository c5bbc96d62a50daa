package app.di;

import android.content.Context;
import auth.social.SocialLoginProviderFactory;

public final class ContextStorageFactory implements af.d_2<SocialLoginProviderFactory> {
  private final rh.a_2<Context> provider;

  public ContextStorageFactory(rh.a_2<Context> provider) {
    this.provider = provider;
  }

  public static ContextStorageFactory create(rh.a_2<Context> provider) {
    return new ContextStorageFactory(provider);
  }

  /**
   * Builds the SocialLoginProviderFactory from the Context alone through AccountModule, and asks
   * again on every get().
   */
  public static SocialLoginProviderFactory provideStorage(Context context) {
    return af.g_2.d(AccountModule.provideSocialNetworkHelperFactory(context));
  }

  @Override
  public SocialLoginProviderFactory get() {
    return provideStorage(provider.get());
  }
}
