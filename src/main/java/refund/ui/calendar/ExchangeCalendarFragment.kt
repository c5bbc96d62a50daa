/*
 * Bottom sheet where the user picks one date or a date range within twelve months from today, then
 * reports the choice through the refund router. newInstance stores a request id and an initial
 * CalendarSelection as arguments; the selection's type chooses single or range mode. The router
 * comes from a DependencyProvider, found lazily by walking parent fragments, then the activity,
 * then the application. Confirming sends the current selection and dismisses; cancelling sends
 * null, which sendResult forwards as Unit.
 */
package refund.ui.calendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.locale2.DateUtils
import app.refund.navigation.RefundScreen
import app.ui.LazyPropertyDelegate
import app.ui.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.model.CalendarSelection
import ru.zenvinex.core.main.utils.asComponentProvider as resolveDaggerProvider
import ru.zenvinex.refund.ui.R
import ru.zenvinex.refund.ui.databinding.RefundExtangeCalendarFragmentBinding
import java.util.Date

class ExchangeCalendarFragment : BaseBottomSheetFragment(R.layout.refund_extange_calendar_fragment) {

    private val ui by viewBinding(RefundExtangeCalendarFragmentBinding::bind)

    /**
     * Read on first access; throws if the fragment has no arguments, so it works only on instances
     * built by newInstance.
     */
    private val requestId by StringArgDelegateProvider(ARG_REQUEST_ID, this)

    /**
     * Its concrete type sets the mode: Single means one date, any other CalendarSelection means a
     * range.
     */
    private val initialSelection by SelectionArgDelegateProvider(ARG_EXCHANGE_CALENDAR_PARAMS, this)

    /**
     * First touched in sendResult, so the provider search runs only when a result is sent; NONE
     * adds no locking, so access must stay on one thread.
     */
    private val daggerProvider by lazy(LazyThreadSafetyMode.NONE) { findDaggerProvider() }

    private val progressState = ExpandedState(true)

    override fun getSheetState(): ExpandedState = progressState

    // Walks up the parent fragments, then the activity and the application, looking for a DependencyProvider.
    private fun findDaggerProvider(): CalendarResultProvider {
        var parentFragment: Fragment? = parentFragment
        // Human-readable trace of the search, used only in the exception message when no provider
        // is found.
        val searchResultBuffer = StringBuffer()
        if (parentFragment != null) {
            searchResultBuffer.append("Searching suitable parent fragment from ${parentFragment::class.simpleName} with steps:")
        } else {
            searchResultBuffer.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Ends on the first ancestor implementing DependencyProvider, or with parentFragment null
        // once the topmost fragment has been passed.
        while (true) {
            if (parentFragment == null || parentFragment is CalendarResultProvider.DependencyProvider) {
                break
            }
            parentFragment = parentFragment.parentFragment
            if (parentFragment != null) {
                searchResultBuffer.append(" ${parentFragment::class.simpleName} ")
            }
        }
        // A trailing colon means the loop appended no ancestor names, e.g. when the direct parent
        // is not a provider and has no parent itself.
        if (searchResultBuffer.endsWith(':')) {
            searchResultBuffer.append(" No steps, ${CalendarResultProvider.DependencyProvider::class.simpleName} not found")
        }
        searchResultBuffer.append("\n")
        val fragmentActivity = activity
        val application = fragmentActivity?.application
        val activityResult = "Fragment activity is ${if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found"}"
        // Non-null only when the loop stopped on a provider fragment; that fragment then takes
        // priority over the activity and application.
        var resultComponent: Any? = parentFragment
        val applicationResult = " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        searchResultBuffer.append(activityResult)
        searchResultBuffer.append(applicationResult)
        // Fallback order is the activity first, then the application; if neither implements
        // DependencyProvider the search fails.
        if (resultComponent == null) {
            if (fragmentActivity is CalendarResultProvider.DependencyProvider) {
                resultComponent = resolveDaggerProvider(fragmentActivity)
            } else {
                    if (application is CalendarResultProvider.DependencyProvider) {
                        resultComponent = resolveDaggerProvider(application)
                    } else {
                        throw IllegalStateException("Can not find suitable dagger provider ${CalendarResultProvider.DependencyProvider::class.simpleName} for $this, search log: \n ${searchResultBuffer.toString()}")
                    }
            }
        }

        return (resultComponent as CalendarResultProvider.DependencyProvider).calendarResultProvider
    }

