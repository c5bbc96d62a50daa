package app.auth.flow;

import account.AccountView;
import account.CredentialValidator;
import account.auth.AuthService;
import af.d_2;
import routing.AuthRouter;
import rh.a_2;
import altevo.AuthListener;

/**
 * Creates a new PasswordRecoveryInteractor on every get(); nothing is kept between calls.
 */
public final class PasswordRecoveryInteractorFactory implements d_2<PasswordRecoveryInteractor> {

    private final a_2<CredentialValidator> credentialValidator;
    private final a_2<AuthService> authService;
    private final a_2<AccountView> accountView;
    private final a_2<AuthListener> authListener;
    private final a_2<AuthRouter> authRouter;

    public PasswordRecoveryInteractorFactory(a_2<CredentialValidator> credentialValidator, a_2<AuthService> authService, a_2<AccountView> accountView, a_2<AuthListener> authListener, a_2<AuthRouter> authRouter) {
        this.credentialValidator = credentialValidator;
        this.authService = authService;
        this.accountView = accountView;
        this.authListener = authListener;
        this.authRouter = authRouter;
    }

    public static PasswordRecoveryInteractorFactory create(a_2<CredentialValidator> credentialValidator, a_2<AuthService> authService, a_2<AccountView> accountView, a_2<AuthListener> authListener, a_2<AuthRouter> authRouter) {
        return new PasswordRecoveryInteractorFactory(credentialValidator, authService, accountView, authListener, authRouter);
    }

    /**
     * Builds directly from resolved values. Argument order must match the
     * PasswordRecoveryInteractor constructor; all five types differ, so a swap fails to compile.
     */
    public static PasswordRecoveryInteractor newInstance(CredentialValidator credentialValidator, AuthService authService, AccountView accountView, AuthListener authListener, AuthRouter authRouter) {
        return new PasswordRecoveryInteractor(credentialValidator, authService, accountView, authListener, authRouter);
    }

    @Override
    public PasswordRecoveryInteractor get() {
        // Dependencies are fetched at call time, in argument order from left to right.
        return newInstance(credentialValidator.get(), authService.get(), accountView.get(), authListener.get(), authRouter.get());
    }
}
