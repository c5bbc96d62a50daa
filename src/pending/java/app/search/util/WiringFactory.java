package app.search.util;

import account.AccountView;
import account.CredentialValidator;
import account.links.AccountLinksComponent;
import af.d_2;
import rh.a_2;
import app.auth.flow.AccountAuthGate;
import app.environment.AppEnvironmentRepository;
import app.locale.LocaleUpdateAction;
import app.locale2.Connectivity;
import app.social3.SocialCredentialsLoader;
import app.utm.UtmParamsManager;
import auth.router.AuthRouter;
import auth.smartlock.SmartLockApi;
import auth.social.SocialLoginProviderFactory;
import altevo.AuthTracker;
import navigation2.ScreenRouter;

/**
 * Builds a new SignInViewModel on every get() and keeps no instance here. Caching, if any, is up
 * to whoever wraps this factory.
 */
public final class WiringFactory implements d_2<SignInViewModel> {
    /**
     * urlBuilderProvider yields a SmartLockApi and urlRouterProvider yields an
     * AppEnvironmentRepository. Go by the type argument, not the name.
     */
    private final a_2<AccountView> accountViewProvider;
    private final a_2<AuthTracker> authTrackerProvider;
    private final a_2<ScreenRouter> screenRouterProvider;
    private final a_2<AuthRouter> authRouterProvider;
    private final a_2<Connectivity> connectivityProvider;
    private final a_2<CredentialValidator> credentialValidatorProvider;
    private final a_2<SmartLockApi> urlBuilderProvider;
    private final a_2<SocialLoginProviderFactory> socialLoginProviderFactoryProvider;
    private final a_2<AccountLinksComponent> accountLinksComponentProvider;
    private final a_2<AppEnvironmentRepository> urlRouterProvider;
    private final a_2<UtmParamsManager> utmParamsManagerProvider;
    private final a_2<SocialCredentialsLoader> socialCredentialsLoaderProvider;
    private final a_2<LocaleUpdateAction> localeUpdateActionProvider;
    private final a_2<AccountAuthGate> accountAuthGateProvider;
    private final a_2<String> stringProvider;

    /**
     * The fifteen providers line up position by position with provideWiring and with the
     * SignInViewModel constructor. Every type differs, so a swapped pair fails to compile. Adding
     * a second parameter of an existing type would lose that guard.
     */
    public WiringFactory(a_2<AccountView> accountViewProvider, a_2<AuthTracker> authTrackerProvider, a_2<ScreenRouter> screenRouterProvider, a_2<AuthRouter> authRouterProvider, a_2<Connectivity> connectivityProvider, a_2<CredentialValidator> credentialValidatorProvider, a_2<SmartLockApi> urlBuilderProvider, a_2<SocialLoginProviderFactory> socialLoginProviderFactoryProvider, a_2<AccountLinksComponent> accountLinksComponentProvider, a_2<AppEnvironmentRepository> urlRouterProvider, a_2<UtmParamsManager> utmParamsManagerProvider, a_2<SocialCredentialsLoader> socialCredentialsLoaderProvider, a_2<LocaleUpdateAction> localeUpdateActionProvider, a_2<AccountAuthGate> accountAuthGateProvider, a_2<String> stringProvider) {
        this.accountViewProvider = accountViewProvider;
        this.authTrackerProvider = authTrackerProvider;
        this.screenRouterProvider = screenRouterProvider;
        this.authRouterProvider = authRouterProvider;
        this.connectivityProvider = connectivityProvider;
        this.credentialValidatorProvider = credentialValidatorProvider;
        this.urlBuilderProvider = urlBuilderProvider;
        this.socialLoginProviderFactoryProvider = socialLoginProviderFactoryProvider;
        this.accountLinksComponentProvider = accountLinksComponentProvider;
        this.urlRouterProvider = urlRouterProvider;
        this.utmParamsManagerProvider = utmParamsManagerProvider;
        this.socialCredentialsLoaderProvider = socialCredentialsLoaderProvider;
        this.localeUpdateActionProvider = localeUpdateActionProvider;
        this.accountAuthGateProvider = accountAuthGateProvider;
        this.stringProvider = stringProvider;
    }

    public static WiringFactory create(a_2<AccountView> accountViewProvider, a_2<AuthTracker> authTrackerProvider, a_2<ScreenRouter> screenRouterProvider, a_2<AuthRouter> authRouterProvider, a_2<Connectivity> connectivityProvider, a_2<CredentialValidator> credentialValidatorProvider, a_2<SmartLockApi> urlBuilderProvider, a_2<SocialLoginProviderFactory> socialLoginProviderFactoryProvider, a_2<AccountLinksComponent> accountLinksComponentProvider, a_2<AppEnvironmentRepository> urlRouterProvider, a_2<UtmParamsManager> utmParamsManagerProvider, a_2<SocialCredentialsLoader> socialCredentialsLoaderProvider, a_2<LocaleUpdateAction> localeUpdateActionProvider, a_2<AccountAuthGate> accountAuthGateProvider, a_2<String> stringProvider) {
        return new WiringFactory(accountViewProvider, authTrackerProvider, screenRouterProvider, authRouterProvider, connectivityProvider, credentialValidatorProvider, urlBuilderProvider, socialLoginProviderFactoryProvider, accountLinksComponentProvider, urlRouterProvider, utmParamsManagerProvider, socialCredentialsLoaderProvider, localeUpdateActionProvider, accountAuthGateProvider, stringProvider);
    }

    /**
     * Static, so the view model can be built straight from values, for example in tests, without
     * building any providers.
     */
    public static SignInViewModel provideWiring(AccountView accountView, AuthTracker authTracker, ScreenRouter screenRouter, AuthRouter authRouter, Connectivity connectivity, CredentialValidator credentialValidator, SmartLockApi urlBuilder, SocialLoginProviderFactory socialLoginProviderFactory, AccountLinksComponent accountLinksComponent, AppEnvironmentRepository urlRouter, UtmParamsManager utmParamsManager, SocialCredentialsLoader socialCredentialsLoader, LocaleUpdateAction localeUpdateAction, AccountAuthGate accountAuthGate, String string) {
        return new SignInViewModel(accountView, authTracker, screenRouter, authRouter, connectivity, credentialValidator, urlBuilder, socialLoginProviderFactory, accountLinksComponent, urlRouter, utmParamsManager, socialCredentialsLoader, localeUpdateAction, accountAuthGate, string);
    }

    @Override
    public SignInViewModel get() {
        // All fifteen providers are resolved on every call, left to right in parameter order. If
        // one throws, the providers after it are not called and no view model is built.
        return provideWiring(accountViewProvider.get(), authTrackerProvider.get(), screenRouterProvider.get(), authRouterProvider.get(), connectivityProvider.get(), credentialValidatorProvider.get(), urlBuilderProvider.get(), socialLoginProviderFactoryProvider.get(), accountLinksComponentProvider.get(), urlRouterProvider.get(), utmParamsManagerProvider.get(), socialCredentialsLoaderProvider.get(), localeUpdateActionProvider.get(), accountAuthGateProvider.get(), stringProvider.get());
    }
}
