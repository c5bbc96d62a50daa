/*
 * Builds PasswordSignInViewModel objects from one caller-supplied PasswordResetToken plus four
 * dependencies taken from providers: CredentialValidator, AuthListener, AccountAuthGate and
 * PasswordRecoveryInteractor. SearchResultsFactoryImpl exposes it as
 * PasswordSignInViewModel.Factory by forwarding each create call to createResults. The providers
 * are stored at construction and first read in createResults.
 */
package app.booking.di;

import account.CredentialValidator;
import account.auth.PasswordResetToken;
import app.auth.flow.AccountAuthGate;
import app.auth.flow.PasswordRecoveryInteractor;
import altevo.AuthListener;
import javax.inject.Provider;

public final class SearchResultsFactory {
  private final Provider<CredentialValidator> credentialValidatorProvider;

  private final Provider<AuthListener> authListenerProvider;

  private final Provider<AccountAuthGate> accountAuthGateProvider;

  private final Provider<PasswordRecoveryInteractor> passwordRecoveryInteractorProvider;

  public SearchResultsFactory(Provider<CredentialValidator> credentialValidatorProvider,
      Provider<AuthListener> authListenerProvider, Provider<AccountAuthGate> accountAuthGateProvider,
      Provider<PasswordRecoveryInteractor> passwordRecoveryInteractorProvider) {
    this.credentialValidatorProvider = credentialValidatorProvider;
    this.authListenerProvider = authListenerProvider;
    this.accountAuthGateProvider = accountAuthGateProvider;
    this.passwordRecoveryInteractorProvider = passwordRecoveryInteractorProvider;
  }

  public static SearchResultsFactory create(Provider<CredentialValidator> credentialValidatorProvider,
      Provider<AuthListener> authListenerProvider, Provider<AccountAuthGate> accountAuthGateProvider,
      Provider<PasswordRecoveryInteractor> passwordRecoveryInteractorProvider) {
    return new SearchResultsFactory(credentialValidatorProvider, authListenerProvider, accountAuthGateProvider, passwordRecoveryInteractorProvider);
  }

  /**
   * The token comes first, then the dependencies in the order the view model constructor takes
   * them; nothing is done beyond calling that constructor.
   */
  public static PasswordSignInViewModel construct(PasswordResetToken passwordResetToken, CredentialValidator credentialValidator, AuthListener authListener, AccountAuthGate accountAuthGate, PasswordRecoveryInteractor passwordRecoveryInteractor) {
    return new PasswordSignInViewModel(passwordResetToken, credentialValidator, authListener, accountAuthGate, passwordRecoveryInteractor);
  }

  public PasswordSignInViewModel createResults(PasswordResetToken passwordResetToken) {
    // Every call fetches the four dependencies again and builds a new view model around the given
    // token, which is passed through as is, so a null token reaches the view model unchanged.
    return construct(passwordResetToken, credentialValidatorProvider.get(), authListenerProvider.get(), accountAuthGateProvider.get(), passwordRecoveryInteractorProvider.get());
  }
}
