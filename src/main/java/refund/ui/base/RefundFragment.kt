/*
 * Fills in the refund screen for several refund modes by overriding render hooks inherited from
 * BaseRefundFragment. Each hook receives a RefundViewState, hides or shows parts of the
 * view-binding layout, and sets texts from RefundStrings. User input goes back through viewModel
 * calls such as setTicketDescription, selectTicketsCount and closeFlow. The views adapter hands
 * binding children to the base class through refundViews. The ticket-count section is inflated
 * from a stub on first use, and its binding is dropped when the view is destroyed.
 */
package refund.ui.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import app.ui.withArguments as createWithOptionalArgs
import app.ui.observeNonNull
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import refund.RefundScope
import refundres.NavigationIds
import refundres.RefundLayouts
import app.refund.navigation.RefundStrings
import app.refund.RefundScreenType
import app.refund.RefundViewState
import ru.zenvinex.core.android.views.InformationCardView
import ru.zenvinex.core.android.views.LoaderView
import ru.zenvinex.core.android.views.SelectorView
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.refund.ui.databinding.RefundFragmentBinding
import ru.zenvinex.refund.ui.databinding.RefundTicketCountBinding

internal class RefundFragment : BaseRefundFragment(RefundLayouts.screen) {

    /**
     * Maps the RefundViews slots onto binding children. Each getter reads ui on access, so the
     * slots resolve only while the view exists. Several names differ from the layout ids:
     * refundRadio is categoryCompelled, exchangeRadio is categoryVoluntary, and calculationCard is
     * autoVoidHint.
     */
    private val views = object : RefundViews {
        override val calculationCard: InformationCardView
            get() = ui.autoVoidHint
        override val loader: LoaderView
            get() = ui.loader
        override val startDateInput: TextInputView
            get() = ui.refundOptions.dateTo
        override val reasonSelector: SelectorView
            get() = ui.refundOptions.reasonSpinner
        override val footerText: TextView
            get() = ui.description
        override val refundRadio: RadioButton
            get() = ui.refundOptions.categoryCompelled
        override val endDateInput: TextInputView
            get() = ui.refundOptions.dateReturn
        override val title: TextView
            get() = ui.title
        override val refundTypeGroup: RadioGroup
            get() = ui.refundOptions.radioGroup
        override val exchangeRadio: RadioButton
            get() = ui.refundOptions.categoryVoluntary
        override val exchangeCard: InformationCardView
            get() = ui.refundOptions.voluntaryBanned
        override val submitButton: Button
            get() = ui.submitButton
    }

