package app.booking.di;

import af.d_2;
import app.auth.flow.LoginInteractor;
import rh.a_2;
import routing.AuthRouter;

/**
 * Every get() returns a new ResetPasswordViewModel with a freshly fetched LoginInteractor and
 * AuthRouter. Callers that need one shared instance must keep it themselves.
 */
public final class SearchSessionFactory implements d_2<ResetPasswordViewModel> {
  private final a_2<LoginInteractor> loginInteractorProvider;

  private final a_2<AuthRouter> authRouterProvider;

  public SearchSessionFactory(a_2<LoginInteractor> loginInteractorProvider,
      a_2<AuthRouter> authRouterProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
    this.authRouterProvider = authRouterProvider;
  }

  public static SearchSessionFactory create(a_2<LoginInteractor> loginInteractorProvider,
      a_2<AuthRouter> authRouterProvider) {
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
