/*
 * Dagger-style factory for SocialCredentialsLoader. create and the constructor both just keep the
 * provider. newInstance builds a loader for a caller that already holds an AccountLinksComponent.
 */
package app.social.credentials;

import accountlinks.AccountLinksComponent;
import app.social3.SocialCredentialsLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SocialCredentialsLoader on every get() over the account links its provider gives.
 */
public final class SocialCredentialsLoaderFactory implements Factory<SocialCredentialsLoader> {
  private final Provider<AccountLinksComponent> accountLinksProvider;

  public SocialCredentialsLoaderFactory(Provider<AccountLinksComponent> accountLinksProvider) {
    this.accountLinksProvider = accountLinksProvider;
  }

  @Override
  public SocialCredentialsLoader get() {
    // The provider is asked on every call, so each loader gets whatever component it returns at
    // that moment.
    return newInstance(accountLinksProvider.get());
  }

  public static SocialCredentialsLoaderFactory create(
      Provider<AccountLinksComponent> accountLinksProvider) {
    return new SocialCredentialsLoaderFactory(accountLinksProvider);
  }

  public static SocialCredentialsLoader newInstance(AccountLinksComponent accountLinks) {
    return new SocialCredentialsLoader(accountLinks);
  }
}
