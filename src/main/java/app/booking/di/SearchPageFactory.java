/*
 * Supplies ChangePasswordViewModel objects to Dagger. The three stored providers, for a
 * SimpleListener, a CredentialValidator and a PasswordChangeInteractor, are read only inside
 * get(), which passes their values to construct in that fixed order; construct forwards them
 * unchanged to the view model constructor and can be called directly when the three values are
 * already known.
 */
package app.booking.di;

import account.CredentialValidator;
import dagger.internal.Factory;
import app.auth.flow.PasswordChangeInteractor;
import altevo.SimpleListener;
import javax.inject.Provider;

public final class SearchPageFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<SimpleListener> simpleListenerProvider;

  private final Provider<CredentialValidator> credentialValidatorProvider;

  private final Provider<PasswordChangeInteractor> passwordChangeInteractorProvider;

  public SearchPageFactory(Provider<SimpleListener> simpleListenerProvider,
      Provider<CredentialValidator> credentialValidatorProvider, Provider<PasswordChangeInteractor> passwordChangeInteractorProvider) {
    this.simpleListenerProvider = simpleListenerProvider;
    this.credentialValidatorProvider = credentialValidatorProvider;
    this.passwordChangeInteractorProvider = passwordChangeInteractorProvider;
  }

  public static SearchPageFactory create(Provider<SimpleListener> simpleListenerProvider,
      Provider<CredentialValidator> credentialValidatorProvider, Provider<PasswordChangeInteractor> passwordChangeInteractorProvider) {
    return new SearchPageFactory(simpleListenerProvider, credentialValidatorProvider, passwordChangeInteractorProvider);
  }

  public static ChangePasswordViewModel construct(SimpleListener simpleListener,
      CredentialValidator credentialValidator, PasswordChangeInteractor passwordChangeInteractor) {
    return new ChangePasswordViewModel(simpleListener, credentialValidator, passwordChangeInteractor);
  }

  @Override
  public ChangePasswordViewModel get() {
    // Every call yields a new view model; nothing is cached here.
    return construct(simpleListenerProvider.get(), credentialValidatorProvider.get(), passwordChangeInteractorProvider.get());
  }
}
