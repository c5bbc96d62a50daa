package app.auth.flow;

import account.AccountView;
import af.d_2;
import routing.AuthRouter;
import navigation2.ScreenRouter;
import rh.a_2;

/**
 * Creates a new AccountAuthGate on each get(). AuthRouter and ScreenRouter are distinct types, so
 * they cannot be swapped by mistake.
 */
public final class AccountAuthGateFactory implements d_2<AccountAuthGate> {

    private final a_2<AuthRouter> authRouter;
    private final a_2<ScreenRouter> screenRouter;
    private final a_2<AccountView> accountView;

    public AccountAuthGateFactory(a_2<AuthRouter> authRouter, a_2<ScreenRouter> screenRouter, a_2<AccountView> accountView) {
        this.authRouter = authRouter;
        this.screenRouter = screenRouter;
        this.accountView = accountView;
    }

    public static AccountAuthGateFactory create(a_2<AuthRouter> authRouter, a_2<ScreenRouter> screenRouter, a_2<AccountView> accountView) {
        return new AccountAuthGateFactory(authRouter, screenRouter, accountView);
    }

    public static AccountAuthGate newInstance(AuthRouter authRouter, ScreenRouter screenRouter, AccountView accountView) {
        return new AccountAuthGate(authRouter, screenRouter, accountView);
    }

    @Override
    public AccountAuthGate get() {
        // Dependencies are fetched anew per call, in the order the constructor takes them.
        return newInstance(authRouter.get(), screenRouter.get(), accountView.get());
    }
}
