/*
 * Shows a screen listing the ways to earn bonuses, building one row per way from the bonus data
 * that a ReferralViewModel publishes. Before use, the fragment finds a dependency provider by
 * climbing its parent fragments and then trying its activity and application. It builds a
 * component from that provider and injects the view model provider. Once the view exists, it sets
 * up the toolbar and observes two streams: the loading flag toggles a progress view, and each
 * bonus result adds rows to a container. The referral row appears only for a Russian locale and
 * asks the view model to show the referral dialog when tapped.
 */
package bonus.howto.view

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.referral.ReferralViewModel
import app.ui.htmlToSpanned
import app.ui.setClickAction
import booking.bonus.BonusHowToUiModel
import bonus.resources.BonusIds
import bonus.resources.BonusLayouts
import bonus.resources.BonusStrings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Provider as LazyProvider
import di.components.XwTargetInjector as BonusHowToComponent
import di.components.FullDeps as BonusHowToDependencies
import javax.inject.Inject
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.bonus.databinding.BonusFragmentHowtoBinding
import ru.zenvinex.core.main.utils.unsafeCast

class BonusHowToFragment : BaseFragment(BonusLayouts.bonus_fragment_howto) {


    /**
     * Returned as className, so the screen is identified by this fixed key rather than by the
     * Kotlin class name.
     */
    private val screenKey = "bonus_how_to"
    override val className: String get() = screenKey

    @Inject
    lateinit var bonusHowToViewModelProvider: LazyProvider<ReferralViewModel>

