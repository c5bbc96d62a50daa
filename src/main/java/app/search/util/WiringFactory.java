/*
 * Assembles a SignInViewModel from fifteen inputs. They are the account view, auth tracker, screen
 * and auth routers, connectivity, credential validator, SmartLockApi, social login factory,
 * account links component, environment repository, UTM manager, social credentials loader, locale
 * update action, auth gate and a string. get() resolves every provider in constructor order and
 * passes the values to provideWiring. provideWiring calls the SignInViewModel constructor, so each
 * get() yields a new view model.
 */
package app.search.util;

import account.AccountView;
import account.CredentialValidator;
import accountlinks.AccountLinksComponent;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.auth.flow.AccountAuthGate;
import environment.AppEnvironmentRepository;
import app.locale.LocaleUpdateAction;
import app.locale2.Connectivity;
import app.social3.SocialCredentialsLoader;
import utm.UtmParamsManager;
import routing.AuthRouter;
import auth.smartlock.SmartLockApi;
import auth.social.SocialLoginProviderFactory;
import altevo.AuthTracker;
import navigation2.ScreenRouter;

/**
 * Keeps only providers, so building the factory touches none of its inputs; they are first read
 * when get() runs.
 */
public final class WiringFactory implements Factory<SignInViewModel> {
    private final Provider<AccountView> accountViewProvider;
    private final Provider<AuthTracker> authTrackerProvider;
    private final Provider<ScreenRouter> screenRouterProvider;
    private final Provider<AuthRouter> authRouterProvider;
    private final Provider<Connectivity> connectivityProvider;
    private final Provider<CredentialValidator> credentialValidatorProvider;
    /**
     * The field name and type differ: urlBuilderProvider supplies a SmartLockApi.
     */
    private final Provider<SmartLockApi> urlBuilderProvider;
    private final Provider<SocialLoginProviderFactory> socialLoginProviderFactoryProvider;
    private final Provider<AccountLinksComponent> accountLinksComponentProvider;
    /**
     * urlRouterProvider supplies an AppEnvironmentRepository.
     */
    private final Provider<AppEnvironmentRepository> urlRouterProvider;
    private final Provider<UtmParamsManager> utmParamsManagerProvider;
    private final Provider<SocialCredentialsLoader> socialCredentialsLoaderProvider;
    private final Provider<LocaleUpdateAction> localeUpdateActionProvider;
    private final Provider<AccountAuthGate> accountAuthGateProvider;
    /**
     * The only String input; it is passed last to the SignInViewModel constructor.
     */
    private final Provider<String> stringProvider;

    /**
     * All fifteen parameter types differ. If the order drifts between the constructor, create,
     * provideWiring and get, the compiler reports it rather than silently swapping two values.
     */
    public WiringFactory(Provider<AccountView> accountViewProvider, Provider<AuthTracker> authTrackerProvider, Provider<ScreenRouter> screenRouterProvider, Provider<AuthRouter> authRouterProvider, Provider<Connectivity> connectivityProvider, Provider<CredentialValidator> credentialValidatorProvider, Provider<SmartLockApi> urlBuilderProvider, Provider<SocialLoginProviderFactory> socialLoginProviderFactoryProvider, Provider<AccountLinksComponent> accountLinksComponentProvider, Provider<AppEnvironmentRepository> urlRouterProvider, Provider<UtmParamsManager> utmParamsManagerProvider, Provider<SocialCredentialsLoader> socialCredentialsLoaderProvider, Provider<LocaleUpdateAction> localeUpdateActionProvider, Provider<AccountAuthGate> accountAuthGateProvider, Provider<String> stringProvider) {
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

    /**
     * Static twin of the constructor, taking the same fifteen providers in the same order.
     */
    public static WiringFactory create(Provider<AccountView> accountViewProvider, Provider<AuthTracker> authTrackerProvider, Provider<ScreenRouter> screenRouterProvider, Provider<AuthRouter> authRouterProvider, Provider<Connectivity> connectivityProvider, Provider<CredentialValidator> credentialValidatorProvider, Provider<SmartLockApi> urlBuilderProvider, Provider<SocialLoginProviderFactory> socialLoginProviderFactoryProvider, Provider<AccountLinksComponent> accountLinksComponentProvider, Provider<AppEnvironmentRepository> urlRouterProvider, Provider<UtmParamsManager> utmParamsManagerProvider, Provider<SocialCredentialsLoader> socialCredentialsLoaderProvider, Provider<LocaleUpdateAction> localeUpdateActionProvider, Provider<AccountAuthGate> accountAuthGateProvider, Provider<String> stringProvider) {
        return new WiringFactory(accountViewProvider, authTrackerProvider, screenRouterProvider, authRouterProvider, connectivityProvider, credentialValidatorProvider, urlBuilderProvider, socialLoginProviderFactoryProvider, accountLinksComponentProvider, urlRouterProvider, utmParamsManagerProvider, socialCredentialsLoaderProvider, localeUpdateActionProvider, accountAuthGateProvider, stringProvider);
    }

    /**
     * Static, so a caller that already holds the fifteen values can build the view model without
     * any providers.
     */
    public static SignInViewModel provideWiring(AccountView accountView, AuthTracker authTracker, ScreenRouter screenRouter, AuthRouter authRouter, Connectivity connectivity, CredentialValidator credentialValidator, SmartLockApi urlBuilder, SocialLoginProviderFactory socialLoginProviderFactory, AccountLinksComponent accountLinksComponent, AppEnvironmentRepository urlRouter, UtmParamsManager utmParamsManager, SocialCredentialsLoader socialCredentialsLoader, LocaleUpdateAction localeUpdateAction, AccountAuthGate accountAuthGate, String string) {
        return new SignInViewModel(accountView, authTracker, screenRouter, authRouter, connectivity, credentialValidator, urlBuilder, socialLoginProviderFactory, accountLinksComponent, urlRouter, utmParamsManager, socialCredentialsLoader, localeUpdateAction, accountAuthGate, string);
    }

    @Override
    public SignInViewModel get() {
        // Java evaluates arguments left to right, so if one provider throws, the providers after
        // it are not read. None of the results is kept.
        return provideWiring(accountViewProvider.get(), authTrackerProvider.get(), screenRouterProvider.get(), authRouterProvider.get(), connectivityProvider.get(), credentialValidatorProvider.get(), urlBuilderProvider.get(), socialLoginProviderFactoryProvider.get(), accountLinksComponentProvider.get(), urlRouterProvider.get(), utmParamsManagerProvider.get(), socialCredentialsLoaderProvider.get(), localeUpdateActionProvider.get(), accountAuthGateProvider.get(), stringProvider.get());
    }
}
