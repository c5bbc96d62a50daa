/*
 * Supplies AuthFormViewModel objects to Dagger from four providers: a CredentialValidator, an
 * AccountLoginEmailHandler, a SignUpInteractor and a LinkNavigationHandler. create and the
 * constructor only store the providers; no dependency is requested until get(), which fetches all
 * four and passes them to construct. construct calls the AuthFormViewModel constructor with its
 * arguments in the same order, so the two parameter lists must change together.
 */
package app.booking.di;

import account.CredentialValidator;
import dagger.internal.Factory;
import app.auth.flow.AccountLoginEmailHandler;
import app.auth.flow.LinkNavigationHandler;
import app.auth.flow.SignUpInteractor;
import javax.inject.Provider;

public final class SearchFilterFactory implements Factory<AuthFormViewModel> {
  private final Provider<CredentialValidator> credentialValidatorProvider;

  private final Provider<AccountLoginEmailHandler> accountLoginEmailHandlerProvider;

  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<LinkNavigationHandler> linkNavigationHandlerProvider;

  public SearchFilterFactory(Provider<CredentialValidator> credentialValidatorProvider,
      Provider<AccountLoginEmailHandler> accountLoginEmailHandlerProvider, Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<LinkNavigationHandler> linkNavigationHandlerProvider) {
    this.credentialValidatorProvider = credentialValidatorProvider;
    this.accountLoginEmailHandlerProvider = accountLoginEmailHandlerProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.linkNavigationHandlerProvider = linkNavigationHandlerProvider;
  }

  public static SearchFilterFactory create(Provider<CredentialValidator> credentialValidatorProvider,
      Provider<AccountLoginEmailHandler> accountLoginEmailHandlerProvider, Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<LinkNavigationHandler> linkNavigationHandlerProvider) {
    return new SearchFilterFactory(credentialValidatorProvider, accountLoginEmailHandlerProvider, signUpInteractorProvider, linkNavigationHandlerProvider);
  }

  public static AuthFormViewModel construct(CredentialValidator credentialValidator,
      AccountLoginEmailHandler accountLoginEmailHandler, SignUpInteractor signUpInteractor,
      LinkNavigationHandler linkNavigationHandler) {
    return new AuthFormViewModel(credentialValidator, accountLoginEmailHandler, signUpInteractor, linkNavigationHandler);
  }

  @Override
  public AuthFormViewModel get() {
    // A new view model is built on each call and each provider is asked again, so whether the four
    // dependencies are shared between view models depends on how those providers are scoped.
    return construct(credentialValidatorProvider.get(), accountLoginEmailHandlerProvider.get(), signUpInteractorProvider.get(), linkNavigationHandlerProvider.get());
  }
}
