package app.auth.flow;

import af.d_2;
import app.search.util.SignInViewModel;
import routing.AuthRouter;
import rh.a_2;

/**
 * Creates a new AccountLoginEmailHandler on each get() from a SignInViewModel and an AuthRouter.
 */
public final class AccountLoginEmailHandlerFactory implements d_2<AccountLoginEmailHandler> {

    private final a_2<SignInViewModel> signInViewModel;
    private final a_2<AuthRouter> authRouter;

    public AccountLoginEmailHandlerFactory(a_2<SignInViewModel> signInViewModel, a_2<AuthRouter> authRouter) {
        this.signInViewModel = signInViewModel;
        this.authRouter = authRouter;
    }

    public static AccountLoginEmailHandlerFactory create(a_2<SignInViewModel> signInViewModel, a_2<AuthRouter> authRouter) {
        return new AccountLoginEmailHandlerFactory(signInViewModel, authRouter);
    }

    public static AccountLoginEmailHandler newInstance(SignInViewModel signInViewModel, AuthRouter authRouter) {
        return new AccountLoginEmailHandler(signInViewModel, authRouter);
    }

    @Override
    public AccountLoginEmailHandler get() {
        // Both dependencies are fetched on every call, SignInViewModel first.
        return newInstance(signInViewModel.get(), authRouter.get());
    }
}
