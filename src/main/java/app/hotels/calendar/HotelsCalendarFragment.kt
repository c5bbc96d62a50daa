/*
 * Runs a hotel check-in/check-out calendar screen. newInstance packs a navigation request id and
 * optional dates into the arguments, and provideViewModel reads them back into the view model
 * factory. onViewCreated sends calendar taps and apply clicks to the view model, then observes the
 * selected range to redraw the calendar and the day count to set the apply button. Order matters:
 * onPreCreate must inject hotelsCalendarViewModelFactory before viewModel is first read, because
 * the lazy viewModel calls provideViewModel, which uses that lateinit field.
 */
package app.hotels.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.hotels.HotelsComponent.ComponentProvider
import app.hotels.HotelsRouter
import app.locale2.DateUtils
import app.navigation.AppNavigator
import app.ui.setClickAction
import app.ui.withArguments
import app.util4.JodaDates
import by.kirich1409.viewbindingdelegate.viewBinding
import calendar.args.SelectionType
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.FragmentHotelsCalendarBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import java.util.Date
import javax.inject.Inject

class HotelsCalendarFragment : BaseFragment(R.layout.fragment_hotels_calendar) {

    companion object {

        /**
         * These keys are public so callers can put dates into the request's map under the same
         * names the fragment uses for its arguments.
         */
        const val ARG_DATE_CHECK_IN = "ARG_DATE_CHECK_IN"
        const val ARG_DATE_CHECK_OUT = "ARG_DATE_CHECK_OUT"

        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"

        /**
         * Arguments are built only when data is an ActionRequest, and dates are copied only when
         * its data is a Map; a value under a date key must be Serializable or null, or the cast
         * throws ClassCastException.
         */
        fun newInstance(data: Any?): HotelsCalendarFragment =
            HotelsCalendarFragment().withArguments {
                (data as? AppNavigator.ActionRequest)?.let { actionRequest ->
                    bundleOf(ARG_REQUEST_ID to actionRequest.id).apply {
                        (actionRequest.data as? Map<*, *>)?.let {
                            putSerializable(ARG_DATE_CHECK_IN, it[ARG_DATE_CHECK_IN] as java.io.Serializable?)
                            putSerializable(ARG_DATE_CHECK_OUT, it[ARG_DATE_CHECK_OUT] as java.io.Serializable?)
                        }
                    }
                }
            }
    }

    override val className = "hotels_calendar"

    private val ui by viewBinding(FragmentHotelsCalendarBinding::bind)

    /**
     * Lazy, so the view model is first obtained when onViewCreated reads it, after injection has
     * filled the factory.
     */
    private val viewModel: HotelsCalendarViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(HotelsCalendarViewModel::class.java, ::provideViewModel),
            HotelsCalendarViewModel::class.java
        )
    }

    // Looks for the component provider among the parent fragments, then the activity and the application
    private val router: HotelsRouter by lazy {
        // Walks up the parentFragment chain; searchLog is used only in the exception message if no
        // provider is found anywhere.
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // The loop ends with parent either the nearest ancestor that is a ComponentProvider or
        // null.
        while (parent != null && parent !is ComponentProvider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // A trailing ':' means a parent fragment existed but the loop appended no ancestor names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${ComponentProvider::class.simpleName} not found")
        }
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append("\n").append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // The lookup order is fragment ancestor first, then the host activity, then the
        // application.
        val provider: Any = parent ?: when {
            hostActivity is ComponentProvider -> DaggerUtils.cast<ComponentProvider>(hostActivity)
            application is ComponentProvider -> DaggerUtils.cast<ComponentProvider>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${ComponentProvider::class.simpleName} for $this, search log: \n $searchLog"
            )
        }
        // The router is built from whichever provider was found, using its hotels component.
        HotelsRouter.Companion.from((provider as ComponentProvider).provideHotelsComponent())
    }

    @Inject
    lateinit var hotelsCalendarViewModelFactory: HotelsCalendarViewModel.Factory

    override fun onPreCreate() {
        // Resolving router here needs the fragment attached, since it reads parentFragment and
        // activity; inject fills hotelsCalendarViewModelFactory.
        router.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ui) {
            calendarView.selectionMode = 1
            // Range length is left unbounded in the calendar; the 30-day limit comes from
            // selectedDaysCount in the view model.
            calendarView.maxFlexInterval = Int.MAX_VALUE

            calendarView.setOnDateSelectedListener {
                viewModel.selectDate(it)
            }

            applyBtn.setClickAction(viewModel::onApply)
        }

        // Each new selection redraws the whole calendar, passing the range paired with null and
        // today's date for the current day.
        observe(viewModel.selectedRange) { dateRange ->
            ui.calendarView.setData(
                dateRange to null,
                selectionType = SelectionType.DATE_RANGE,
                today = JodaDates.toLocalDate(DateUtils.now())
            )
        }

        // A null count matters here because it means the range is too long, so observeNullable is
        // used so null still reaches setSelectedDaysCount.
        observeNullable(viewModel.selectedDaysCount, ::setSelectedDaysCount)
    }

    /**
     * If arguments exist but hold no request id, getInt returns 0, not null; requestId is null
     * only when arguments itself is null.
     */
    private fun provideViewModel(): HotelsCalendarViewModel =
        hotelsCalendarViewModelFactory.create(
            arguments?.getInt(ARG_REQUEST_ID),
            arguments?.getSerializable(ARG_DATE_CHECK_IN) as? Date,
            arguments?.getSerializable(ARG_DATE_CHECK_OUT) as? Date
        )

    /**
     * Three button states: null shows the unavailable text and disables; 0 shows the plain apply
     * text, disabled; a positive count, for example 3, shows the apply text followed by the plural
     * for 3 days, enabled.
     */
    private fun setSelectedDaysCount(selectedDaysCount: Int?) {
        val applyBtn = ui.applyBtn
        if (selectedDaysCount == null) {
            applyBtn.setText(R.string.hotels_calendar_range_unavailable)
            applyBtn.isEnabled = false
        } else {
            var title = context?.getString(R.string.hotels_calendar_apply)
            if (selectedDaysCount > 0) {
                title = "$title ${context?.resources?.getQuantityString(R.plurals.hotels_calendar_days, selectedDaysCount, selectedDaysCount)}"
                applyBtn.isEnabled = true
            } else {
                applyBtn.isEnabled = false
            }
            applyBtn.text = title
        }
    }
}
