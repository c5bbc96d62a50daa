package app.booking.di;

import account.CredentialValidator;
import af.d_2;
import app.auth.flow.PasswordChangeInteractor;
import altevo.SimpleListener;
import rh.a_2;

/**
 * Every get() builds a new ChangePasswordViewModel and reads all three providers again. Nothing is
 * cached here.
 */
public final class SearchPageFactory implements d_2<ChangePasswordViewModel> {
  private final a_2<SimpleListener> simpleListenerProvider;

  private final a_2<CredentialValidator> credentialValidatorProvider;

  private final a_2<PasswordChangeInteractor> passwordChangeInteractorProvider;

  public SearchPageFactory(a_2<SimpleListener> simpleListenerProvider,
      a_2<CredentialValidator> credentialValidatorProvider, a_2<PasswordChangeInteractor> passwordChangeInteractorProvider) {
    this.simpleListenerProvider = simpleListenerProvider;
    this.credentialValidatorProvider = credentialValidatorProvider;
    this.passwordChangeInteractorProvider = passwordChangeInteractorProvider;
  }

  public static SearchPageFactory create(a_2<SimpleListener> simpleListenerProvider,
      a_2<CredentialValidator> credentialValidatorProvider, a_2<PasswordChangeInteractor> passwordChangeInteractorProvider) {
    return new SearchPageFactory(simpleListenerProvider, credentialValidatorProvider, passwordChangeInteractorProvider);
  }

  /**
   * Parameter order must match the ChangePasswordViewModel constructor: listener, validator, then
   * interactor.
   */
  public static ChangePasswordViewModel construct(SimpleListener simpleListener,
      CredentialValidator credentialValidator, PasswordChangeInteractor passwordChangeInteractor) {
    return new ChangePasswordViewModel(simpleListener, credentialValidator, passwordChangeInteractor);
  }

  @Override
  public ChangePasswordViewModel get() {
    return construct(simpleListenerProvider.get(), credentialValidatorProvider.get(), passwordChangeInteractorProvider.get());
  }
}
