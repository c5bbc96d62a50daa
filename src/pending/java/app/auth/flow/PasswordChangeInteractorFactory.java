package app.auth.flow;

import account.AccountView;
import account.auth.AuthService;
import af.d_2;
import auth.smartlock.SmartLockApi;
import rh.a_2;
import altevo.SimpleListener;

/**
 * Creates a new PasswordChangeInteractor per get(). It takes a SmartLockApi and a SimpleListener
 * but, unlike the recovery and login factories, no CredentialValidator or AuthRouter.
 */
public final class PasswordChangeInteractorFactory implements d_2<PasswordChangeInteractor> {

    private final a_2<AccountView> accountView;
    private final a_2<AuthService> authService;
    private final a_2<SmartLockApi> smartLockApi;
    private final a_2<SimpleListener> simpleListener;

    public PasswordChangeInteractorFactory(a_2<AccountView> accountView, a_2<AuthService> authService, a_2<SmartLockApi> smartLockApi, a_2<SimpleListener> simpleListener) {
        this.accountView = accountView;
        this.authService = authService;
        this.smartLockApi = smartLockApi;
        this.simpleListener = simpleListener;
    }

    public static PasswordChangeInteractorFactory create(a_2<AccountView> accountView, a_2<AuthService> authService, a_2<SmartLockApi> smartLockApi, a_2<SimpleListener> simpleListener) {
        return new PasswordChangeInteractorFactory(accountView, authService, smartLockApi, simpleListener);
    }

    public static PasswordChangeInteractor newInstance(AccountView accountView, AuthService authService, SmartLockApi smartLockApi, SimpleListener simpleListener) {
        return new PasswordChangeInteractor(accountView, authService, smartLockApi, simpleListener);
    }

    @Override
    public PasswordChangeInteractor get() {
        // Dependencies are fetched at call time, in constructor order.
        return newInstance(accountView.get(), authService.get(), smartLockApi.get(), simpleListener.get());
    }
}
