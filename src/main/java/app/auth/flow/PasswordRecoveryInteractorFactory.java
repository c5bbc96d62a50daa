/*
 * Builds PasswordRecoveryInteractor objects from five dependencies. Its order differs from the
 * other auth factories: validator, service, account view, listener, router. The constructor,
 * create(), newInstance and get() all keep that same order, which matches the
 * PasswordRecoveryInteractor constructor.
 */
package app.auth.flow;

import account.AccountView;
import account.CredentialValidator;
import account.auth.AuthService;
import dagger.internal.Factory;
import routing.AuthRouter;
import javax.inject.Provider;
import altevo.AuthListener;

public final class PasswordRecoveryInteractorFactory implements Factory<PasswordRecoveryInteractor> {

    private final Provider<CredentialValidator> credentialValidator;
    private final Provider<AuthService> authService;
    private final Provider<AccountView> accountView;
    private final Provider<AuthListener> authListener;
    private final Provider<AuthRouter> authRouter;

    /**
     * Parameters are stored one to one, and no provider is resolved yet, so building this factory
     * constructs none of its dependencies.
     */
    public PasswordRecoveryInteractorFactory(Provider<CredentialValidator> credentialValidator, Provider<AuthService> authService, Provider<AccountView> accountView, Provider<AuthListener> authListener, Provider<AuthRouter> authRouter) {
        this.credentialValidator = credentialValidator;
        this.authService = authService;
        this.accountView = accountView;
        this.authListener = authListener;
        this.authRouter = authRouter;
    }

    public static PasswordRecoveryInteractorFactory create(Provider<CredentialValidator> credentialValidator, Provider<AuthService> authService, Provider<AccountView> accountView, Provider<AuthListener> authListener, Provider<AuthRouter> authRouter) {
        return new PasswordRecoveryInteractorFactory(credentialValidator, authService, accountView, authListener, authRouter);
    }

    public static PasswordRecoveryInteractor newInstance(CredentialValidator credentialValidator, AuthService authService, AccountView accountView, AuthListener authListener, AuthRouter authRouter) {
        return new PasswordRecoveryInteractor(credentialValidator, authService, accountView, authListener, authRouter);
    }

    @Override
    public PasswordRecoveryInteractor get() {
        // Each call resolves all five providers, credential validator first and router last, and
        // returns a new interactor built from them.
        return newInstance(credentialValidator.get(), authService.get(), accountView.get(), authListener.get(), authRouter.get());
    }
}
