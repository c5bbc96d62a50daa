/*
 * Runs the settings screen: it wires three view models (notifications, account links and regional
 * settings) to toggles, selectors, pickers, a progress bar and error snackbars. The view models
 * come from Dagger providers, and a component found by walking up the parent fragments, then the
 * activity, then the application injects those providers. Injection in onPreCreate must run before
 * any lazy view model property is first read, because the factories call the injected providers.
 * onViewCreated then sets up the toolbar, installs click actions and subscribes observers.
 * Activity results are forwarded to the account-links model.
 */
package app.injection6

import account.social.AccountLinkInfo
import accountlinks.AccountLinksViewModel
import accountlinks.NotificationsSettingsViewModel
import accountlinks.RegionalSettingsViewModel
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import app.accountlinks.ui.getSocialNetworkName
import app.common.text.asString
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import language.Language
import app.booking4.openLink
import app.picker.showCountryPicker
import app.picker.showCurrencyPicker
import app.picker.showLanguagePicker
import app.picker.showThemePicker
import app.profile2.Profile
import app.settings.di.SettingsComponent
import settings.SettingsDependencies
import app.ui.ErrorUtils
import app.ui.setClickAction
import app.ui.showSnackbarText
import app.ui.toNightModeValue
import app.ui.zip
import app.ui.zipNonNull
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import app.ids.R
import ru.zenvinex.app.databinding.FragmentSettingsBinding
import ru.zenvinex.core.main.model.AppTheme
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.utils.DaggerUtils
import account.settings.AccountLinksError
import app.settings.state.SettingCurrencyViewState
import app.settings.state.SettingsAction
import app.settings.state.SettingsLocalizationViewState

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * Read only through the create functions passed to ViewModelFactory, so the field must be
     * injected before settingsViewModel is first accessed, or lateinit access throws.
     */
    @Inject
    internal lateinit var settingsViewModelProvider: Provider<NotificationsSettingsViewModel>

    @Inject
    lateinit var socialNetworkSettingsViewModelProvider: Provider<AccountLinksViewModel>

    @Inject
    internal lateinit var localizationSettingsViewModelProvider: Provider<RegionalSettingsViewModel>

    override val className: String = "settings"

    /**
     * Built on first access, which happens in initViews and bindObservers, after onPreCreate has
     * injected the providers.
     */
    private val settingsViewModel: NotificationsSettingsViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(NotificationsSettingsViewModel::class.java, ::createSettingsViewModel),
            NotificationsSettingsViewModel::class.java,
        )
    }
    private val socialNetworkSettingsViewModel: AccountLinksViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(AccountLinksViewModel::class.java, ::createSocialNetworkViewModel),
            AccountLinksViewModel::class.java,
        )
    }
    private val localizationSettingsViewModel: RegionalSettingsViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(RegionalSettingsViewModel::class.java, ::createLocalizationViewModel),
            RegionalSettingsViewModel::class.java,
        )
    }

    /**
     * Created lazily by the first inject call; building it walks the fragment hierarchy, so the
     * fragment must already be attached.
     */
    private val component by lazy { createComponent() }

    /**
     * Bound from requireView, so it is usable only while the fragment has a view; the observers
     * and click actions below depend on that.
     */
    private val binding: FragmentSettingsBinding by viewBinding { fragment ->
        FragmentSettingsBinding.bind(fragment.requireView())
    }

    override fun onPreCreate() {
        component.inject(this)
    }

    /**
     * The account-links model gets each result before the base class handles it, so it can react
     * to the request codes it uses.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialNetworkSettingsViewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()
        bindObservers()
    }

    private fun setupToolbar() {
        binding.toolbar.setupToolbar(enableArrowUp = true)
    }

    private fun bindObservers() {
        observe(localizationSettingsViewModel.countryCurrencyItems, ::handleLocalizationState)

        observe(localizationSettingsViewModel.languageChange, ::showAppLanguageSelector)

        observe(localizationSettingsViewModel.countryChange, ::showAppCountrySelector)

        observe(localizationSettingsViewModel.currencies, ::showAppCurrencySelector)

        observe(settingsViewModel.themeState, ::handleChangeTheme)

        observe(settingsViewModel.profileLoaded, ::handleServiceNotificationEnabled)

        observe(settingsViewModel.campaignPushesEnabled, binding.marketingPushesToggle::setChecked)

        observe(settingsViewModel.bookingPushesEnabled, binding.bookingPushesToggle::setChecked)

        observe(settingsViewModel.roamingOrdersEnabled, binding.roamingOrders.toggle::setChecked)

        observeNullable(socialNetworkSettingsViewModel.networkLinks, ::handleAccountLinks)

        observe(socialNetworkSettingsViewModel.errorMessages, ::handleSocialNetworkError)

        // The progress bar shows while any of the three models reports loading. For example,
        // (false, true, false) combines to true, and the bar stays visible until every flag is
        // false.
        observe(
            zipNonNull(
                settingsViewModel.isLoading,
                socialNetworkSettingsViewModel.loading,
                localizationSettingsViewModel.loading,
            ).map { (isLoading, isSocialNetworkSettingViewServiceLoading, isLocalizationLoading) ->
                isLoading || isSocialNetworkSettingViewServiceLoading || isLocalizationLoading
            },
            ::setProgressVisible,
        )

        // The three values can be null. They are passed on as they are and renderMarketingState
        // treats null as disabled.
        zip(
            settingsViewModel.marketingPushesEnabled,
            settingsViewModel.profileState,
            settingsViewModel.marketingEmailEnabled,
        ).observe(viewLifecycleOwner) {
            renderMarketingState(it.first, it.second, it.third)
        }

        // profileLoaded has a second subscriber, handleServiceNotificationEnabled. That one drives
        // the booking push rows, and this one drives the change-password row.
        observe(settingsViewModel.profileLoaded) {
            binding.changePassword.isVisible = it
        }

        observeViewLifecycle(settingsViewModel.errorEvent, ::renderSettingsErrors)

        observe(localizationSettingsViewModel.errors, ::renderErrorObserve)

        observe(localizationSettingsViewModel.enabled, ::renderCountryLocalization)
    }

    /**
     * The callbacks are reassigned on every emission, and a null list from observeNullable is
     * rendered as an empty list.
     */
    private fun handleAccountLinks(socialNetworkLinks: List<AccountLinkInfo>?) {
        binding.socialNetworkSettings.run {
            onLinkClicked = ::onLinkClicked
            onUnlinkClicked = { socialNetworkSettingsViewModel.onUnlinkRequested(it) }
            onProfileClicked = ::onProfileClicked
            setItems(socialNetworkLinks.orEmpty())
        }
    }

    private fun onLinkClicked(socialNetwork: AccountLinkInfo) {
        socialNetworkSettingsViewModel.onLinkRequested(this, socialNetwork)
    }

    /**
     * If the fragment is detached, context is null and the click does nothing.
     */
    private fun onProfileClicked(link: String) {
        context?.let { context ->
            context.openLink(link)
        }
    }

    private fun initViews() {
        binding.themeSetting.setOnClickListener(::openThemeDialog)

        binding.marketingEmailContainer
            .setClickAction(settingsViewModel::toggleNewsletter)

        binding.vallaNexContainer
            .setClickAction(settingsViewModel::toggleCampaignPushes)

        binding.bookingPushContainer
            .setClickAction(settingsViewModel::toggleRoamingOrders)

        binding.roamingOrders.container
            .setClickAction(settingsViewModel::saveRoamingOrdersSetting)

        binding.changePassword
            .setClickAction(settingsViewModel::changePassword)
    }

    /**
     * If ErrorUtils yields no info or no message, no snackbar is shown.
     */
    private fun renderErrorObserve(error: Throwable) {
        ErrorUtils.toErrorInfo(this, error)?.message?.let { showError(it) }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    private fun renderMarketingState(
        isMarketingPushesEnabled: Boolean?,
        profile: Profile?,
        isMarketingEmailEnabled: Boolean?,
    ) {
        val isEmailState = !profile?.email.isNullOrBlank() && isMarketingEmailEnabled == true

        // The section title stays visible if either row is visible. With pushes null and
        // isEmailState true, only the title and the email row show.
        binding.marketingTitle.isVisible = isMarketingPushesEnabled == true || isEmailState

        binding.marketingEmailContainer.isVisible = isEmailState

        binding.vallaNexContainer.isVisible = isMarketingPushesEnabled == true

        // The toggle state comes from the profile, not from the email flag, and it falls back to
        // unchecked when there is no profile.
        binding.marketingEmailToggle.isChecked = profile?.subscribedToNewsletter ?: false
    }

    private fun renderSettingsErrors(throwable: Throwable) {
        ErrorUtils.toErrorInfo(this, throwable)?.message?.let(::showError)
    }

    /**
     * Each emission rewrites all three selector texts and replaces their click listeners. That way
     * a tap dispatches through the latest state's actionDispatcher and not through a stale one.
     * Each emission also asks the account-links model to refresh.
     */
    private fun handleLocalizationState(state: SettingsLocalizationViewState) {
        binding.localizationLanguage.selectorText = state.selectedLanguage.asString(requireContext())
        binding.localizationCountry.selectorText = state.selectedCountry.asString(requireContext())
        binding.localizationCurrency.selectorText = state.selectedCurrency.asString(requireContext())
        socialNetworkSettingsViewModel.updateSocialNetworks()

        binding.localizationLanguage.setOnClickListener { state.actionDispatcher(SettingsAction.LanguageAction) }
        binding.localizationCurrency.setOnClickListener { state.actionDispatcher(SettingsAction.CurrencyAction) }
        binding.localizationCountry.setOnClickListener { state.actionDispatcher(SettingsAction.CountryAction) }
    }

    private fun renderCountryLocalization(show: Boolean) {
        binding.localizationCountry.isVisible = show
    }

    /**
     * setDefaultNightMode applies to the whole app, not just this screen; the selector label is
     * updated to match.
     */
    private fun handleChangeTheme(theme: AppTheme) {
        AppCompatDelegate.setDefaultNightMode(toNightModeValue(theme))

        binding.themeSetting.selectorText = getString(theme.getThemeTitle())
    }

    /**
     * isLink selects the link or unlink failure text, and both texts include the social network
     * name taken from the error payload.
     */
    private fun handleSocialNetworkError(error: AccountLinksError) {
        val socialName = getSocialNetworkName(error.payload, requireContext())

        val errorMessage = if (error.isLink) {
            getString(R.string.link_social_network_default_error, socialName)
        } else {
            getString(R.string.unlink_social_network_default_error, socialName)
        }

        showError(errorMessage)
    }

    private fun showError(errorMessage: String) {
        view.showSnackbarText(errorMessage, R.color.error)
    }

    private fun createSettingsViewModel(): NotificationsSettingsViewModel {
        return settingsViewModelProvider.get()
    }

    private fun createSocialNetworkViewModel(): AccountLinksViewModel {
        return socialNetworkSettingsViewModelProvider.get()
    }

    private fun createLocalizationViewModel(): RegionalSettingsViewModel {
        return localizationSettingsViewModelProvider.get()
    }

    // Looks for the dependencies provider in the parent fragments, then in the activity and the application
    private fun createComponent(): SettingsComponent {
        // The loop walks up parentFragment until it finds an ancestor that implements the provider
        // or runs out of ancestors. It appends each visited class name to the log used in the
        // exception message.
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        while (parent != null && parent !is SettingsDependencies.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" " + parent::class.simpleName + " ")
            }
        }
        // The log ends with ':' only when a starting parent existed and no ancestor name was
        // appended after it.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + SettingsDependencies.Provider::class.simpleName + " not found")
        }
        searchLog.append("\n")
        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found"),
        )
        // The lookup order is fragment ancestor, then host activity, then application. For
        // example, if there is no provider ancestor and the activity is not a provider but the
        // application is, the application's dependencies are used. If none of them is a provider,
        // the screen cannot be built and an IllegalStateException carrying the search log is
        // thrown.
        val dependenciesProvider: Any = parent
            ?: if (hostActivity is SettingsDependencies.Provider) {
                DaggerUtils.cast<SettingsDependencies.Provider>(hostActivity)
            } else if (application is SettingsDependencies.Provider) {
                DaggerUtils.cast<SettingsDependencies.Provider>(application)
            } else {
                throw IllegalStateException(
                    "Can not find suitable dagger provider " + SettingsDependencies.Provider::class.simpleName +
                        " for " + this + ", search log: \n " + searchLog.toString(),
                )
            }
        // Every non-throwing branch above yields a Provider, so this cast matches what was found.
        return SettingsComponent.create(
            (dependenciesProvider as SettingsDependencies.Provider).getSettingsDependencies(),
        )
    }

    /**
     * The pair holds the current language in first and the options in second. The callback passes
     * both the previous and the chosen language to the view model.
     */
    private fun showAppLanguageSelector(state: Pair<Language, List<Language>>) {
        showLanguagePicker(
            requireActivity(),
            state.second,
            state.first,
        ) { language ->
            localizationSettingsViewModel.onLanguageChanged(state.first, language)
        }
    }

    private fun showAppCountrySelector(state: Pair<Country, List<Country>>) {
        showCountryPicker(
            requireActivity(),
            state.second,
            state.first,
        ) { country ->
            localizationSettingsViewModel.onCountryChanged(state.first, country)
        }
    }

    private fun showAppCurrencySelector(values: List<SettingCurrencyViewState>) {
        // If no item is marked selected, the first item is used. An empty list makes first() throw
        // NoSuchElementException.
        val selectedCurrency = values.firstOrNull { it.isSelected } ?: values.first()
        showCurrencyPicker(
            requireActivity(),
            values,
            selectedCurrency,
        ) { currency ->
            localizationSettingsViewModel.onCurrencyChanged(selectedCurrency, currency)
        }
    }

    /**
     * The title and its row share one visibility flag, so they always appear or hide together.
     */
    private fun handleServiceNotificationEnabled(isVisible: Boolean) {
        binding.bookingPushTitle.isVisible = isVisible
        binding.bookingPushContainer.isVisible = isVisible
    }

    private fun openThemeDialog(view: View) {
        // The chosen theme goes to the view model. Its themeState emission then reaches
        // handleChangeTheme, which applies the mode and the label.
        showThemePicker(requireActivity(), settingsViewModel::onThemeChanged)
    }

    /**
     * The when is exhaustive over AppTheme, so adding a constant will not compile until it has a
     * title here.
     */
    private fun AppTheme.getThemeTitle(): Int {
        return when (this) {
            AppTheme.LIGHT -> R.string.mode_day
            AppTheme.DARK -> R.string.mode_night
            AppTheme.SYSTEM -> R.string.mode_auto
        }
    }
}
