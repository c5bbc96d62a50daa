/*
 * Creates PasswordChangeInteractor objects from an AccountView, an AuthService, a SmartLockApi and
 * a SimpleListener. The factory holds only providers. get() resolves all four and passes them to
 * newInstance, which callers can also use directly when they already have the instances.
 */
package app.auth.flow;

import account.AccountView;
import account.auth.AuthService;
import dagger.internal.Factory;
import auth.smartlock.SmartLockApi;
import javax.inject.Provider;
import altevo.SimpleListener;

public final class PasswordChangeInteractorFactory implements Factory<PasswordChangeInteractor> {

    private final Provider<AccountView> accountView;
    private final Provider<AuthService> authService;
    private final Provider<SmartLockApi> smartLockApi;
    private final Provider<SimpleListener> simpleListener;

    public PasswordChangeInteractorFactory(Provider<AccountView> accountView, Provider<AuthService> authService, Provider<SmartLockApi> smartLockApi, Provider<SimpleListener> simpleListener) {
        this.accountView = accountView;
        this.authService = authService;
        this.smartLockApi = smartLockApi;
        this.simpleListener = simpleListener;
    }

    public static PasswordChangeInteractorFactory create(Provider<AccountView> accountView, Provider<AuthService> authService, Provider<SmartLockApi> smartLockApi, Provider<SimpleListener> simpleListener) {
        return new PasswordChangeInteractorFactory(accountView, authService, smartLockApi, simpleListener);
    }

    public static PasswordChangeInteractor newInstance(AccountView accountView, AuthService authService, SmartLockApi smartLockApi, SimpleListener simpleListener) {
        return new PasswordChangeInteractor(accountView, authService, smartLockApi, simpleListener);
    }

    @Override
    public PasswordChangeInteractor get() {
        // Arguments are evaluated left to right, so the account view is fetched before the auth
        // service, the smart-lock API and the listener. A new interactor comes back on every call.
        return newInstance(accountView.get(), authService.get(), smartLockApi.get(), simpleListener.get());
    }
}
