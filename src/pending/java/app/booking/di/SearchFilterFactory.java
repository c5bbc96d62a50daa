package app.booking.di;

import account.CredentialValidator;
import af.d_2;
import app.auth.flow.AccountLoginEmailHandler;
import app.auth.flow.LinkNavigationHandler;
import app.auth.flow.SignUpInteractor;
import rh.a_2;

/**
 * Every get() builds a new AuthFormViewModel and reads all four providers again. Nothing is cached
 * here.
 */
public final class SearchFilterFactory implements d_2<AuthFormViewModel> {
  private final a_2<CredentialValidator> credentialValidatorProvider;

  private final a_2<AccountLoginEmailHandler> accountLoginEmailHandlerProvider;

  private final a_2<SignUpInteractor> signUpInteractorProvider;

  private final a_2<LinkNavigationHandler> linkNavigationHandlerProvider;

  public SearchFilterFactory(a_2<CredentialValidator> credentialValidatorProvider,
      a_2<AccountLoginEmailHandler> accountLoginEmailHandlerProvider, a_2<SignUpInteractor> signUpInteractorProvider,
      a_2<LinkNavigationHandler> linkNavigationHandlerProvider) {
    this.credentialValidatorProvider = credentialValidatorProvider;
    this.accountLoginEmailHandlerProvider = accountLoginEmailHandlerProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.linkNavigationHandlerProvider = linkNavigationHandlerProvider;
  }

  public static SearchFilterFactory create(a_2<CredentialValidator> credentialValidatorProvider,
      a_2<AccountLoginEmailHandler> accountLoginEmailHandlerProvider, a_2<SignUpInteractor> signUpInteractorProvider,
      a_2<LinkNavigationHandler> linkNavigationHandlerProvider) {
    return new SearchFilterFactory(credentialValidatorProvider, accountLoginEmailHandlerProvider, signUpInteractorProvider, linkNavigationHandlerProvider);
  }

  /**
   * Parameter order must match the AuthFormViewModel constructor. The four types differ, so a swap
   * fails to compile rather than passing silently.
   */
  public static AuthFormViewModel construct(CredentialValidator credentialValidator,
      AccountLoginEmailHandler accountLoginEmailHandler, SignUpInteractor signUpInteractor,
      LinkNavigationHandler linkNavigationHandler) {
    return new AuthFormViewModel(credentialValidator, accountLoginEmailHandler, signUpInteractor, linkNavigationHandler);
  }

  @Override
  public AuthFormViewModel get() {
    return construct(credentialValidatorProvider.get(), accountLoginEmailHandlerProvider.get(), signUpInteractorProvider.get(), linkNavigationHandlerProvider.get());
  }
}
