/*
 * Assembles LoginInteractor objects from four dependencies: an AuthRouter, an AuthListener, an
 * AuthService and a CredentialValidator. The constructor or create() stores the providers. get()
 * resolves each one in that order, and newInstance passes the four values straight to the
 * LoginInteractor constructor.
 */
package app.auth.flow;

import account.CredentialValidator;
import account.auth.AuthService;
import dagger.internal.Factory;
import routing.AuthRouter;
import javax.inject.Provider;
import altevo.AuthListener;

public final class LoginInteractorFactory implements Factory<LoginInteractor> {

    private final Provider<AuthRouter> authRouter;
    private final Provider<AuthListener> authListener;
    private final Provider<AuthService> authService;
    private final Provider<CredentialValidator> credentialValidator;

    public LoginInteractorFactory(Provider<AuthRouter> authRouter, Provider<AuthListener> authListener, Provider<AuthService> authService, Provider<CredentialValidator> credentialValidator) {
        this.authRouter = authRouter;
        this.authListener = authListener;
        this.authService = authService;
        this.credentialValidator = credentialValidator;
    }

    public static LoginInteractorFactory create(Provider<AuthRouter> authRouter, Provider<AuthListener> authListener, Provider<AuthService> authService, Provider<CredentialValidator> credentialValidator) {
        return new LoginInteractorFactory(authRouter, authListener, authService, credentialValidator);
    }

    public static LoginInteractor newInstance(AuthRouter authRouter, AuthListener authListener, AuthService authService, CredentialValidator credentialValidator) {
        return new LoginInteractor(authRouter, authListener, authService, credentialValidator);
    }

    @Override
    public LoginInteractor get() {
        // Java evaluates these arguments left to right, router first and validator last, so any
        // side effect or exception from the router's provider comes first. Each call returns a new
        // interactor.
        return newInstance(authRouter.get(), authListener.get(), authService.get(), credentialValidator.get());
    }
}
