/*
 * Builds the onboarding dialog's view model by hand from a ProfileDeps. It hands the dialog a
 * factory whose lambda pulls each constructor argument from those dependencies.
 */
package onboarding.di

import app.fragment.ViewModelFactory
import onboarding.OnboardingViewModel
import onboarding2.OnboardingDialogFragment
import profile.ProfileDeps

/**
 * The onboarding dialog's graph, built on the dependencies of the host that shows it: the factory
 * of the dialog's view model, each of whose parts the application graph holds.
 */
class DaggerComponent private constructor(private val parentProfileDeps: ProfileDeps) {

    /**
     * This must run before the dialog asks for its view model, because the factory is only set
     * here. createViewModel runs only when the factory calls the lambda, not during inject itself.
     */
    fun inject(target: OnboardingDialogFragment) {
        target.viewModelFactory = ViewModelFactory(OnboardingViewModel::class.java) { createViewModel() }
    }

    /**
     * The arguments are positional, so their order must match OnboardingViewModel's constructor.
     * Each getter is called again every time the factory builds a view model.
     */
    private fun createViewModel(): OnboardingViewModel = OnboardingViewModel(
        parentProfileDeps.getAppNavigator(),
        parentProfileDeps.getOnboardingRepository(),
        parentProfileDeps.getResourceProvider(),
        parentProfileDeps.getClearGeolocationAction(),
        parentProfileDeps.getDetectCountryAction(),
        parentProfileDeps.getAvailableLanguagesSource(),
        parentProfileDeps.getAvailableCurrenciesSource(),
        parentProfileDeps.getCurrencySignSource(),
        parentProfileDeps.getAppEnvironmentRepository(),
        parentProfileDeps.getLocalizationSettingSupplier(),
        parentProfileDeps.getLocaleSettingSupplier(),
        parentProfileDeps.getLocalizationSettingsRepository(),
        parentProfileDeps.getLocalizationSettingsGateway(),
        parentProfileDeps.getClearLocalizationAction(),
        parentProfileDeps.getOnboardingAnalytics(),
        parentProfileDeps.getPushNotificationSettings(),
        parentProfileDeps.getNotificationsInteractor(),
        parentProfileDeps.appLogger(),
        parentProfileDeps.getIconResources(),
    )

    /**
     * The constructor is private, so a call such as DaggerComponent(deps) from outside resolves to
     * this invoke, which builds the component with those dependencies.
     */
    companion object {
        operator fun invoke(parentProfileDeps: ProfileDeps): DaggerComponent = DaggerComponent(parentProfileDeps)
    }
}
