/*
 * Shows the account screen: sign-in state, profile name and email, card and passenger counts, and
 * the bonus balance with a rank colour. Action rows pass their clicks to AccountViewModel. The
 * lifecycle order matters. onPreCreate injects the fields through a component found by walking up
 * the host hierarchy. onViewCreated binds the view, wires the listeners, then subscribes handlers
 * to the view model's streams, and onDestroyView releases the binding. While profile or bonus data
 * is loading or has failed, placeholder views stand in for the real text.
 */
package profile

import app.account.AccountViewModel
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.lazy.BinderDelegate
import app.profile.state.ProfileBonus
import util.ParentComponent
import environment.AppEnvironmentRepository
import app.dialog2.PriceFormatter
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import javax.inject.Provider
import app.injection3.Dependencies
import app.injection3.Injector as ProfileComponent
import javax.inject.Inject
import app.orderflow.RussianLocaleChecker
import app.locale.LocaleSettingSupplier
import rating.handleRateApp
import colors.ColorResolver
import app.ids.Colors
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.FragmentProfileBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import app.shimmer.hideAndStopShimmer as hideShimmer
import app.shimmer.showShimmer
import outcome.Resource as State
import app.profile2.Profile
import app.ui.applyRefreshColors
import app.ui.setClickAction
import app.ui.setVisible
import app.ui.showSnackbarRes
import app.ui.showToast

/**
 * Registers itself as the refresh listener in initViews, so a pull gesture lands in onRefresh.
 */
class ProfileFragment : BaseFragment(LayoutRes.fragmentProfile), SwipeRefreshLayout.OnRefreshListener {
    override val className: String = "profile"

    /**
     * Only read inside the viewModel factory, so it must be injected before viewModel is first
     * touched.
     */
    @Inject lateinit var profileViewModelProvider: Provider<AccountViewModel>

    @Inject lateinit var getLocalizationStateUseCase: LocaleSettingSupplier

    @Inject lateinit var appEnvironmentRepository: AppEnvironmentRepository

    /**
     * Built on first access, which is the inject call in onPreCreate; a failed lookup throws at
     * that point.
     */
    private val component by lazy {
        resolveComponent(this)
    }

