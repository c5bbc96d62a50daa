/*
 * Supplies AccountAuthGate objects to Dagger. The constructor or create() stores three providers.
 * Each get() then pulls one AuthRouter, ScreenRouter and AccountView from them and hands them to
 * newInstance, which calls the gate constructor directly.
 */
package app.auth.flow;

import account.AccountView;
import dagger.internal.Factory;
import routing.AuthRouter;
import navigation2.ScreenRouter;
import javax.inject.Provider;

public final class AccountAuthGateFactory implements Factory<AccountAuthGate> {

    private final Provider<AuthRouter> authRouter;
    private final Provider<ScreenRouter> screenRouter;
    private final Provider<AccountView> accountView;

    public AccountAuthGateFactory(Provider<AuthRouter> authRouter, Provider<ScreenRouter> screenRouter, Provider<AccountView> accountView) {
        this.authRouter = authRouter;
        this.screenRouter = screenRouter;
        this.accountView = accountView;
    }

    public static AccountAuthGateFactory create(Provider<AuthRouter> authRouter, Provider<ScreenRouter> screenRouter, Provider<AccountView> accountView) {
        return new AccountAuthGateFactory(authRouter, screenRouter, accountView);
    }

    public static AccountAuthGate newInstance(AuthRouter authRouter, ScreenRouter screenRouter, AccountView accountView) {
        return new AccountAuthGate(authRouter, screenRouter, accountView);
    }

    @Override
    public AccountAuthGate get() {
        // Providers are read on every call, not in the constructor, so each get() builds a new
        // gate from whatever the providers return at that moment.
        return newInstance(authRouter.get(), screenRouter.get(), accountView.get());
    }
}
