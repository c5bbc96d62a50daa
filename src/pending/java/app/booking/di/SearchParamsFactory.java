package app.booking.di;

import app.auth.flow.AccountLoginEmailHandler;
import app.auth.flow.EmailTextHandler;
import altevo.AuthListener;
import altevo.LoginCallbacks;
import rh.a_2;
import routing.AuthRouter;

/**
 * The four caller values go straight to PasswordFlowViewModel. The other five dependencies are
 * fetched from providers on every call.
 */
public final class SearchParamsFactory {
  private final a_2<AuthListener> authListenerProvider;

  private final a_2<LoginCallbacks> loginCallbacksProvider;

  private final a_2<AuthRouter> authRouterProvider;

  private final a_2<EmailTextHandler> emailTextHandlerProvider;

  private final a_2<AccountLoginEmailHandler> accountLoginEmailHandlerProvider;

  public SearchParamsFactory(a_2<AuthListener> authListenerProvider,
      a_2<LoginCallbacks> loginCallbacksProvider, a_2<AuthRouter> authRouterProvider,
      a_2<EmailTextHandler> emailTextHandlerProvider, a_2<AccountLoginEmailHandler> accountLoginEmailHandlerProvider) {
    this.authListenerProvider = authListenerProvider;
    this.loginCallbacksProvider = loginCallbacksProvider;
    this.authRouterProvider = authRouterProvider;
    this.emailTextHandlerProvider = emailTextHandlerProvider;
    this.accountLoginEmailHandlerProvider = accountLoginEmailHandlerProvider;
  }

  public static SearchParamsFactory create(a_2<AuthListener> authListenerProvider,
      a_2<LoginCallbacks> loginCallbacksProvider, a_2<AuthRouter> authRouterProvider,
      a_2<EmailTextHandler> emailTextHandlerProvider, a_2<AccountLoginEmailHandler> accountLoginEmailHandlerProvider) {
    return new SearchParamsFactory(authListenerProvider, loginCallbacksProvider, authRouterProvider, emailTextHandlerProvider, accountLoginEmailHandlerProvider);
  }

  /**
   * The String and boolean parameters alternate, and swapping either pair still compiles. Their
   * order must match the PasswordFlowViewModel constructor exactly.
   */
  public static PasswordFlowViewModel construct(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag,
      AuthListener authListener, LoginCallbacks loginCallbacks, AuthRouter authRouter,
      EmailTextHandler emailTextHandler, AccountLoginEmailHandler accountLoginEmailHandler) {
    return new PasswordFlowViewModel(firstValue, firstFlag, secondValue, secondFlag, authListener, loginCallbacks, authRouter, emailTextHandler, accountLoginEmailHandler);
  }

  /**
   * Each call builds a new view model and reads all five providers again.
   */
  public PasswordFlowViewModel createParams(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag) {
    return construct(firstValue, firstFlag, secondValue, secondFlag, authListenerProvider.get(), loginCallbacksProvider.get(), authRouterProvider.get(), emailTextHandlerProvider.get(), accountLoginEmailHandlerProvider.get());
  }
}
