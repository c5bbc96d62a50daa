/*
 * Shows a bottom sheet where the user enters a referral code and hands it to a
 * ReferralCodeViewModel. The view model is built from a Component, which is created from
 * dependencies found by walking up the parent fragments, then the activity, then the application.
 * That Component is kept in a ComponentViewModel stored in the parent fragment's scope, so the
 * component lookup is tied to the parent rather than to this sheet. Once the view exists, the
 * sheet focuses the input and wires the activate button to submitCode. It also copies every
 * referralCode update into the input field.
 */
package ru.zenvinex.referral

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.mainflow.component.ComponentViewModel
import container.Component
import container.Deps
import binding.lazy.BinderDelegate as ViewBindingDelegate
import ru.zenvinex.core.main.utils.cast
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.ActivateFriendReferalCodeBottomsheetLayoutBinding

class ActivateReferralCodeFragment : BaseBottomSheetFragment(R.layout.activate_friend_referal_code_bottomsheet_layout) {
    /**
     * The binding is built lazily with requireView, so it must first be read after the view
     * exists, which is why it is only touched from onViewCreated onward.
     */
    private val ui by ViewBindingDelegate<ActivateFriendReferalCodeBottomsheetLayoutBinding> {
        bindView(requireView())
    }

    // The component holder is scoped to the parent fragment.
    @Suppress("UNCHECKED_CAST")
    private val componentProvider: ComponentViewModel<Component> by lazy {
        val factory = ViewModelFactory(ComponentViewModel::class.java) { createComponentProvider() }
        // Showing this sheet without a parent fragment throws here on first access to
        // componentProvider.
        val parent = parentFragment ?: error("Parent fragment not found")
        getViewModel(parent, factory, ComponentViewModel::class.java) as ComponentViewModel<Component>
    }

    private fun createComponentProvider() =
        ComponentViewModel<Component> { findComponent() }

    /**
     * Creating this view model reads componentProvider's component, so the first access also
     * triggers the parent-scoped component lookup in findComponent.
     */
    private val viewModelProvider: ReferralCodeViewModel by lazy {
        val factory = ViewModelFactory(ReferralCodeViewModel::class.java) { createViewModel() }
        getViewModel(this, factory, ReferralCodeViewModel::class.java)
    }

    /**
     * The value returned by component.getSession() is used directly as the ReferralCodeViewModel
     * the factory must produce.
     */
    private fun createViewModel() = withComponent {
        getViewModelFromComponent(it)
    }

    private val sheetState = ExpandedState(false)

    override fun getSheetState(): ExpandedState = sheetState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ui.bind runs before initViews and observeReferralCode because both read ui.binding and
        // do nothing while it is null.
        ui.bind()
        initViews()
        observeReferralCode()
    }

    private fun getViewModelFromComponent(component: Component) =
        component.getSession()

    /**
     * Throws instead of returning null when the holder has no component, so createViewModel never
     * receives a missing component.
     */
    private fun <T> withComponent(block: (Component) -> T): T =
        componentProvider.component?.let {
            block(it)
        } ?: error("Component is not initialized")

    // Walks up the parent fragments looking for a dependencies provider,
    // then falls back to the activity and the application.
    private fun findComponent(): Component {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Stops at the nearest ancestor that is a Deps.DepsProvider. If no ancestor is one, parent
        // ends as null and the search falls back below.
        while (parent != null && parent !is Deps.DepsProvider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" " + parent::class.simpleName + " ")
            }
        }
        // The header ends with ':' when a parent fragment existed but the loop appended no
        // fragment names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + Deps.DepsProvider::class.simpleName + " not found")
        }
        searchLog.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found"),
        )
        // A non-null parent here is always a DepsProvider because the loop only stops early on
        // one. The order of preference is the nearest ancestor fragment, then the activity, then
        // the application, and otherwise the search log is thrown.
        val provider: Any = parent ?: when {
            hostActivity is Deps.DepsProvider -> hostActivity.cast<Deps.DepsProvider>()
            application is Deps.DepsProvider -> application.cast<Deps.DepsProvider>()
            else -> {
                val log = searchLog.toString()
                throw IllegalStateException(
                    "Can not find suitable dagger provider " + Deps.DepsProvider::class.simpleName +
                        " for " + this + ", search log: \n " + log,
                )
            }
        }
        // Every branch that reaches this line yields a DepsProvider, so the cast holds.
        val deps = (provider as Deps.DepsProvider).getDependencies19()
        return Component.factory.create(deps)
    }

    private fun bindView(view: View): ActivateFriendReferalCodeBottomsheetLayoutBinding {
        return ActivateFriendReferalCodeBottomsheetLayoutBinding.bind(requireView())
    }

    private fun initViews() {
        // With a null binding, neither focus nor the click listener is set up.
        ui.binding?.let { binding ->
            binding.referralCodeInput.editText.requestFocus()
            binding.activateButton.apply {
                setText(R.string.ACTIVATE)
                setOnClickListener {
                    this@ActivateReferralCodeFragment.onSubmitClick(binding, this)
                }
            }
        }
    }

    private fun onSubmitClick(binding: ActivateFriendReferalCodeBottomsheetLayoutBinding, view: View) {
        // The raw input text is passed unchanged; the view model decides whether it is blank,
        // already used or stored.
        viewModelProvider.submitCode(binding.referralCodeInput.text)
    }

    private fun observeReferralCode() {
        viewModelProvider.referralCode.observeViewInternal {
            // A null code clears the input to an empty string.
            val code = it?.value
            ui.binding?.let { binding -> binding.referralCodeInput.text = code ?: "" }
        }
    }
}
