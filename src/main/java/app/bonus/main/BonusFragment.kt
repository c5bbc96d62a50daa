/*
 * Shows a bonus screen: a horizontally paged list of cards, plus text for the selected card's
 * points, spend amount, warning and referral offer. The fragment injects its fields through a
 * component whose dependencies come from the nearest provider among its parent fragments, then its
 * activity, then its application. It builds the view model lazily from the injected provider. Once
 * the view exists, it wires the toolbar, the snapping card list, pull-to-refresh and clicks, then
 * observes the view model. Scrolling reports the fully visible card back to the view model, and
 * each card state it emits scrolls the list and redraws the texts.
 */
package app.bonus.main

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config5.AppConfigRepo
import currency.CurrencyTool
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.locale.LocaleSettingSupplier
import app.result.LazyFactory
import app.ui.applyRefreshColors
import app.ui.setClickAction
import app.bonus2.BonusViewModel
import app.bonus.res.BonusColors
import app.bonus.res.BonusDimens
import app.bonus.res.BonusLayouts
import app.bonus.res.BonusStrings
import app.dialog2.PriceFormatter
import app.locale2.DateUtils
import viewbinding.BindingDefaults
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider as LazyProvider
import di.components.ComponentDeps
import di.components.TargetInjector
import javax.inject.Inject
import ru.zenvinex.bonus.databinding.BonusFragmentMainBinding
import ru.zenvinex.bonus.databinding.BonusBlockErrorBinding
import ru.zenvinex.bonus.databinding.BonusBlockMainBinding
import app.bonus3.BonusViewState
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.utils.DaggerUtils
import java.util.Date

