package app.di;

import accountlinks.AccountLinksComponent;
import android.content.Context;
import app.social.SocialProfileApi;
import auth.social.SocialLoginProviderFactory;

/**
 * Depends on the SocialLoginProviderFactory that ContextStorageFactory builds; it is resolved
 * inside get() before this result is built.
 */
public final class ChatClientFactory implements af.d_2<SocialProfileApi> {
  private final rh.a_2<Context> contextProvider;

  private final rh.a_2<AccountLinksComponent> accountLinksComponentProvider;

  private final rh.a_2<SocialLoginProviderFactory> socialLoginProviderFactoryProvider;

  public ChatClientFactory(rh.a_2<Context> contextProvider,
      rh.a_2<AccountLinksComponent> accountLinksComponentProvider,
      rh.a_2<SocialLoginProviderFactory> socialLoginProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.accountLinksComponentProvider = accountLinksComponentProvider;
    this.socialLoginProviderFactoryProvider = socialLoginProviderFactoryProvider;
  }

  public static ChatClientFactory create(rh.a_2<Context> contextProvider,
      rh.a_2<AccountLinksComponent> accountLinksComponentProvider,
      rh.a_2<SocialLoginProviderFactory> socialLoginProviderFactoryProvider) {
    return new ChatClientFactory(contextProvider, accountLinksComponentProvider, socialLoginProviderFactoryProvider);
  }

  /**
   * All three inputs go to AccountModule.provideSocialNetworkInteractor in this order, and the
   * result is exposed as SocialProfileApi.
   */
  public static SocialProfileApi provideChatClient(Context context,
      AccountLinksComponent accountLinksComponent,
      SocialLoginProviderFactory socialLoginProviderFactory) {
    return af.g_2.d(AccountModule.provideSocialNetworkInteractor(context, accountLinksComponent, socialLoginProviderFactory));
  }

  @Override
  public SocialProfileApi get() {
    // Context, links component and login factory are each resolved on every call; this class keeps
    // no result.
    return provideChatClient(contextProvider.get(), accountLinksComponentProvider.get(), socialLoginProviderFactoryProvider.get());
  }
}