    /**
     * Lazy, so the first access happens after injection; the factory pulls an AccountViewModel
     * from the provider whenever getViewModel asks it for one.
     */
    private val viewModel: AccountViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(AccountViewModel::class.java) { profileViewModelProvider.get() },
            AccountViewModel::class.java,
        )
    }

    /**
     * Delegates to BinderDelegate with createBinding as the factory; ui.bind in onViewCreated and
     * ui.unbind in onDestroyView bracket its use.
     */
    private val ui by BinderDelegate { createBinding(requireView()) }

    /**
     * The row stays hidden for a count of 0 or less; for example, 3 shows the row with 3.
     */
    private fun bindBraraRia(count: Int) {
        val binding = ui.binding ?: return
        binding.generalActions.braraRia.isVisible = count > 0
        binding.generalActions.braraRia.countValue = count
    }

    /**
     * Matches the rank string exactly and case-sensitively, so "gold" picks the gold pair but
     * "Gold" or any unknown rank falls to the base text and colour. The second value is an already
     * resolved colour, not a resource id.
     */
    private fun resolveBonusLevel(bonuses: ProfileBonus): Pair<Int, Int> =
        when (bonuses.rank) {
            "gold" ->
                Pair(
                    StringRes.bonusRankGold,
                    with(ColorResolver) { resolveColor(Colors.bonusGold) },
                )

            "platinum" ->
                Pair(
                    StringRes.bonusRankPlatinum,
                    with(ColorResolver) { resolveColor(Colors.bonusPlatinum) },
                )

            else ->
                Pair(
                    StringRes.bonusRankBase,
                    with(ColorResolver) { resolveColor(Colors.bonusBase) },
                )
        }

    private fun initViews() {
        val binding = ui.binding ?: return

        // The title is a format string filled with the environment name from the repository.
        binding.toolbar.text = getString(
            StringRes.environmentTitle,
            appEnvironmentRepository.getEnvironmentName(),
        )

        binding.ptrLayout.setColorSchemeResources(Colors.refreshIndicator)
        // Runs after the scheme is set, so any colours it applies take effect last.
        binding.ptrLayout.applyRefreshColors()

        binding.ptrLayout.setOnRefreshListener(this)
        // Each row hands its click to a view-model method reference, so the fragment holds no
        // click logic of its own.
        binding.logout.setClickAction(viewModel::confirmLogout)
        binding.generalActions.braraRia.setClickAction(viewModel::onPriceSubscriptionsClicked)
        binding.userProfileBlock.userBonuses.setClickAction(viewModel::onBonusesClicked)
        binding.generalActions.openCareService.setClickAction(viewModel::onSupportClicked)
        binding.generalActions.rateApp.setClickAction(viewModel::onRateAppClicked)
        binding.generalActions.settings.setClickAction(viewModel::onSettingsClicked)
        binding.userProfileBlock.personalData.setClickAction(viewModel::onPersonalDataClicked)
        binding.userProfileBlock.bankCards.setClickAction(viewModel::onBankCardsClicked)
        binding.userProfileBlock.notebook.setClickAction(viewModel::onNotebookClicked)
        binding.vipStatus.setClickAction(viewModel::onVipStatusClicked)
        binding.signInView.onSignedInClicked = viewModel::onAuthClicked
        binding.legalInformation.setClickAction(viewModel::onLegalInfoClicked)
    }

    /**
     * Value 0 shows the animated skeleton, 1 hides and stops it, and 2 keeps it visible but
     * frozen. Any other value leaves it untouched.
     */
    private fun handleAccountDataLoading(state: Int) {
        val binding = ui.binding ?: return
        when (state) {
            0 -> binding.userProfileBlock.shimmerSkeleton.showShimmer()
            1 -> binding.userProfileBlock.shimmerSkeleton.hideShimmer()
            2 -> with(binding.userProfileBlock.shimmerSkeleton) {
                isVisible = true
                stopShimmer()
            }
            else -> Unit
        }
    }

    private fun bindProfileInfo(profile: Profile) {
        val binding = ui.binding ?: return
        // Both names empty gives " ", which isBlank treats as blank, so the fallback string is
        // shown. "Anna" with an empty last name shows "Anna " as is.
        val userName = "${profile.firstName} ${profile.lastName}"
        val userEmail = profile.email

        if (userName.isBlank()) {
            binding.userProfileBlock.username.text = getString(StringRes.noUserName)
        } else {
            binding.userProfileBlock.username.text = userName
        }

        binding.userProfileBlock.userEmail.text = userEmail
        // A null list counts as 0.
        binding.userProfileBlock.bankCards.countValue = profile.cards?.size ?: 0
        binding.userProfileBlock.notebook.countValue = profile.passengers?.size ?: 0
    }

    private fun handleBonus(state: State<ProfileBonus>) {
        val binding = ui.binding ?: return
        // Set before the branch, so every state, including ones no branch matches, updates the
        // row's visibility.
        binding.userProfileBlock.userBonuses.isVisible = !State.isEmpty(state)

        when (state) {
            is State.SuccessResource -> {
                setBonusMockVisibility(isVisible = false)
                binding.userProfileBlock.bonusesValue.text = getString(
                    StringRes.bonusValue,
                    PriceFormatter.formatPrice(state.value.amount),
                )
                // The resolved rank colour becomes the card background, not the text colour.
                val (rankText, rankTextColor) = resolveBonusLevel(state.value)
                binding.userProfileBlock.bonusesRank.setText(rankText)
                binding.userProfileBlock.bonusesContainer.setCardBackgroundColor(rankTextColor)
            }
            is State.EmptyResource -> binding.userProfileBlock.bonusesContainer.setCardBackgroundColor(
                with(ColorResolver) {
                    resolveColor(
                        Colors.bonusBase,
                    )
                },
            )

            is State.LoadingResource, is State.ErrorResource -> {
                // Loading and error share the same look: placeholders shown and the card in the
                // base colour.
                setBonusMockVisibility(isVisible = true)
                binding.userProfileBlock.bonusesContainer.setCardBackgroundColor(
                    with(ColorResolver) {
                        resolveColor(
                            Colors.bonusBase,
                        )
                    },
                )
            }

            else -> Unit
        }
    }

    private fun bindProfile(state: State<Profile>) {
        // Success hides the placeholders before filling in real values. States other than success,
        // loading and error change nothing.
        when (state) {
            is State.SuccessResource -> {
                setMockContentVisible(isVisible = false)
                bindProfileInfo(state.value)
            }

            is State.LoadingResource,
            is State.ErrorResource,
            -> {
                setMockContentVisible(isVisible = true)
            }

            else -> Unit
        }
    }

    private fun bindBonusesForTicket(binding: FragmentProfileBinding, bold: Float) {
        // The locale check runs again on every emission of bonusForTicket.
        binding.signInView.updateItems(bold, isLocalizationEnabled())
    }

    private fun bindProgress(binding: FragmentProfileBinding, progress: Boolean) {
        binding.progress.isVisible = progress
    }

    private fun handleError(error: Int) {
        // Value 0 shows a toast only while attached to an activity. Value 1 shows a snackbar whose
        // action reloads. Other values are ignored.
        when (error) {
            0 -> activity?.showToast(StringRes.errorMessage)
            1 -> view.showSnackbarRes(
                resourceId = StringRes.errorRetryMessage,
                duration = 0,
                actionTitleResId = StringRes.retry,
                action = { retryLoad() },
            )
        }
    }

    private fun retryLoad() {
        // Uses loadOrRefresh, while pull-to-refresh and onResume call refreshData instead.
        viewModel.loadOrRefresh()
    }

    /**
     * Hidden placeholders become GONE (isVisible false), but hidden real views become INVISIBLE,
     * so their layout space stays reserved and the block does not jump when data arrives.
     */
    private fun setBonusMockVisibility(isVisible: Boolean) {
        val binding = ui.binding ?: return
        binding.userProfileBlock.mockBonusRank.isVisible = isVisible
        binding.userProfileBlock.mockBonusValue.isVisible = isVisible

        binding.userProfileBlock.bonusesRank.isInvisible = isVisible
        binding.userProfileBlock.bonusesValue.isInvisible = isVisible
    }

    private fun setMockContentVisible(isVisible: Boolean) {
        val binding = ui.binding ?: return
        binding.userProfileBlock.mockEmail.isVisible = isVisible
        binding.userProfileBlock.mockName.isVisible = isVisible
        binding.userProfileBlock.mockNotebook.isVisible = isVisible
        binding.userProfileBlock.mockCards.isVisible = isVisible

        binding.userProfileBlock.username.isInvisible = isVisible
        binding.userProfileBlock.userEmail.isInvisible = isVisible

        // The counts drop to 0 while placeholders show, so numbers from an earlier profile do not
        // linger. When the placeholders are hidden, the counts are left for bindProfileInfo to
        // set.
        if (isVisible) {
            binding.userProfileBlock.bankCards.countValue = 0
            binding.userProfileBlock.notebook.countValue = 0
        }
    }

    private fun handleSignIn(isSignIn: Boolean) {
        val binding = ui.binding ?: return
        // Pull-to-refresh is allowed only when signed in. Any running spinner is stopped on each
        // emission.
        binding.ptrLayout.isEnabled = isSignIn
        binding.ptrLayout.isRefreshing = false

        binding.signInView.isVisible = !isSignIn

        if (!isSignIn) {
            // Called again every time a signed-out value arrives, not just once.
            binding.signInView.attachPageListener()
        }

        binding.userProfileBlock.authorizedBlock.isVisible = isSignIn
        binding.logout.isVisible = isSignIn
    }

    private fun bindViewModel() {
        // The binding is captured once here. The lambdas and bound references below act on this
        // view's binding, not on one read at emission time.
        val binding = ui.binding ?: return

        observeViewLifecycle(viewModel.loggedIn, ::handleSignIn)
        observeViewLifecycle(viewModel.profileState, ::bindProfile)
        observeViewLifecycle(viewModel.bonusState, ::handleBonus)
        observeViewLifecycle(viewModel.screenState, ::handleAccountDataLoading)

        observeViewLifecycle(viewModel.vipAvailable, binding.vipStatus::setVisible)
        observeViewLifecycle(viewModel.ticketCount, ::bindBraraRia)
        observeViewLifecycle(viewModel.bonusForTicket) { bindBonusesForTicket(binding, it) }
        observeViewLifecycle(viewModel.loading) { bindProgress(binding, it) }
        // canRetry values go straight to the refresh spinner's state.
        observeViewLifecycle(viewModel.canRetry, binding.ptrLayout::setRefreshing)
        observeViewLifecycle(viewModel.errorEvent, ::handleError)
        // Bound to the activity present at subscription time.
        observeViewLifecycle(viewModel.ratingEvent, requireActivity()::handleRateApp)
    }

    override fun onDestroyView() {
        // Unbinds before super, so handlers that read ui.binding afterwards return early.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Triggered by the pull gesture, which handleSignIn enables only for signed-in users.
        viewModel.refreshData()
    }

    override fun onFirstCreate() {
        viewModel.onScreenResumed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data and tickets are fetched again each time the screen
        // returns.
        viewModel.refreshData()
        viewModel.refreshTickets()
    }

    override fun onPreCreate() {
        // Must run before anything reads the injected fields, including the viewModel factory and
        // the environment repository in initViews.
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Binds first, because initViews and bindViewModel both do nothing when ui.binding is
        // null.
        ui.bind()
        initViews()
        bindViewModel()
    }

    /**
     * Builds a new checker on every call, so the current locale setting is read each time.
     */
    private fun isLocalizationEnabled() = RussianLocaleChecker(getLocalizationStateUseCase).isRussianLocale

    /**
     * Create view binding for current fragment
     */
    private fun createBinding(view: View): FragmentProfileBinding = FragmentProfileBinding.bind(requireView())

    /**
     * Looks for the dependencies holder among the parent fragments, then in the activity
     * and the application, and builds the component from its dependencies.
     */
    private fun resolveComponent(current: Fragment): ProfileComponent {
        // Walks up parentFragment until it meets a Dependencies.Holder or runs out. Example: in A
        // inside holder B, the log reads "Searching suitable parent fragment from A with steps: B
        // " and the loop stops at B.
        var parent: Fragment? = current.parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + current::class.simpleName + " doesn't have a parent fragment.")
        }
        while (parent != null && parent !is Dependencies.Holder) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" " + parent::class.simpleName + " ")
            }
        }
        // The log still ends with ':' when no step name was added. That happens when the direct
        // parent is itself a holder, or when it has no parent, and this suffix is then appended.
        // Without any parent, the log ends with '.' instead.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + Dependencies.Holder::class.simpleName + " not found")
        }
        searchLog.append("\n")
        val hostActivity: Activity? = current.activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found"),
        )
        // Priority order: the nearest parent-fragment holder, then the activity, then the
        // application. If none of them is a holder, the exception carries the search log.
        val holder: Any = parent ?: when {
            hostActivity is Dependencies.Holder -> DaggerUtils.cast<Any>(hostActivity)
            application is Dependencies.Holder -> DaggerUtils.cast<Any>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider " + Dependencies.Holder::class.simpleName +
                    " for " + current + ", search log: \n " + searchLog.toString(),
            )
        }
        // The holder must implement both ParentComponent and Dependencies.Holder; if either cast
        // fails, a ClassCastException is thrown.
        val dependencies = (holder as ParentComponent as Dependencies.Holder).provideDependencies()
        return ProfileComponent.create(dependencies)
    }
}
