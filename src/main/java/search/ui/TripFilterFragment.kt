/*
 * Shows the filter controls for one trip, picked by the index in the arguments, and keeps them in
 * step with a TripFiltersViewModel created for that index. The host found up the fragment,
 * activity and application chain injects the factory before the view model is first read. Once the
 * view exists, observers copy each LiveData state into labels, radio buttons and range bars, while
 * click, radio, touch and range listeners send user choices back through the view model's setters.
 * Range bars refresh their labels while dragged but commit to the view model only when the finger
 * lifts.
 */
package search.ui

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.common.text.asString
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.search.filter3.DurationHolder as StringViewDuration
import app.search.filter3.TransfersCountFilter
import text.UiText
import app.ui.picker.showCarrierPicker
import app.ui.picker.showTransportPicker
import app.ui.withArguments
import app.util4.toMinute
import javax.inject.Inject
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.search.ui.R
import ru.zenvinex.search.ui.databinding.FragmentTripFilterBinding
import ru.zenvinex.views.rangebar.RangeBar
import ru.zenvinex.views.rangeseekbar.RangeSeekBar
import search.transport.TransportCategory
import selectdialog.showSelectionDialog

/**
 * Handles the picker label clicks itself through onClick, so this one instance is the click
 * listener for every label.
 */
class TripFilterFragment : BaseFragment(R.layout.l), View.OnClickListener {

    /**
     * Implemented by whichever parent fragment, activity or application can inject this fragment;
     * findParentHost uses the nearest one.
     */
    interface TripFilterHost {
        fun inject(fragment: TripFilterFragment)
    }

    /**
     * Set by the host's inject call in onPreCreate; reading viewModel before that fails because
     * this field is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: TripFiltersViewModel.TripFilterViewModelFactory

    /**
     * Read once from the arguments that newInstance sets; a fragment built without arguments
     * throws here, and a missing key fails the Int cast.
     */
    private val tripIndex: Int by lazy {
        val arguments = arguments ?: throw RuntimeException("No arguments passed")
        arguments.get(TRIP_INDEX_KEY) as Int
    }

    /**
     * Needs the view to exist on every access, and binds the current view each time.
     */
    private val binding: FragmentTripFilterBinding get() = FragmentTripFilterBinding.bind(requireView())

    /**
     * Built on first access, so it needs the injected factory; the creator lambda hands tripIndex
     * to the factory so the view model is made for this trip.
     */
    private val viewModel: TripFiltersViewModel by lazy {
        getViewModel(this, ViewModelFactory(TripFiltersViewModel::class.java) {
            viewModelFactory.create(tripIndex)
        }, TripFiltersViewModel::class.java)
    }

