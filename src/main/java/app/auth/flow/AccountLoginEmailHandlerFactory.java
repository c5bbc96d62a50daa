/*
 * Builds an AccountLoginEmailHandler from a SignInViewModel and an AuthRouter. get() resolves both
 * providers and passes them to newInstance, which callers outside Dagger can also use with
 * instances they already hold.
 */
package app.auth.flow;

import dagger.internal.Factory;
import app.search.util.SignInViewModel;
import routing.AuthRouter;
import javax.inject.Provider;

public final class AccountLoginEmailHandlerFactory implements Factory<AccountLoginEmailHandler> {

    private final Provider<SignInViewModel> signInViewModel;
    private final Provider<AuthRouter> authRouter;

    public AccountLoginEmailHandlerFactory(Provider<SignInViewModel> signInViewModel, Provider<AuthRouter> authRouter) {
        this.signInViewModel = signInViewModel;
        this.authRouter = authRouter;
    }

    public static AccountLoginEmailHandlerFactory create(Provider<SignInViewModel> signInViewModel, Provider<AuthRouter> authRouter) {
        return new AccountLoginEmailHandlerFactory(signInViewModel, authRouter);
    }

    public static AccountLoginEmailHandler newInstance(SignInViewModel signInViewModel, AuthRouter authRouter) {
        return new AccountLoginEmailHandler(signInViewModel, authRouter);
    }

    @Override
    public AccountLoginEmailHandler get() {
        // Each call yields a new handler, and this factory caches nothing between calls.
        return newInstance(signInViewModel.get(), authRouter.get());
    }
}