    /**
     * Built on first access by findDaggerComponent, and the only access here is in onPreCreate, so
     * a failed provider search throws at that point.
     */
    private val daggerComponent by lazy { findDaggerComponent() }
    /**
     * Created on first read, which happens in bindObservers. The factory calls provideViewModel,
     * which reads the lateinit provider, so injection in onPreCreate must already have run or that
     * read throws.
     */
    private val viewModel: ReferralViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(ReferralViewModel::class.java, ::provideViewModel),
            ReferralViewModel::class.java
        )
    }
    private val binding: BonusFragmentHowtoBinding by viewBinding(BonusFragmentHowtoBinding::bind)

    override fun onPreCreate() {
        // This is the only place in the class that fills bonusHowToViewModelProvider.
        daggerComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(BonusIds.toolbar).setupToolbar(enableArrowUp = true)
        // Observers are bound only after the view exists, because their callbacks write to views
        // through the binding.
        bindObservers()
    }

    // Walks up the fragment hierarchy, then the activity and the application, looking for the dependencies provider
    private fun findDaggerComponent(): BonusHowToComponent {
        // The search starts at the direct parent fragment. If there is none, the loop is skipped
        // and only the activity and the application are tried.
        var parent: Fragment? = parentFragment
        var provider: Any? = parent
        val searchLog = StringBuffer()
        if (provider != null) {
            searchLog.append("Searching suitable parent fragment from " + provider::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Climbs one parent at a time until an ancestor is a provider or the top of the hierarchy
        // is passed. A provider found here takes precedence over the activity and the application.
        // If the direct parent is itself a provider, the loop body never runs.
        while (provider != null && provider !is BonusHowToDependencies.Provider) {
            parent = parent?.parentFragment
            provider = parent
            if (provider != null) {
                searchLog.append(" " + provider::class.simpleName + " ")
            }
        }
        // True only when a parent existed and the loop appended no fragment names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + BonusHowToDependencies.Provider::class.simpleName + " not found")
        }
        val hostActivity = activity
        val application: Application? = hostActivity?.application
        searchLog.append("\n").append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // Still null only when no ancestor fragment was a provider. The activity is checked before
        // the application, and if neither qualifies, the search log goes into the exception
        // message.
        if (provider == null) {
            provider = when {
                hostActivity is BonusHowToDependencies.Provider -> unsafeCast<BonusHowToDependencies.Provider>(hostActivity)
                application is BonusHowToDependencies.Provider -> unsafeCast<BonusHowToDependencies.Provider>(application)
                else -> throw IllegalStateException(
                    "Can not find suitable dagger provider " + BonusHowToDependencies.Provider::class.simpleName +
                        " for " + this + ", search log: \n " + searchLog.toString()
                )
            }
        }
        // Every non-null value reaching here is a provider, whether it came from the loop, the
        // activity or the application, so the cast holds.
        val dependencies = (provider as BonusHowToDependencies.Provider).provideDependencies()
        return BonusHowToComponent.create(dependencies)
    }

    private fun provideViewModel(): ReferralViewModel {
        // Called through the ViewModelFactory passed to the lazy viewModel, and it returns
        // whatever the injected provider supplies.
        return bonusHowToViewModelProvider.get()
    }


    private fun bindObservers() {
        // The loading flag drives only the progress view's visibility, while each bonus result
        // triggers a full row rendering.
        viewModel.getLoading().observe(::showProgress)
        viewModel.getBonusResult().observe(::showBonus)
    }

    private fun showProgress(show: Boolean) {
        binding.pbText.isVisible = show
    }

    private fun showBonus(uiModel: BonusHowToUiModel) {
        renderBonuses(uiModel.bonus)
    }

    private fun renderBonuses(bonus: Bonus) {
        // Rendering is skipped when the fragment has no activity, because every row is created
        // with the activity as its context.
        val ctx = activity ?: return
        // Rows are added in a fixed order: install, profile, the optional first purchase row,
        // purchase, then cross-sale, then the optional referral row. The cross-sale percent is
        // percent times crossaleMultiplier, so 5 and 2 give 10.
        binding.scrollview.isVisible = true

        // installation
        binding.bonusHowToContainer.addView(
            BonusHowToView.create(ctx)
                .setTitleResId(BonusStrings.bonus_how_to_install)
                .setAmount(bonus.appInstallBonusAmount)
                .setCheckboxVisible(bonus.isAppInstallGained)
                .getView()
        )

        // profile
        binding.bonusHowToContainer.addView(
            BonusHowToView.create(ctx)
                .setTitleResId(BonusStrings.bonus_how_to_profile)
                .setAmount(bonus.fullProfileBonusAmount)
                .setCheckboxVisible(bonus.isFullProfile)
                .getView()
        )

        // first purchase
        val firstBuyBonusAmount = bonus.firstBuyBonusAmount
        // The first purchase row is left out when its amount is zero or less: 0 hides it and 500
        // shows it. Unlike the install and profile rows, its checkbox shows when the flag,
        // isFirstBuy, is false.
        if (0 < firstBuyBonusAmount) {
            binding.bonusHowToContainer.addView(
                BonusHowToView.create(ctx)
                    .setTitleResId(BonusStrings.bonus_how_to_first_buy)
                    .setAmount(firstBuyBonusAmount)
                    .setCheckboxVisible(!bonus.isFirstBuy)
                    .getView()
            )
        }

        // purchase
        binding.bonusHowToContainer.addView(
            BonusHowToView.create(ctx)
                .setTitleResId(BonusStrings.bonus_how_to_purchase)
                .setPercent(bonus.percent)
                .showInfinity()
                .getView()
        )

        // cross-sale
        binding.bonusHowToContainer.addView(
            BonusHowToView.create(ctx)
                .setTitleResId(BonusStrings.bonus_how_to_cross_sale)
                .setPercent(bonus.percent * bonus.crossaleMultiplier)
                .showInfinity()
                .getView()
        )

        // referral invite
        if (viewModel.isRussianLocale()) {
            // Built only when the view model reports a Russian locale. Its title is an HTML string
            // converted to styled text rather than a plain resource id.
            val referralScheme = BonusHowToView.create(ctx)
                .setTitle(getString(BonusStrings.bonus_how_to_referral).htmlToSpanned())
                .setAmount(bonus.referralInviteBonusAmount)
                .showInfinity()
                .getView()

            // Making the row clickable and focusable lets it act as a button, and a tap asks the
            // view model to show the referral dialog.
            with(referralScheme) {
                isClickable = true
                isFocusable = true
                setClickAction(viewModel::showReferralDialog)
            }
            binding.bonusHowToContainer.addView(referralScheme)
        }
    }

    companion object {
        /**
         * Takes no arguments, since the screen reads all its data from the view model.
         */
        fun newInstance() = BonusHowToFragment()
    }

}