class BonusFragment : BaseFragment(
    layoutResId = BonusLayouts.bonus_fragment_main
), SwipeRefreshLayout.OnRefreshListener {

    private val screenName: String = "bonus"

    /**
     * Lazy: the first access runs resolveComponent, which throws if no dependency provider is
     * found anywhere up the chain.
     */
    private val bonusComponent by LazyFactory.create { resolveComponent() }
    /**
     * Lazy: resolving reads bonusViewModelProvider, so inject must have filled that field before
     * the first access.
     */
    private val viewModel by LazyFactory.create { resolveViewModel() }

    /**
     * Created once per fragment, so it outlives each view; onDestroyView clears its holders for
     * that reason.
     */
    private val adapter = BonusCardsAdapter()

    /**
     * Binds through requireView, so the binding is usable only while the fragment has a view.
     */
    private val ui by viewBinding(
        FragmentBindingFactory(),
        BindingDefaults.emptyCallback(),
    )

    /**
     * Nested bindings are built from child views of the root binding, so they share its lifetime.
     */
    private val blockUi by viewBinding<BonusFragment, BonusBlockMainBinding>(
        { ui.c },
    )

    private val errorUi by viewBinding<BonusFragment, BonusBlockErrorBinding>(
        { ui.e },
    )

    /**
     * These fields are lateinit and are set only by bonusComponent.inject in onPreCreate.
     */
    @Inject
    lateinit var appConfigurationRepo: AppConfigRepo

    @Inject
    lateinit var getLocalizationStateUseCase: LocaleSettingSupplier

    @Inject
    lateinit var currencyTool: CurrencyTool

    @Inject
    lateinit var bonusViewModelProvider: LazyProvider<BonusViewModel>

    override val className: String get() = screenName

    override fun onPreCreate() {
        // Fills the @Inject fields, which setupToolbar, renderPrice and resolveViewModel all read.
        bonusComponent.inject(this)
    }

    override fun onRefresh() {
        viewModel.checkConnectionAndLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before observing, so the first emissions find the adapter
        // attached.
        initViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment, not the view, so its holders are released here when
        // the view goes away.
        adapter.clearHolders()
    }

    private fun initViews() = with(ui) {
        setupToolbar()
        setupRecyclerView()


        g.applyRefreshColors()
        g.setOnRefreshListener(this@BonusFragment)

        blockUi.k.setClickAction(viewModel::onHistoryClick)
        blockUi.h.setClickAction(viewModel::onEarnClick)
        blockUi.i.setClickAction(viewModel::openWebView)
        f.setClickAction(viewModel::onReferralClick)
    }

    private fun setupToolbar() = with(ui) {
        // With the toolbar disabled in the current config, b is hidden and h is left unconfigured.
        if (appConfigurationRepo.getCurrentConfig().isToolbarEnabled) {

            h.setupToolbar(
                enableArrowUp = true
            )
        } else {
            b.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() = with(blockUi.e) {
        setHasFixedSize(true)
        applyListPadding()

        // Makes the list settle on a single card after each fling or drag.
        PagerSnapHelper().attachToRecyclerView(this)

        adapter = this@BonusFragment.adapter
        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Refresh is enabled only in the idle state, and setRefreshEnabled also clears the
                // refreshing indicator on every state change, including the change back to idle.
                setRefreshEnabled(newState == RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = (recyclerView.layoutManager as LinearLayoutManager)
                // This returns RecyclerView.NO_POSITION (-1) when no card is fully visible, as
                // happens midway between two cards, so focus and selection change only once a card
                // is whole on screen.
                val position = lm.findFirstCompletelyVisibleItemPosition()
                if (position >= 0) {
                    this@BonusFragment.adapter.focusHolder(position)
                    viewModel.selectPosition(position, false)
                }
            }
        })
    }

    private fun observeViewModel() {
        // Each stream is tied to the view lifecycle, so its callbacks touch bindings only while
        // the view exists.
        observeViewLifecycle(viewModel.getBonusItems(), adapter::setCards)
        observeViewLifecycle(viewModel.getLoadingState(), ui.g::setRefreshing)
        observeViewLifecycle(viewModel.getBonusCardState(), ::handleViewState)
        observeViewLifecycle(viewModel.getErrorState(), ::showError)
        observeViewLifecycle(viewModel.isVip, adapter::setVip)
    }

    private fun setRefreshEnabled(enable: Boolean) = with(ui.g) {
        isEnabled = enable
        isRefreshing = false
    }

    private fun handleViewState(state: BonusViewState) {
        // Scrolling to the state's position and reporting positions back from onScrolled keep the
        // list and the view model on the same card.
        blockUi.e.scrollToPosition(state.position)
        renderPoints(state)
        renderPrice(state)
        renderWarning(state)

        with(ui.f) {
            text = getString(BonusStrings.bonus_share_with_friend, state.referralBonusAmount)
            // The referral row is hidden only when the amount is exactly 0L.
            visibility = if (state.referralBonusAmount == 0L) View.GONE else View.VISIBLE
        }
    }

    private fun renderPoints(state: BonusViewState) {
        // If the fragment has no context, the colour animation is skipped and only the text below
        // is updated.
        val colorRes = if (state.isUserCard) BonusColors.bonus_user_card_text else BonusColors.bonus_card_text
        context?.let { ContextCompat.getColor(it, colorRes) }?.let { color ->
            blockUi.j.animateSwitcherColor(color)
            blockUi.f.animateTextColor(color)
        }

        val percentText = PriceFormatter.formatPercent(state.percentAmount)
        // setText runs the switcher's in and out animations; setCurrentText swaps the text without
        // them.
        if (state.animate) {
            blockUi.j.setText(percentText)
        } else {
            blockUi.j.setCurrentText(percentText)
        }
    }

    private fun renderPrice(state: BonusViewState) {
        // The amount is paired with the currency from the current locale setting before
        // formatting.
        val priceText = currencyTool.format(
            Price(state.spentAmount, getLocalizationStateUseCase().currency)
        )
        val warningText = getString(
            if (!state.isNeedSpent) {
                BonusStrings.bonus_spent_amount
            } else {
                BonusStrings.bonus_required_amount
            },
            priceText
        )

        if (state.animate) {
            blockUi.l.setText(warningText)
        } else {
            blockUi.l.setCurrentText(warningText)
        }
    }

    private fun renderWarning(state: BonusViewState) {
        // If the payload does not match the expected type, the method returns early and leaves c's
        // visibility as the previous state set it. Any other warningType, including null, hides
        // the block.
        when (state.warningType) {
            "expired_bonuses" -> {
                val date = (state.warningPayload as? Date) ?: return
                showWarning(
                    warningTypeResId = BonusStrings.bonus_expired_warning,
                    warning = DateUtils.formatTime(date, "dd MMM")
                )
            }
            "need_more_bonuses" -> {
                val amountRequired = (state.warningPayload as? Long) ?: return
                showWarning(
                    warningTypeResId = BonusStrings.bonus_need_more_warning,
                    warning = PriceFormatter.formatPrice(amountRequired)
                )
            }
            else -> {
                blockUi.c.visibility = View.GONE
            }
        }
    }

    /**
     * Every child of the switcher is animated, not just the visible one, so the text switched in
     * next already has the target colour.
     */
    private fun TextSwitcher.animateSwitcherColor(colorTo: Int) {
        (0 until childCount).map(this::getChildAt).forEach { view ->
            (view as TextView).animateTextColor(colorTo)
        }
    }

    private fun TextView.animateTextColor(colorTo: Int) {
        // Animates from the current default text colour to the target over 100 ms, with
        // ArgbEvaluator blending each ARGB channel.
        ValueAnimator.ofObject(ArgbEvaluator(), textColors.defaultColor, colorTo).apply {
            addUpdateListener { updateTextColor(it) }
            duration = 100
            start()
        }
    }

    private fun TextView.updateTextColor(animator: ValueAnimator) {
        val color = animator.animatedValue as Int
        setTextColor(color)
    }

    /**
     * The error block and d always have opposite visibility: exactly one of them is shown.
     */
    private fun showError(hasError: Boolean) = with(errorUi) {
        c.visibility = if (hasError) {
            View.VISIBLE
        } else {
            View.GONE
        }

        ui.d.visibility = if (!hasError) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showWarning(@StringRes warningTypeResId: Int, warning: String) {
        // If the fragment is detached, it returns before the block is made visible, so no
        // half-filled warning appears.
        val context = context ?: return
        blockUi.c.visibility = View.VISIBLE
        val message = String.format(
            context.getString(warningTypeResId),
            warning
        )
        blockUi.g.text = message
    }

    private fun resolveViewModel(): BonusViewModel =
        BonusViewModelFactory({ bonusViewModelProvider.get() }, this)() as BonusViewModel

    // Centers the first and last card by padding the list to half of the free screen width
    private fun RecyclerView.applyListPadding() {
        // Example: a window 1080 px wide and a card 800 px wide give (1080 - 800) / 2 = 140 px of
        // padding on each side, so the first and last cards can snap to the centre. With no
        // activity or display, it returns before setting any padding.
        val itemWidth = this@BonusFragment.resources.getDimensionPixelOffset(BonusDimens.bonus_card_width)
        val windowWidth = activity?.windowManager?.defaultDisplay?.let { display ->
            Point().also(display::getSize).x
        }.let { width ->
            width ?: return
        }
        val horizontalPadding = (windowWidth - itemWidth) / 2
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    internal class BonusViewModelFactory(
        private val function: () -> BonusViewModel,

        private val savedState: ViewModelStoreOwner
    ) : () -> ViewModel {
        /**
         * Wraps the provider lambda in a ViewModelFactory for BonusViewModel and asks the owner
         * for that class.
         */
        override fun invoke(): ViewModel = savedState.getViewModel(
            factory = ViewModelFactory(
                viewModelClass = BonusViewModel::class.java,
                viewModelProvider = function,
            ),
            modelClass = BonusViewModel::class.java
        )
    }

    internal class FragmentBindingFactory : (Fragment) -> BonusFragmentMainBinding {
        /**
         * requireView throws if it is called before the view is created or after it is destroyed.
         */
        override fun invoke(fragment: Fragment): BonusFragmentMainBinding =
            BonusFragmentMainBinding.bind(fragment.requireView())
    }

    companion object {

        fun newInstance(): BonusFragment = BonusFragment()

        private fun Fragment.resolveComponent(): TargetInjector {
            // Builds a search log that appears only in the exception thrown when no provider can
            // be found.
            var parentFragment: Fragment? = parentFragment
            val stepsBuilder = StringBuffer().apply {
                if (parentFragment != null) {
                    append("Searching suitable parent fragment from ")
                    append(parentFragment::class.simpleName)
                    append(" with steps:")
                } else {
                    append("Fragment ")
                    append(this@resolveComponent::class.simpleName)
                    append(" doesn't have a parent fragment.")
                }
            }

            var parentComponentProvider: Any? = parentFragment
            // Walks up the parent fragments until one implements DepsProvider or the chain ends.
            // Example: with parents A then B, where only B is a provider, the loop moves from A to
            // B, logs B and stops. If the chain runs out, the result is null.
            while (parentComponentProvider !is ComponentDeps.DepsProvider) {
                when {
                    parentFragment != null -> {
                        parentFragment = parentFragment.parentFragment
                        parentComponentProvider = parentFragment
                    }
                    else -> break
                }

                if (parentComponentProvider != null) {
                    stepsBuilder.append(" ")
                    stepsBuilder.append(parentComponentProvider::class.simpleName)
                    stepsBuilder.append(" ")
                }
            }

            // The log still ends with the colon only when no step name was appended.
            if (stepsBuilder.endsWith(':')) {
                stepsBuilder.append(" No steps, ${ComponentDeps.DepsProvider::class.simpleName} not found")
            }

            stepsBuilder.append("\n")

            val activityInstance = activity
            val applicationInstance = activityInstance?.application
            stepsBuilder.append("Fragment activity is ")
                .append(
                    activityInstance?.let { activity ->
                        activity::class.simpleName.toString()
                    } ?: "not found"
                )
                .append(" and application ")
                .append(
                    applicationInstance?.let { app ->
                        app::class.simpleName.toString()
                    } ?: "app class not found"
                )
            // The activity and then the application are checked only when the fragment walk found
            // nothing; if neither is a provider, this throws with the search log.
            if (parentComponentProvider == null) {
                parentComponentProvider = when {
                    activityInstance is ComponentDeps.DepsProvider -> DaggerUtils.asProvider<ComponentDeps.DepsProvider>(activityInstance)
                    applicationInstance is ComponentDeps.DepsProvider -> DaggerUtils.asProvider<ComponentDeps.DepsProvider>(applicationInstance)
                    else -> {
                        throw IllegalStateException(
                            "Can not find suitable dagger provider ${ComponentDeps.DepsProvider::class.simpleName} for $this, search log: \n ${stepsBuilder.toString()}"
                        )
                    }
                }
            }

            // The cast holds on every path that reaches here: a non-null result from the walk is a
            // DepsProvider, and a null result was either replaced or caused a throw.
            return TargetInjector.create(
                deps = (parentComponentProvider as ComponentDeps.DepsProvider).deps
            )
        }
    }
}
