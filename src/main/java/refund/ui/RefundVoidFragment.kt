/*
 * Shows the void screen for one refund request and passes the user's choices to a view model. The
 * request id travels in the arguments set by newInstance. A FeatureComponent is built lazily from
 * that id and from a host found by checking parent fragments, then the activity, then the
 * application. The view model comes from that component. Once the view exists, the toolbar and
 * buttons are set up, and every emission on the view model's events switches the screen to a
 * processing state.
 */
package refund.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.seatmap.di.ComponentDependencies
import app.seatmap.di.FeatureComponent
import app.seatmap.di.PassengerComponent
import app.ui.setClickAction
import app.ui.setHtmlText
import app.ui.withArguments
import refund.ui.RefundRequestPresenter as VoidViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenvinex.core.main.utils.unsafeCast
import ru.zenvinex.refund.ui.R
import ru.zenvinex.refund.ui.databinding.RefundVoidFragmentBinding

class RefundVoidFragment : BaseFragment(
    layoutResId = R.layout.refund_void_fragment
) {
    /**
     * Holds the creation path and the click and event handlers. Each handler receives the fragment
     * explicitly and calls its private members.
     */
    companion object {

        /**
         * newInstance stores the request id under this key, and the requestId getter reads it
         * back.
         */
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"

        /**
         * Создание фрагмента
         *
         * @param requestId идентификатор заявки на возврат
         *
         * @return фрагмент
         */
        fun newInstance(
            requestId: String
        ): RefundVoidFragment {

            // Create the fragment only through this method. Without these arguments, the requestId
            // getter throws when the component is first built.
            return withArguments(
                RefundVoidFragment(),
                ARG_REQUEST_ID to requestId
            )
        }

        /**
         * Runs from the factory lambda in the viewModel property. It reaches the lazy component,
         * so its first run builds the FeatureComponent.
         */
        private fun viewModelOf(
            fragment: RefundVoidFragment
        ): VoidViewModel {

            return fragment.provideViewModel()
        }

        private fun createComponent(
            fragment: RefundVoidFragment
        ): FeatureComponent {

            // Reads requestId and searches for the host here. Missing arguments and a missing
            // provider therefore both surface as exceptions on first access to the view model.
            return FeatureComponent.factory()
                .create(
                    host = fragment.findComponentProvider(),
                    requestId = fragment.requestId
                )
        }

        private fun onSubmitClick(
            fragment: RefundVoidFragment
        ) {
            fragment.viewModel.requestVoid()
        }

        private fun onCancelClick(
            fragment: RefundVoidFragment
        ) {
            fragment.viewModel.openRefundDetails()
        }

        private fun onBottomDescriptionClick(
            fragment: RefundVoidFragment,
            view: View
        ) {
            fragment.viewModel.goBack()
        }

        /**
         * The Unit payload carries no data: any emission switches to the loading layout. No method
         * in this class shows the buttons again afterwards.
         */
        private fun onStateChanged(
            fragment: RefundVoidFragment,
            it: Unit
        ) {

            fragment.showLoadingState()
        }
    }

    private val ui: RefundVoidFragmentBinding by viewBinding(RefundVoidFragmentBinding::bind)

    /**
     * Parsed on first use. If there are no arguments it throws RuntimeException; a missing key
     * yields null, which the non-null String cast rejects with an exception.
     */
    private val requestId: String by lazy {
        val args = arguments ?: throw RuntimeException("No arguments passed")
        args.get(ARG_REQUEST_ID) as String
    }

    /**
     * First read in initViews, called from onViewCreated. When a new instance is needed, the
     * factory obtains it from the component.
     */
    private val viewModel: VoidViewModel by lazy {
        getViewModel(
            ViewModelFactory(VoidViewModel::class.java) { viewModelOf(fragment = this) },
            VoidViewModel::class.java
        )
    }

    /**
     * Built once per fragment instance, on the first call to provideViewModel.
     */
    private val component: FeatureComponent by lazy {
        createComponent(fragment = this)
    }

    private fun provideViewModel(): VoidViewModel {
        return component.viewModel()
    }

    /**
     * Ищет провайдер зависимостей среди родительских фрагментов, затем в активити и приложении
     */
    private fun findComponentProvider(): ComponentDependencies {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Climbs the fragment tree until an ancestor implements PassengerComponent.ParentComponent
        // or no ancestor is left. For example, a parent A whose own parent B is a provider gives a
        // log ending "from A with steps: B", and parent is left pointing at B.
        while (parent != null && parent !is PassengerComponent.ParentComponent) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" " + parent::class.simpleName + " ")
            }
        }
        // True only when a parent fragment existed and the loop logged no further ancestor.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + PassengerComponent.ParentComponent::class.simpleName + " not found")
        }
        searchLog.append("\n")
        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )

        // A matching ancestor fragment takes priority, then the activity, then the application. If
        // none matches, the exception message carries the collected search log.
        val provider: Any = parent ?: when {
            hostActivity is PassengerComponent.ParentComponent -> unsafeCast<Any>(hostActivity)
            application is PassengerComponent.ParentComponent -> unsafeCast<Any>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider " + PassengerComponent.ParentComponent::class.simpleName +
                    " for " + this + ", search log: \n " + searchLog.toString()
            )
        }
        // Every branch chose an object already checked as ParentComponent, so this cast holds.
        return (provider as PassengerComponent.ParentComponent).hostComponent
    }

    /**
     * Hides both actions, the amount and the bottom text, shows the progress bar, and replaces the
     * title and description with the processing texts.
     */
    private fun showLoadingState() = with(ui) {

        submitButton.isVisible = false

        cancelButton.isVisible = false

        progressBar.isVisible = true

        refundedTotal.isVisible = false

        bottomDescription.isVisible = false

        titleText.text = getString(R.string.refund_void_processing_title)

        descriptionText.text = getString(R.string.refund_void_processing_description)
    }

    private fun setupToolbar() = with(ui) {

        configureToolbar(
            toolbar = toolbar,
            title = getString(R.string.refund_void_toolbar_title),
            iconRes = R.drawable.refund_void_navigation_icon,
            showBackButton = true
        )
    }

    private fun initViews() = with(ui) {

        submitButton.setClickAction { onSubmitClick(this@RefundVoidFragment) }

        cancelButton.setClickAction { onCancelClick(this@RefundVoidFragment) }

        descriptionText.text = getString(R.string.refund_void_description)

        refundedTotal.text = getString(R.string.refund_void_refunded_total, viewModel.getPrice())

        // Hidden when getPrice returns null, so the text set above is never shown without an
        // amount.
        refundedTotal.isVisible = viewModel.getPrice() != null

        bottomDescription.setHtmlText(getString(R.string.refund_void_bottom_description))

        // Tapping the bottom description navigates back through the view model.
        bottomDescription.setOnClickListener { view -> onBottomDescriptionClick(this@RefundVoidFragment, view) }
    }

    /**
     * Views are filled before events are observed, so a processing event overwrites the initial
     * texts rather than being overwritten by them. Observing with viewLifecycleOwner ties the
     * subscription to the view rather than to the fragment.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        initViews()

        viewModel.events.observe(viewLifecycleOwner) { onStateChanged(this, it) }
    }
}
