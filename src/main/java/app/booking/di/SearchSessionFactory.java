/*
 * Supplies ResetPasswordViewModel objects to Dagger. get() reads a LoginInteractor and an
 * AuthRouter from the stored providers, in that order, and passes them to construct, which just
 * calls the view model constructor; every call yields a new view model, while any sharing of the
 * two dependencies is left to their providers' scoping.
 */
package app.booking.di;

import dagger.internal.Factory;
import app.auth.flow.LoginInteractor;
import javax.inject.Provider;
import routing.AuthRouter;

public final class SearchSessionFactory implements Factory<ResetPasswordViewModel> {
  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<AuthRouter> authRouterProvider;

  public SearchSessionFactory(Provider<LoginInteractor> loginInteractorProvider,
      Provider<AuthRouter> authRouterProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
    this.authRouterProvider = authRouterProvider;
  }

  public static SearchSessionFactory create(Provider<LoginInteractor> loginInteractorProvider,
      Provider<AuthRouter> authRouterProvider) {
    return new SearchSessionFactory(loginInteractorProvider, authRouterProvider);
  }

  public static ResetPasswordViewModel construct(LoginInteractor loginInteractor,
      AuthRouter authRouter) {
    return new ResetPasswordViewModel(loginInteractor, authRouter);
  }

  @Override
  public ResetPasswordViewModel get() {
    return construct(loginInteractorProvider.get(), authRouterProvider.get());
  }
}
