package app.auth.flow;

import account.CredentialValidator;
import account.auth.AuthService;
import af.d_2;
import routing.AuthRouter;
import rh.a_2;
import altevo.LoginCallbacks;

/**
 * Creates a new SignUpInteractor per get(). Unlike LoginInteractorFactory, it takes LoginCallbacks
 * rather than an AuthListener, and LoginCallbacks comes first.
 */
public final class SignUpInteractorFactory implements d_2<SignUpInteractor> {

    private final a_2<LoginCallbacks> loginCallbacks;
    private final a_2<CredentialValidator> credentialValidator;
    private final a_2<AuthService> authService;
    private final a_2<AuthRouter> authRouter;

    public SignUpInteractorFactory(a_2<LoginCallbacks> loginCallbacks, a_2<CredentialValidator> credentialValidator, a_2<AuthService> authService, a_2<AuthRouter> authRouter) {
        this.loginCallbacks = loginCallbacks;
        this.credentialValidator = credentialValidator;
        this.authService = authService;
        this.authRouter = authRouter;
    }

    public static SignUpInteractorFactory create(a_2<LoginCallbacks> loginCallbacks, a_2<CredentialValidator> credentialValidator, a_2<AuthService> authService, a_2<AuthRouter> authRouter) {
        return new SignUpInteractorFactory(loginCallbacks, credentialValidator, authService, authRouter);
    }

    public static SignUpInteractor newInstance(LoginCallbacks loginCallbacks, CredentialValidator credentialValidator, AuthService authService, AuthRouter authRouter) {
        return new SignUpInteractor(loginCallbacks, credentialValidator, authService, authRouter);
    }

    @Override
    public SignUpInteractor get() {
        // All four dependencies are fetched at call time, left to right; none is held beyond its
        // field.
        return newInstance(loginCallbacks.get(), credentialValidator.get(), authService.get(), authRouter.get());
    }
}
