/*
 * Builds PasswordFlowViewModel objects that need values known only at the call site as well as
 * dependencies from the graph. It is not a Dagger Factory itself: SearchParamsFactoryImpl wraps it
 * and forwards its own create calls to createParams. Five providers, for AuthListener,
 * LoginCallbacks, AuthRouter, EmailTextHandler and AccountLoginEmailHandler, are stored at
 * construction and queried on each createParams call, and the caller's two strings and two flags
 * come first in the arguments passed to construct.
 */
package app.booking.di;

import app.auth.flow.AccountLoginEmailHandler;
import app.auth.flow.EmailTextHandler;
import altevo.AuthListener;
import altevo.LoginCallbacks;
import javax.inject.Provider;
import routing.AuthRouter;

public final class SearchParamsFactory {
  private final Provider<AuthListener> authListenerProvider;

  private final Provider<LoginCallbacks> loginCallbacksProvider;

  private final Provider<AuthRouter> authRouterProvider;

  private final Provider<EmailTextHandler> emailTextHandlerProvider;

  private final Provider<AccountLoginEmailHandler> accountLoginEmailHandlerProvider;

  public SearchParamsFactory(Provider<AuthListener> authListenerProvider,
      Provider<LoginCallbacks> loginCallbacksProvider, Provider<AuthRouter> authRouterProvider,
      Provider<EmailTextHandler> emailTextHandlerProvider, Provider<AccountLoginEmailHandler> accountLoginEmailHandlerProvider) {
    this.authListenerProvider = authListenerProvider;
    this.loginCallbacksProvider = loginCallbacksProvider;
    this.authRouterProvider = authRouterProvider;
    this.emailTextHandlerProvider = emailTextHandlerProvider;
    this.accountLoginEmailHandlerProvider = accountLoginEmailHandlerProvider;
  }

  public static SearchParamsFactory create(Provider<AuthListener> authListenerProvider,
      Provider<LoginCallbacks> loginCallbacksProvider, Provider<AuthRouter> authRouterProvider,
      Provider<EmailTextHandler> emailTextHandlerProvider, Provider<AccountLoginEmailHandler> accountLoginEmailHandlerProvider) {
    return new SearchParamsFactory(authListenerProvider, loginCallbacksProvider, authRouterProvider, emailTextHandlerProvider, accountLoginEmailHandlerProvider);
  }

  /**
   * The four caller values go in the order string, flag, string, flag; swapping the two strings or
   * the two flags still compiles but hands the view model the wrong values.
   */
  public static PasswordFlowViewModel construct(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag,
      AuthListener authListener, LoginCallbacks loginCallbacks, AuthRouter authRouter,
      EmailTextHandler emailTextHandler, AccountLoginEmailHandler accountLoginEmailHandler) {
    return new PasswordFlowViewModel(firstValue, firstFlag, secondValue, secondFlag, authListener, loginCallbacks, authRouter, emailTextHandler, accountLoginEmailHandler);
  }

  public PasswordFlowViewModel createParams(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag) {
    // Each call reads all five providers afresh and returns a new view model.
    return construct(firstValue, firstFlag, secondValue, secondFlag, authListenerProvider.get(), loginCallbacksProvider.get(), authRouterProvider.get(), emailTextHandlerProvider.get(), accountLoginEmailHandlerProvider.get());
  }
}
