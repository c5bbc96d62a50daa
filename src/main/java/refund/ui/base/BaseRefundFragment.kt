/*
 * Hosts a refund or exchange request form whose widgets each subclass supplies through
 * RefundViews, with layout chosen by the screen type passed in the arguments. On first use the
 * view model is built from a screen component, which gets its parent component from the nearest
 * provider found among ancestor fragments, the activity or the application. onViewCreated wires
 * the widget listeners and then renders each non-null state: shared loader and date handling
 * first, then a type-specific branch. User input (category radios, reason dialog, date fields,
 * submit) goes back to the view model, and the reason dialog's result comes back through onResult.
 */
package refund.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.locale2.DateUtils
import app.refund.ReasonHolder
import app.refund.RefundScreenType
import app.refund.RefundViewState
import app.refund.getReasonStringRes
import app.refund.navigation.RefundStrings
import app.seatmap.di.PassengerComponent
import app.seatmap.di.ScreenComponent
import app.ui.observeNonNull
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import refund.CancellationKind
import refund.RefundReason
import ru.zenvinex.core.android.views.InformationCardView
import ru.zenvinex.core.android.views.LoaderView
import ru.zenvinex.core.android.views.SelectorView
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.core.main.utils.DaggerUtils.findProvider
import java.io.Serializable
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Subclasses pass their layout, expose their widgets via refundViews and implement the four
 * abstract render branches.
 */
