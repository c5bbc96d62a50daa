/*
 * Supplies a SocialProfileApi by handing a Context, an AccountLinksComponent and a
 * SocialLoginProviderFactory to AccountModule.provideSocialNetworkInteractor. get() resolves all
 * three providers on each call and forwards the values to the static method, which callers holding
 * the values can call directly. The SocialLoginProviderFactory input has the type that
 * ContextStorageFactory produces.
 */
package app.di;

import accountlinks.AccountLinksComponent;
import android.content.Context;
import app.social.SocialProfileApi;
import auth.social.SocialLoginProviderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatClientFactory implements Factory<SocialProfileApi> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountLinksComponent> accountLinksComponentProvider;

  private final Provider<SocialLoginProviderFactory> socialLoginProviderFactoryProvider;

  public ChatClientFactory(Provider<Context> contextProvider,
      Provider<AccountLinksComponent> accountLinksComponentProvider,
      Provider<SocialLoginProviderFactory> socialLoginProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.accountLinksComponentProvider = accountLinksComponentProvider;
    this.socialLoginProviderFactoryProvider = socialLoginProviderFactoryProvider;
  }

  public static ChatClientFactory create(Provider<Context> contextProvider,
      Provider<AccountLinksComponent> accountLinksComponentProvider,
      Provider<SocialLoginProviderFactory> socialLoginProviderFactoryProvider) {
    // Adds nothing beyond the constructor: each call yields a new factory that shares the given
    // providers.
    return new ChatClientFactory(contextProvider, accountLinksComponentProvider, socialLoginProviderFactoryProvider);
  }

  public static SocialProfileApi provideChatClient(Context context,
      AccountLinksComponent accountLinksComponent,
      SocialLoginProviderFactory socialLoginProviderFactory) {
    // A null interactor from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AccountModule.provideSocialNetworkInteractor(context, accountLinksComponent, socialLoginProviderFactory));
  }

  @Override
  public SocialProfileApi get() {
    // Java evaluates these arguments left to right, so the context is resolved first. If an
    // earlier provider throws, the later ones are never called.
    return provideChatClient(contextProvider.get(), accountLinksComponentProvider.get(), socialLoginProviderFactoryProvider.get());
  }
}
