package app.auth.flow;

import account.CredentialValidator;
import account.auth.AuthService;
import af.d_2;
import routing.AuthRouter;
import rh.a_2;
import altevo.AuthListener;

/**
 * Creates a new LoginInteractor per get(). It takes the same AuthService and CredentialValidator
 * as SignUpInteractorFactory, but an AuthListener instead of LoginCallbacks, with AuthRouter
 * first.
 */
public final class LoginInteractorFactory implements d_2<LoginInteractor> {

    private final a_2<AuthRouter> authRouter;
    private final a_2<AuthListener> authListener;
    private final a_2<AuthService> authService;
    private final a_2<CredentialValidator> credentialValidator;

    public LoginInteractorFactory(a_2<AuthRouter> authRouter, a_2<AuthListener> authListener, a_2<AuthService> authService, a_2<CredentialValidator> credentialValidator) {
        this.authRouter = authRouter;
        this.authListener = authListener;
        this.authService = authService;
        this.credentialValidator = credentialValidator;
    }

    public static LoginInteractorFactory create(a_2<AuthRouter> authRouter, a_2<AuthListener> authListener, a_2<AuthService> authService, a_2<CredentialValidator> credentialValidator) {
        return new LoginInteractorFactory(authRouter, authListener, authService, credentialValidator);
    }

    /**
     * Argument order differs from SignUpInteractor's. Every type is distinct, so a mismatch fails
     * to compile rather than swapping values.
     */
    public static LoginInteractor newInstance(AuthRouter authRouter, AuthListener authListener, AuthService authService, CredentialValidator credentialValidator) {
        return new LoginInteractor(authRouter, authListener, authService, credentialValidator);
    }

    @Override
    public LoginInteractor get() {
        return newInstance(authRouter.get(), authListener.get(), authService.get(), credentialValidator.get());
    }
}