    /**
     * Binds from the fragment's root through requireView, so touching ui before the view is
     * created, or after it is destroyed, throws.
     */
    private val ui: RefundFragmentBinding by viewBinding(
        { fragment: Fragment -> RefundFragmentBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )
    /**
     * Binding of the ticket-count section. It stays null until renderTicketsCount first inflates
     * the stub, and it is cleared in onDestroyView.
     */
    private var dotsBinding: RefundTicketCountBinding? = null

    private fun setupToolbar() {
        configureToolbar(
            toolbar = ui.toolbar,
            title = getString(RefundStrings.toolbarTitle),
            iconRes = NavigationIds.navigationIcon,
            showBackButton = true
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each dismiss event switches the screen to the cancel-seats state and passes
        // confirmCancel as the confirm action. The events are observed with this fragment as
        // owner.
        viewModel.getDismissEvent().observeNonNull(this) {
            ui.showCancelSeatsState(viewModel::confirmCancel)
        }
    }

    /**
     * Hides the option controls and the ticket section, then branches on
     * isAutoRefundCalculationLoading. When it is true, only the loading state is shown. When it is
     * false, the same call shows refundedTotalAmount with the brand title and the rule-link
     * handler.
     */
    override fun renderAutoRefundCalculate(state: RefundViewState) {
        ui.refundOptions.radioGroup.isGone = true
        ui.refundOptions.voluntaryBanned.isGone = true
        ui.refundOptions.reasonSpinner.isGone = true
        // The null check is needed because the ticket section exists only after renderTicketsCount
        // has inflated it.
        dotsBinding?.root?.isGone = true
        ui.title.text = getText(RefundStrings.autoRefundCalculateTitle)
        if (state.isAutoRefundCalculationLoading) {
            ui.showLoadingState()
        } else {
            ui.showRefundState(
                refundedTotalAmount = state.refundedTotalAmount,
                brandName = viewModel.getBrandTitle(),
                onRuleLinkClicked = viewModel::onRuleLinkClick
            )
        }
    }

    /**
     * Hides every option, result and action view, including both buttons, and shows only the
     * loader with the loading title and description.
     */
    override fun renderAutoRefundLoading(state: RefundViewState) {
        ui.apply {
            refundOptions.run {
                radioGroup.isGone = true
                voluntaryBanned.isGone = true
                reasonSpinner.isGone = true
            }
            refundedTotal.isGone = true
            bottomDescription.isGone = true
            submitButton.isGone = true
            cancelButton.isGone = true
            dotsBinding?.root?.isGone = true
            description.isVisible = true
            loader.isVisible = true
            title.text = getString(RefundStrings.autoRefundLoadingTitle)
            description.text = getString(RefundStrings.autoRefundLoadingDescription)
        }
    }

    /**
     * Runs the base exchange rendering first, then sets the toolbar title to the exchange title.
     */
    override fun renderExchange(state: RefundViewState) {
        super.renderExchange(state)
        ui.toolbar.title = getString(RefundStrings.exchangeTitle)
    }

    /**
     * After the base refund rendering, the reason selector is shown only for compelled refunds.
     * When isCompelled is false, it is hidden.
     */
    override fun renderRefund(state: RefundViewState) {
        super.renderRefund(state)
        views.title.setText(RefundStrings.refundTitle)
        views.reasonSelector.isVisible = state.isCompelled
    }

    /**
     * Does not call super. It hides the date inputs, reason, options, hint, description and cancel
     * button, then shows the RZD banner and the RZD description field.
     */
    override fun renderRzdRefund(state: RefundViewState) {
        views.title.setText(RefundStrings.refundTitle)
        ui.submitButton.text = getString(RefundStrings.sendRequest)
        ui.description.isGone = true
        ui.cancelButton.isGone = true
        views.startDateInput.isGone = true
        views.endDateInput.isGone = true
        ui.refundOptions.reasonSpinner.isGone = true
        ui.refundOptions.voluntaryBanned.isGone = true
        ui.refundOptions.radioGroup.isGone = true
        ui.autoVoidHint.isGone = true
        ui.rzdRefundBanner.apply {
            isVisible = true
            setOnClickListener {
                viewModel.openRzdRefundScreen()
            }
            // When nonrefundable RZD tickets are present, only the banner title and state change.
            // Otherwise the banner keeps its layout defaults.
            if (state.isHasNonrefundableRZDTickets) {
                title = getString(RefundStrings.nonrefundableRzdTicketsTitle)
                applyState(0)
            }
        }
        ui.rzdDescription.isVisible = true
    }

    /**
     * isRefund selects every text here: true uses the refund strings and false uses the request
     * strings, both for the submit button and inside the ticket section.
     */
    override fun renderTicketsCount(state: RefundViewState, isRefund: Boolean) {
        ui.submitButton.text = if (isRefund) {
            getString(RefundStrings.submitRefund)
        } else {
            getString(RefundStrings.sendRequest)
        }
        ui.description.isGone = true
        ui.cancelButton.isGone = true
        views.startDateInput.isGone = true
        views.endDateInput.isGone = true
        ui.refundOptions.voluntaryBanned.isGone = true
        ui.refundOptions.reasonSpinner.isGone = true
        ui.refundOptions.radioGroup.isGone = true
        ui.autoVoidHint.isGone = true
        // Inflates the stub and attaches the text listener only once per view, so repeated renders
        // neither re-inflate nor add duplicate listeners.
        if (dotsBinding == null) {
            dotsBinding = RefundTicketCountBinding.bind(ui.ticketCountStub.inflate())
            dotsBinding?.description?.editText?.addTextChangedListener(afterTextChanged = { s ->
                viewModel.setTicketDescription(s?.toString())
            })
        }
        dotsBinding?.apply {
            ticketsTitle.text = if (isRefund) {
                getString(RefundStrings.refundTicketsCountTitle)
            } else {
                getString(RefundStrings.ticketsCountTitle)
            }
            description.hintText = if (isRefund) {
                getString(RefundStrings.refundDescriptionHint)
            } else {
                getString(RefundStrings.descriptionHint)
            }
            // Maps the checked radio id to a RefundScope. Any other id, such as -1 when the check
            // is cleared, gives null and makes no viewModel call.
            ticketsGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    allTickets.id -> RefundScope.ALL
                    partialTickets.id -> RefundScope.PARTIALLY
                    else -> null
                }?.let { viewModel.selectTicketsCount(it) }
            }
            // The description field is shown only when ticketsCount is PARTIALLY. ALL or null hide
            // it.
            description.isVisible = state.ticketsCount == RefundScope.PARTIALLY
            // An error is shown only for a non-null empty description. A null value, before any
            // typing, and non-empty text both pass null to setError.
            val error = if (state.ticketDescription?.isEmpty() == true) {
                getString(RefundStrings.emptyDescriptionError)
            } else null
            description.setError(error)
        }
    }

    /**
     * Adds the cancel and RZD description handlers after the base setup. Both description fields
     * feed setTicketDescription, so the field edited last sets the value.
     */
    override fun initViews() {
        super.initViews()
        ui.cancelButton.setOnClickListener { viewModel.closeFlow() }
        ui.rzdDescription.editText.addTextChangedListener(afterTextChanged = { s ->
            viewModel.setTicketDescription(s?.toString())
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Drops the stub binding so that a recreated view inflates its own stub and no render reaches
     * views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dotsBinding = null
    }

    override val refundViews: RefundViews get() = views

    companion object {

        /**
         * Stores the request id and screen type under ARG_REQUEST_ID and ARG_REFUND_PARAMS. These
         * keys must match whatever code reads the arguments.
         */
        fun newInstance(requestId: String, screenType: RefundScreenType): RefundFragment {
            return RefundFragment()
                .createWithOptionalArgs(
                    "ARG_REQUEST_ID" to requestId,
                    "ARG_REFUND_PARAMS" to screenType
                )
        }
    }
}