internal abstract class BaseRefundFragment(@LayoutRes layoutId: Int) :
	BaseFragment(layoutId),
	BaseBottomSheetDialogFragment.ResultListener {

	companion object {
		/**
		 * Argument keys: ARG_REQUEST_ID must hold a String and ARG_REFUND_PARAMS a
		 * RefundScreenType before the component or view model is first touched.
		 */
		const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
		const val ARG_REFUND_PARAMS = "ARG_REFUND_PARAMS"

		private const val AUTO_VOID_LINK_ID = "void"
	}

	protected abstract val refundViews: RefundViews

	/**
	 * Created on first access; the factory calls provideViewModel, which in turn forces component,
	 * so the arguments and parent lookup are needed at that moment.
	 */
	protected val viewModel: RefundViewModel by lazy {
		getViewModel(
			this,
			ViewModelFactory(RefundViewModel::class.java, ::provideViewModel),
			RefundViewModel::class.java,
		)
	}
	/**
	 * Built lazily once, since creating it walks the fragment hierarchy and reads the arguments.
	 */
	protected val component: ScreenComponent by lazy { createComponent() }

	// Reads the request id from the fragment arguments and writes it back into them
	protected val requestId: String by object : ReadWriteProperty<Fragment, String> {
		// Throws when the fragment has no arguments; a missing key or a non-String value fails at
		// the cast.
		override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
			val args = thisRef.arguments ?: throw RuntimeException("No arguments passed")
			return args.get(ARG_REQUEST_ID) as String
		}

		// Writes into the existing arguments bundle under ARG_REQUEST_ID and throws when no bundle
		// is set.
		override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
			val args = thisRef.arguments ?: throw RuntimeException("No arguments passed")
			when (val argValue: Any? = value) {
				is Int -> args.putInt(ARG_REQUEST_ID, argValue)
				is Float -> args.putFloat(ARG_REQUEST_ID, argValue)
				is Double -> args.putDouble(ARG_REQUEST_ID, argValue)
				is String? -> args.putString(ARG_REQUEST_ID, argValue)
				is Serializable? -> args.putSerializable(ARG_REQUEST_ID, argValue)
				is Parcelable? -> args.putParcelable(ARG_REQUEST_ID, argValue)
				else -> error(
					"\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u0442\u0438\u043f \u0434\u043b\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u043e\u0432",
				)
			}
		}
	}
	/**
	 * Read once from the arguments; a missing bundle throws and a wrong value type fails the cast.
	 */
	private val screenType: RefundScreenType by lazy {
		val args = arguments ?: throw RuntimeException("No arguments passed")
		args.get(ARG_REFUND_PARAMS) as RefundScreenType
	}

	/**
	 * Combines the resolved parent provider with the request id and screen type.
	 */
	private fun createComponent(): ScreenComponent {
		return ScreenComponent.factory.create(resolveParentProvider(), requestId, screenType)
	}

	private fun provideViewModel(): RefundViewModel {
		return component.router
	}

	protected open fun observeViewModel() {
		viewModel.getState().observeNonNull(this) { state ->
			render(state)
		}
	}

	private fun render(state: RefundViewState) {
		renderDates(state.startDate, state.endDate)

		// Sets the default enabled state while a request runs; renderRefund and renderExchange
		// later overwrite isEnabled with their own conditions.
		refundViews.submitButton.isEnabled = state.isRequestInProgress.not()
		refundViews.loader.setVisibility(if (state.isRequestInProgress) View.VISIBLE else View.GONE)

		// Each RefundScreenType value maps to one branch; the two ticket-count types share
		// renderTicketsCount and differ only in the isRefund flag.
		when (state.type) {
			RefundScreenType.REFUND -> renderRefund(state)
			RefundScreenType.EXCHANGE -> renderExchange(state)
			RefundScreenType.AUTO_REFUND_CALCULATE -> renderAutoRefundCalculate(state)
			RefundScreenType.AUTO_REFUND_LOADING -> renderAutoRefundLoading(state)
			RefundScreenType.REFUND_TICKETS_COUNT -> renderTicketsCount(state, true)
			RefundScreenType.EXCHANGE_TICKETS_COUNT -> renderTicketsCount(state, false)
			RefundScreenType.RZD_REFUND -> renderRzdRefund(state)
		}
	}

	protected abstract fun renderAutoRefundCalculate(state: RefundViewState)

	protected abstract fun renderAutoRefundLoading(state: RefundViewState)

	protected abstract fun renderTicketsCount(state: RefundViewState, isRefund: Boolean)

	protected abstract fun renderRzdRefund(state: RefundViewState)

	private fun renderDates(start: Date?, end: Date?) {
		// A null date gives empty text; otherwise the date is shown as day, full month name and
		// year.
		refundViews.startDateInput.text = start?.let { DateUtils.format(it, "d MMMM yyyy") }.orEmpty()
		refundViews.endDateInput.text = end?.let { DateUtils.format(it, "d MMMM yyyy") }.orEmpty()
	}

	protected open fun renderExchange(state: RefundViewState) {
		refundViews.title.setText(RefundStrings.exchangeTitle)
		val compelledTitle =
			if (state.isVoluntaryAvailable) RefundStrings.exchangeCardTitle else RefundStrings.exchangeCardCompelledTitle
		// The card shows only for auto-void states, and only the link with id "void" in its
		// subtitle opens the service screen.
		refundViews.calculationCard.setVisibility(if (state.isAutoVoid) View.VISIBLE else View.GONE)
		refundViews.calculationCard.setLinkedSubtitle(RefundStrings.autoVoidText, action = {
			if (it == AUTO_VOID_LINK_ID) {
				viewModel.openServiceScreen()
			}
		})
		refundViews.exchangeCard.setTitle(compelledTitle)
		refundViews.exchangeCard.setVisibility(if (state.isCompelled) View.VISIBLE else View.GONE)

		refundViews.footerText.setText(RefundStrings.exchangeFooterText)
		refundViews.footerText.setVisibility(if (state.isVoluntaryAvailable) View.VISIBLE else View.GONE)
		refundViews.exchangeRadio.isEnabled = state.isVoluntaryAvailable
		// With no voluntary option the exchange radio is disabled and the refund radio is forced
		// on; if this changes the selection, the group listener reports COMPELLED to the view
		// model.
		if (!state.isVoluntaryAvailable) {
			refundViews.refundTypeGroup.check(refundViews.refundRadio.id)
		}
		refundViews.reasonSelector.setVisibility(View.GONE)
		refundViews.startDateInput.setVisibility(View.VISIBLE)

		// When seats are selectable the form asks for a date range, so the end date field appears
		// and the start field gets the range label.
		refundViews.endDateInput.setVisibility(if (viewModel.isSeatsSelectable()) View.VISIBLE else View.GONE)

		val startDateTitleRes =
			if (viewModel.isSeatsSelectable()) RefundStrings.exchangeStartDateLabel else RefundStrings.exchangeDateLabel
		refundViews.startDateInput.label = getString(startDateTitleRes)
		// Example: seats selectable, category chosen, start date set but end date null gives
		// false; with seats not selectable the end date is ignored.
		refundViews.submitButton.isEnabled =
			state.category != null &&
				state.startDate != null &&
				(!viewModel.isSeatsSelectable() || state.endDate != null)
	}

	protected open fun renderRefund(state: RefundViewState) {
		// The exchange card here acts as a notice and is shown only when no voluntary option
		// exists.
		refundViews.exchangeCard.setVisibility(if (!state.isVoluntaryAvailable) View.VISIBLE else View.GONE)
		refundViews.exchangeCard.setTitle(RefundStrings.refundCardTitle)

		refundViews.footerText.setText(RefundStrings.refundFooterText)
		refundViews.footerText.setVisibility(if (state.isVoluntaryAvailable) View.VISIBLE else View.GONE)
		refundViews.exchangeRadio.isEnabled = state.isVoluntaryAvailable
		if (!state.isVoluntaryAvailable) {
			refundViews.refundTypeGroup.check(refundViews.refundRadio.id)
		}
		refundViews
			.reasonSelector
			.title = (
				if (state.isVoluntaryAvailable) {
					getString(RefundStrings.refundReasonVoluntaryTitle)
				} else {
					getString(RefundStrings.refundReasonTitle)
				}
			)
		refundViews.startDateInput.setVisibility(View.GONE)
		refundViews.endDateInput.setVisibility(View.GONE)

		// Submit needs a chosen reason unless the state marks the reason as optional; no dates are
		// used in this mode.
		refundViews.submitButton.isEnabled = state.isReasonOptional || state.reason != null
	}

	protected open fun initViews() {
		// Every RefundReason value is offered, in enum declaration order.
		val reasonItems = RefundReason.entries.map { ReasonHolder(it) }

		fun onChooseDatesClick(isMultiple: Boolean = false) {
			viewModel.pickCalendarDate(isMultiple)
		}

		refundViews.reasonSelector.setOnClickListener { showReasonDialog(reasonItems) }
		refundViews.refundTypeGroup.setOnCheckedChangeListener { _, checkedId ->
			onRefundTypeChanged(checkedId)
		}

		refundViews.submitButton.setOnClickListener {
			viewModel.onButtonClick()
		}

		// The start field asks for a single date and the end field passes true for a multiple-date
		// pick.
		refundViews.startDateInput.setOnClickListener { onChooseDatesClick() }
		refundViews.endDateInput.setOnClickListener { onChooseDatesClick(true) }
	}

	private fun onRefundTypeChanged(checkedId: Int) {
		// exchangeRadio means VOLUNTARY and refundRadio means COMPELLED; any other id, such as -1
		// after the group is cleared, returns without calling the view model.
		val category = when (checkedId) {
			refundViews.exchangeRadio.id -> CancellationKind.VOLUNTARY
			refundViews.refundRadio.id -> CancellationKind.COMPELLED
			else -> return
		}
		viewModel.selectCategory(category)
	}

	private fun showReasonDialog(items: List<ReasonHolder>) {
		RefundReasonDialog(items).show(childFragmentManager, null)
	}

	override fun onResult(dialogResult: BaseBottomSheetDialogFragment.DialogResult) {
		when {
			// Only results carrying the reason dialog's request id are handled; other dialog
			// results are ignored.
			RefundReasonDialog.isReasonResult(dialogResult) -> {
				val reason = RefundReasonDialog.getReasonFromResult(dialogResult)
				applyReason(reason)
			}
		}
	}

	private fun applyReason(reason: ReasonHolder?) {
		// A null reason only clears the selector text and sends nothing to the view model, so any
		// earlier selection stays there.
		if (reason != null) {
			refundViews.reasonSelector.selectorText = getString(reason.reason.getReasonStringRes())
			viewModel.selectReason(reason.reason)
		} else {
			refundViews.reasonSelector.selectorText = ""
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Listeners are attached before observation starts, so radio checks made while rendering
		// reach onRefundTypeChanged.
		initViews()
		observeViewModel()
	}

	// Looks for the component provider up the fragment hierarchy, then in the activity and the application
	protected fun resolveParentProvider(): PassengerComponent {
		// The log text is only used in the exception message when no provider is found.
		var parentFragment = parentFragment
		val fullLog = StringBuffer()
		if (parentFragment != null) {
			fullLog.append("Searching suitable parent fragment from ${parentFragment::class.simpleName} with steps:")
		} else {
			fullLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
		}
		// Climbs until an ancestor implements ParentComponent or the chain runs out; a match
		// leaves parentFragment non-null and the fallbacks are skipped.
		while (parentFragment !is PassengerComponent.ParentComponent && parentFragment != null) {
			parentFragment = parentFragment.parentFragment
			if (parentFragment != null) {
				fullLog.append(" ${parentFragment::class.simpleName} ")
			}
		}
		// A log still ending with ':' means no ancestor name was added after the header.
		if (fullLog.endsWith(':')) {
			fullLog.append(" No steps, ${PassengerComponent.ParentComponent::class.simpleName} not found")
		}
		fullLog.appendLine()
		val activity = activity
		val application = activity?.application
		fullLog.append(
			"Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} and application ${if (application != null) application::class.simpleName else "app class not found"}",
		)
		// A matching fragment is used directly, while the activity, then the application, are
		// checked only when it is null and go through findProvider.
		val component =
			parentFragment
				?: when (activity) {
					is PassengerComponent.ParentComponent -> findProvider<Any>(activity)
					else -> when (application) {
						is PassengerComponent.ParentComponent -> findProvider<Any>(application)
						else -> throw IllegalStateException(
							"Can not find suitable dagger provider ${PassengerComponent.ParentComponent::class.simpleName} for $this, search log: \n ${fullLog.toString()}",
						)
					}
				}
		// The cast holds for every branch that reaches it, since each one is guarded by an is
		// ParentComponent check.
		return (component as PassengerComponent.ParentComponent).fullComponent
	}

	/**
	 * Widget handles the shared rendering and listener code relies on; each subclass maps them to
	 * its own layout.
	 */
	interface RefundViews {
		val calculationCard: InformationCardView
		val loader: LoaderView
		val startDateInput: TextInputView
		val reasonSelector: SelectorView
		val footerText: TextView
		val refundRadio: RadioButton
		val endDateInput: TextInputView
		val title: TextView
		val refundTypeGroup: RadioGroup
		val exchangeRadio: RadioButton
		val exchangeCard: InformationCardView
		val submitButton: Button
	}
}
