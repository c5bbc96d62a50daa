/*
 * Supplies SignUpInteractor objects built from LoginCallbacks, a CredentialValidator, an
 * AuthService and an AuthRouter. The callbacks come first in every signature here, while
 * LoginInteractorFactory takes the router first. get() resolves the four providers and defers to
 * newInstance.
 */
package app.auth.flow;

import account.CredentialValidator;
import account.auth.AuthService;
import dagger.internal.Factory;
import routing.AuthRouter;
import javax.inject.Provider;
import altevo.LoginCallbacks;

public final class SignUpInteractorFactory implements Factory<SignUpInteractor> {

    private final Provider<LoginCallbacks> loginCallbacks;
    private final Provider<CredentialValidator> credentialValidator;
    private final Provider<AuthService> authService;
    private final Provider<AuthRouter> authRouter;

    public SignUpInteractorFactory(Provider<LoginCallbacks> loginCallbacks, Provider<CredentialValidator> credentialValidator, Provider<AuthService> authService, Provider<AuthRouter> authRouter) {
        this.loginCallbacks = loginCallbacks;
        this.credentialValidator = credentialValidator;
        this.authService = authService;
        this.authRouter = authRouter;
    }

    public static SignUpInteractorFactory create(Provider<LoginCallbacks> loginCallbacks, Provider<CredentialValidator> credentialValidator, Provider<AuthService> authService, Provider<AuthRouter> authRouter) {
        return new SignUpInteractorFactory(loginCallbacks, credentialValidator, authService, authRouter);
    }

    public static SignUpInteractor newInstance(LoginCallbacks loginCallbacks, CredentialValidator credentialValidator, AuthService authService, AuthRouter authRouter) {
        return new SignUpInteractor(loginCallbacks, credentialValidator, authService, authRouter);
    }

    @Override
    public SignUpInteractor get() {
        // Resolution order follows the argument list, from callbacks through router. Nothing is
        // cached, so each call builds a separate interactor from whatever the providers yield.
        return newInstance(loginCallbacks.get(), credentialValidator.get(), authService.get(), authRouter.get());
    }
}