    /**
     * Recomputed on each read, and each read goes through the lazy initialSelection argument.
     */
    private val isSingleSelection
        get() = initialSelection is CalendarSelection.Single

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dateUtils = DateUtils
        // The window runs from DateUtils.startOfDay of the current time to twelve months after
        // that point.
        val startDate = dateUtils.startOfDay(Date(System.currentTimeMillis()))
        val endDate = dateUtils.addMonths(startDate, 12)
        ui.calendarView.setDateRange(startDate, endDate, isSingleSelection)
        // Set before selectedDates below, so any callback the view raises for the initial
        // selection already reaches onSelectedDatesChanged.
        ui.calendarView.onSelectedDatesListener = { from, to ->
            onSelectedDatesChanged(from, to)
        }
        ui.calendarView.selectedDates = initialSelection
        ui.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        confirmSelection(ui.calendarView.selectedDates)
    }

    private fun confirmSelection(selection: CalendarSelection?) {
        // Sent before dismiss so the fragment is still attached if the lazy provider lookup, which
        // reads parentFragment and activity, runs now.
        sendResult(selection)
        dismiss()
    }

    private fun onSelectedDatesChanged(from: Date?, to: Date?) {
        // && binds tighter than ||, so single mode needs only from, while range mode needs both;
        // e.g. a range with from set and to null leaves the button disabled.
        ui.confirmButton.setEnabled(from != null && isSingleSelection || from != null && to != null)
    }

    private fun sendResult(selectedDates: CalendarSelection?) {
        // A null selection becomes Unit instead of a CalendarResult, so the receiver for this
        // requestId must handle both types.
        daggerProvider.refundRouter.dismissResult(requestId, selectedDates?.let { RefundScreen.CalendarScreen.CalendarResult(selectedDates) } ?: Unit)
    }

    /**
     * Runs when the dialog is cancelled, not on dismiss(), so confirmSelection's dismiss does not
     * send a second result.
     */
    override fun onCancel(dialog: DialogInterface, ) {
        super.onCancel(dialog)
        sendResult(null)
    }

    companion object {
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"

        private const val ARG_EXCHANGE_CALENDAR_PARAMS = "ARG_EXCHANGE_CALENDAR_PARAMS"

        /**
         * The two arguments are read back lazily by the delegate providers under these same keys.
         */
        fun newInstance(requestId: String, params: CalendarSelection): ExchangeCalendarFragment =
            ExchangeCalendarFragment().withArguments(ARG_REQUEST_ID to requestId, ARG_EXCHANGE_CALENDAR_PARAMS to params)
    }

    // Lazily reads a String argument stored under the key, or under the property name when no key is given.
    private class StringArgDelegateProvider(
        private val key: String?,
        private val owner: androidx.fragment.app.Fragment
    ) : LazyPropertyDelegate<String> {
        /**
         * The Lazy reads from owner, not thisRef; if the key is absent, get returns null and the
         * cast to String throws.
         */
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> {
            return lazy {
                val fragment = thisRef as Fragment?
                val arguments = owner.arguments ?: throw RuntimeException("No arguments passed")
                arguments.get(key ?: prop.name) as String
            }
        }
    }

    // Lazily reads a CalendarSelection argument stored under the key, or under the property name when no key is given.
    private class SelectionArgDelegateProvider(
        private val key: String?,
        private val owner: androidx.fragment.app.Fragment
    ) : LazyPropertyDelegate<CalendarSelection> {
        /**
         * Same lookup as StringArgDelegateProvider; a missing value or one of another type makes
         * the cast to CalendarSelection throw.
         */
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<CalendarSelection> {
            return lazy {
                val fragment = thisRef as Fragment?
                val arguments = owner.arguments ?: throw RuntimeException("No arguments passed")
                arguments.get(key ?: prop.name) as CalendarSelection
            }
        }
    }
}