    /**
     * The any-transfers button, or any other id, maps to null, which is what setTransferToggle
     * receives for it.
     */
    private val transfersChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        val transferCount = when (checkedId) {
            R.id.rbNoTransfers -> TransfersCountFilter.TransferCount.ZERO
            R.id.rbOneTransfer -> TransfersCountFilter.TransferCount.ONE
            R.id.rbTwoTransfers -> TransfersCountFilter.TransferCount.TWO
            else -> null
        }
        viewModel.setTransferToggle(transferCount)
    }

    /**
     * Shared by all three range bars; onRangeTouched tells them apart by comparing the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val rangeTouchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        onRangeTouched(view, event)
    }

    /**
     * Attached only to the departure and arrival bars, and only refreshes their period labels.
     */
    private val rangeBarListener: RangeBar.OnRangeBarChangeListener =
        RangeBar.OnRangeBarChangeListener { rangeBar, leftIndex, rightIndex ->
            onTimeRangeChanged(rangeBar, leftIndex, rightIndex)
        }

    /**
     * Called during the drag because setupListeners enables notifyWhileDragging; it changes only
     * the label text, and both values are asserted non-null.
     */
    private val rangeSeekBarListener = RangeSeekBar.OnRangeSeekBarChangeListener<Int> { bar, min, max ->
        binding.tvTravelTimePeriod.text = TimeRangeFormatter.localizedTimeRangeTitle(IntRange(min!!, max!!), requireContext()).formatPlaces()
    }

    /**
     * Runs before creation so that viewModelFactory is set before anything reads viewModel.
     */
    override fun onPreCreate() {
        findParentHost().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observe call ties one LiveData to its views; the airport labels and range listeners
        // are wired last, in setupListeners.
        observeRzdOnly()
        observeDepartureFilters()
        observeArrivalFilters()
        observePriceFilters()
        observeAirlines()
        observeTransfers()
        observeTrains()
        setupListeners()
    }

    // Looks for the injecting host among the parent fragments, then the activity and the application.
    private fun findParentHost(): TripFilterHost {
        // Collects a readable trace of the search, used only in the exception message when no host
        // is found.
        val accumulator = StringBuffer()
        var parentFragment: Fragment? = parentFragment
        accumulator.append(
            if (parentFragment != null) {
                "Searching suitable parent fragment from ${parentFragment.javaClass.kotlin.simpleName} with steps:"
            } else {
                "Fragment ${javaClass.kotlin.simpleName} doesn't have a parent fragment."
            }
        )
        // Climbs the parent chain; it stops at the first host, or ends with parentFragment null
        // when no ancestor is a host.
        while (parentFragment != null && parentFragment !is TripFilterHost) {
            parentFragment = parentFragment.parentFragment
            if (parentFragment != null) {
                accumulator.append(" ${parentFragment.javaClass.kotlin.simpleName} ")
            }
        }
        // The text ends with a colon only when a parent existed and no further ancestor was
        // appended.
        if (accumulator.endsWith(':')) {
            accumulator.append(" No steps, ${TripFilterHost::class.simpleName} not found")
        }
        accumulator.append("\n")

        val activity = activity
        val application: Application? = activity?.application
        accumulator.append("Fragment activity is ${activity?.javaClass?.kotlin?.simpleName ?: "not found"}")
            .append(" and application ${application?.javaClass?.kotlin?.simpleName ?: "app class not found"}")

        // A non-null parentFragment here is the host found by the loop; otherwise the activity is
        // tried before the application, and failing both throws with the trace. For example, a
        // fragment with no host among its parents but whose activity implements TripFilterHost is
        // injected by the activity.
        val host: Any = parentFragment ?: when {
            activity is TripFilterHost -> DaggerUtils.cast<TripFilterHost>(activity)
            application is TripFilterHost -> DaggerUtils.cast<TripFilterHost>(application)
            else -> throw IllegalStateException("Can not find suitable ${TripFilterHost::class.simpleName} instance " +
                    "in hierarchy for $this, search log: \n $accumulator")
        }
        return host as TripFilterHost
    }

    /**
     * Only the four picker labels route here; any other view id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.departureAirportsLabel -> showAirportPicker(true)
            R.id.arrivalAirportsLabel -> showAirportPicker(false)
            R.id.airlinesLabel -> showAirlinePicker()
            R.id.trainsLabel -> showTrainsPicker()
        }
    }

    /**
     * Does nothing while detached or before the airport list has a value; the same flag picks the
     * list and is passed back to setAirports with the selection.
     */
    private fun showAirportPicker(isDeparture: Boolean) {
        val activity = activity ?: return
        val airports = (if (isDeparture) viewModel.departureAirports else viewModel.arrivalAirports).value ?: return
        activity.showSelectionDialog(isDeparture, airports) { viewModel.setAirports(isDeparture, it) }
    }

    private fun showAirlinePicker() {
        val activity = activity ?: return
        val state = viewModel.airlinesState.value ?: return
        activity.showCarrierPicker(state) { viewModel.setAirlines(it) }
    }

    private fun showTrainsPicker() {
        val activity = activity ?: return
        val transportList = viewModel.trainsState.value ?: return
        // Null entries in the picker result are dropped before setTrains.
        activity.showTransportPicker(transportList) { viewModel.setTrains(it.filterNotNull()) }
    }

    private fun onRangeTouched(view: View, event: MotionEvent): Boolean {
        // Only the lift of the finger commits a range, so the view model gets one update per
        // gesture rather than one per move.
        if (event.action != MotionEvent.ACTION_UP) {
            return false
        }
        when (view) {
            binding.rsbDeparture -> binding.rsbDeparture.let { applyDepartureTimeRange(it.leftIndex, it.rightIndex) }
            binding.rsbArrival -> binding.rsbArrival.let { applyArrivalTimeRange(it.leftIndex, it.rightIndex) }
            binding.rsbTravelTime -> binding.rsbTravelTime.let { applyPriceRange(it.selectedMinValue!!, it.selectedMaxValue!!) }
        }
        // Returning false leaves the event unconsumed, so the bar still handles its own dragging.
        return false
    }

    private fun onTimeRangeChanged(rangeBar: RangeBar, leftIndex: Int, rightIndex: Int) {
        when {
            // The pin indices are shown as is; only the two bars given rangeBarListener ever reach
            // this method.
            rangeBar == binding.rsbDeparture -> binding.tvDepartureTimePeriod.setTimeRangeText(IntRange(leftIndex, rightIndex))
            rangeBar == binding.rsbArrival -> binding.tvArrivalTimePeriod.setTimeRangeText(IntRange(leftIndex, rightIndex))
        }
    }

    private fun applyPriceRange(minValue: Int, maxValue: Int) {
        // Takes the travel-time seek bar's selected values and passes them unchanged as one
        // IntRange to setTimeRange.
        viewModel.setTimeRange(IntRange(minValue, maxValue))
    }

    private fun applyDepartureTimeRange(leftIndex: Int, rightIndex: Int) {
        // The departure bar's pin indices go through toMinute before reaching setStopsRange.
        val leftIndexHours = leftIndex.toMinute()
        val rightIndexHours = rightIndex.toMinute()
        viewModel.setStopsRange(leftIndexHours, rightIndexHours)
    }

    private fun applyArrivalTimeRange(leftIndex: Int, rightIndex: Int) {
        // Same conversion as the departure bar, but the arrival bar's values go to
        // setDurationRange.
        val leftIndexHours = leftIndex.toMinute()
        val rightIndexHours = rightIndex.toMinute()
        viewModel.setDurationRange(leftIndexHours, rightIndexHours)
    }

    private fun observeTrains() {
        // Shows the chosen count and hides the whole trains group when the state is not shown.
        viewModel.trainsState.observeViewLifecycle { state ->
            binding.chosenTrains.text = state.formatCount()
            binding.trainsFilterGroup.isVisible = state.isShown
        }
        binding.trainsLabel.setOnClickListener(this)
    }

    private fun observeTransfers() {
        val transfersBinding = binding.filterTransfers
        // The listener is detached before a button is checked so the programmatic check is not
        // sent back to setTransferToggle, and it is reattached afterwards.
        viewModel.transferToggleState.observeViewLifecycle { transfers ->
            transfersBinding.root.setOnCheckedChangeListener(null)

            // Any value other than ZERO, ONE or TWO, null included, checks rbAnyTransfers.
            when (transfers.value) {
                TransfersCountFilter.TransferCount.ZERO -> transfersBinding.rbNoTransfers
                TransfersCountFilter.TransferCount.ONE -> transfersBinding.rbOneTransfer
                TransfersCountFilter.TransferCount.TWO -> transfersBinding.rbTwoTransfers
                else -> transfersBinding.rbAnyTransfers
            }.isChecked = true
            transfersBinding.root.setOnCheckedChangeListener(transfersChangeListener)
        }
    }

    private fun observeAirlines() {
        // Same pattern as the trains filter: count text plus group visibility from isShown.
        viewModel.airlinesState.observeViewLifecycle { state ->
            binding.chosenAirlines.text = state.formatCount()
            binding.airlineFilterGroup.isVisible = state.isShown
        }
        binding.airlinesLabel.setOnClickListener(this)
    }

    private fun observePriceFilters() {
        // The seek bar's bounds run from zero to max.getCount().
        viewModel.tripConstraints.observeViewLifecycle { max ->
            binding.rsbTravelTime.setRangeValues(0, max.getCount(), 5)
        }
        // Moves the thumbs and label to the stored range; a durationRange of 2..5 puts the thumbs
        // at 2 and 5.
        viewModel.timeRangeFilter.observeViewLifecycle {
            binding.rsbTravelTime.selectedMinValue = it.durationRange.first
            binding.rsbTravelTime.selectedMaxValue = it.durationRange.last
            binding.tvTravelTimePeriod.text = TimeRangeFormatter.localizedTimeRangeTitle(it.durationRange, requireContext()).formatPlaces()
        }
    }

    /**
     * An ONLY_RZD state hides the airport and time controls of both ends; any other category shows
     * them again.
     */
    private fun observeRzdOnly() = viewModel.transportState.observeViewLifecycle { transport ->
        setFieldsVisible(transport != TransportCategory.ONLY_RZD)
    }

    private fun setFieldsVisible(isVisible: Boolean) = with(binding) {
        tvDepartureAirportName.isVisible = isVisible
        tvDepartureTimePeriod.isVisible = isVisible
        chosenDepartureAirports.isVisible = isVisible
        flightTimeDivider.isVisible = isVisible

        arrivalDivider.isVisible = isVisible
        departureDivider.isVisible = isVisible
        rsbDeparture.isVisible = isVisible
        departureAirportsLabel.isVisible = isVisible
        tvArrivalTimePeriod.isVisible = isVisible

        tvArrivalAirportName.isVisible = isVisible
        rsbArrival.isVisible = isVisible
        arrivalAirportsLabel.isVisible = isVisible
        chosenArrivalAirports.isVisible = isVisible
    }

    private fun observeDepartureFilters() {
        viewModel.originTitle.observeViewLifecycle { title ->
            binding.tvDepartureAirportName.text = title.formatPlaces()
        }
        viewModel.stopsFilter.observeViewLifecycle { filter ->
            binding.tvDepartureTimePeriod.setTimeRangeText(filter.lazyInterval)
            // Moves the pins to the stored interval, in the same steps as the label above.
            binding.rsbDeparture.setRangePinsByValue(filter.lazyInterval.first, filter.lazyInterval.last)
        }
        // Shows the number of chosen departure airports, or the R.string.d text when it is zero.
        viewModel.departureAirports.observeViewLifecycle { airports ->
            binding.chosenDepartureAirports.text = airports.formatCount()
        }
    }

    private fun observeArrivalFilters() {
        // Mirrors the departure observer for the arrival bar and its label.
        viewModel.durationFilter.observeViewLifecycle { filter ->
            binding.tvArrivalTimePeriod.setTimeRangeText(filter.lazyInterval)
            binding.rsbArrival.setRangePinsByValue(filter.lazyInterval.first, filter.lazyInterval.last)
        }
        viewModel.destinationTitle.observeViewLifecycle { title ->
            binding.tvArrivalAirportName.text = title.formatPlaces()
        }
        viewModel.arrivalAirports.observeViewLifecycle { airports ->
            binding.chosenArrivalAirports.text = airports.formatCount()
        }
    }

    /**
     * Used for the departure and arrival labels through timeRangeTitle, whereas the travel-time
     * label uses localizedTimeRangeTitle with a context.
     */
    private fun TextView.setTimeRangeText(timeRange: IntRange) {
        text = TimeRangeFormatter.timeRangeTitle(timeRange).formatPlaces()
    }

    /**
     * Needs an attached context; calling it after detach throws from requireContext.
     */
    private fun UiText.formatPlaces(): String = asString(requireContext())

    /**
     * A duration of 3 gives "3", while 0 falls back to the R.string.d resource text.
     */
    private fun StringViewDuration.formatCount(): String = this.duration.takeIf { it != 0 }?.toString() ?: getString(R.string.d)

    private fun setupListeners() {
        // Airline and train labels get their click listener in their own observe methods, so only
        // the airport labels are wired here.
        arrayOf<TextView>(binding.departureAirportsLabel, binding.arrivalAirportsLabel).forEach { it.setOnClickListener(this) }

        // Each bar gets both listeners: the change listener for live labels and the touch listener
        // to commit on release.
        listOf(binding.rsbDeparture, binding.rsbArrival).forEach {
            it.setOnRangeBarChangeListener(rangeBarListener)
            it.setOnTouchListener(rangeTouchListener)
        }

        with(binding.rsbTravelTime) {
            // Makes the seek bar report values during the drag, which keeps the travel-time label
            // live while the commit still waits for release.
            setNotifyWhileDragging(true)
            setOnRangeSeekBarChangeListener(rangeSeekBarListener)
            setOnTouchListener(rangeTouchListener)
        }
    }

    companion object {
        private const val TRIP_INDEX_KEY: String = "TRIP_INDEX_KEY"

        /**
         * Stores tripIndex under TRIP_INDEX_KEY, the key the lazy tripIndex reads back.
         */
        fun newInstance(tripIndex: Int): TripFilterFragment = TripFilterFragment().withArguments(TRIP_INDEX_KEY to tripIndex)
    }
}
