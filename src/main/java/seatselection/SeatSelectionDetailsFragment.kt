/*
 * Shows the current seat selection as a list under a summary header whose close and tag actions
 * call the seat selection view model. First it finds a parent dependency component, searching
 * ancestor fragments, then the activity, then the application, and wraps it in a holder obtained
 * through getViewModel. The seat view model is then taken from that component. Once the view
 * exists, the list gets its adapter, and the seat list, tag visibility and side-effect streams are
 * observed against the view lifecycle. One side effect opens the selected-seats bottom sheet.
 */
package seatselection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.cyrovia.summary.createSegmentDelegate
import cyrovia.tagsheet.TagLabelBottomSheet.createBottomSheetDialog
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.locale2.Identifiable
import app.model.TransportMode
import app.ui.addDivider
import app.ui.setClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.feature_cyrovia.R
import ru.zenvinex.feature_cyrovia.databinding.CyroviaFragmentOrderSeatSelectionDetailsBinding
import seatselection.di.ParentComponent
import seatselection.di.ParentComponentHolder
import seatselection.viewmodel.SeatSelectionViewModel

/**
 * Screen for showing details of current seat selection
 */
internal class SeatSelectionDetailsFragment : BaseFragment(R.layout.cyrovia_fragment_order_seat_selection_details) {

    companion object {

        fun create(): SeatSelectionDetailsFragment {
            return SeatSelectionDetailsFragment()
        }
    }

    /**
     * The factory lambda runs findParentComponent; provideViewModel later reads the direction from
     * the resulting holder.
     */
    private val parentComponent by lazy {
        getViewModel(
                ViewModelFactory(ParentComponentHolder::class.java) {
                    this.findParentComponent(this)
                },
                ParentComponentHolder::class.java
        )
    }

    /**
     * Depends on parentComponent being resolvable; provideViewModel throws IllegalStateException
     * when the component has no direction.
     */
    private val viewModel by lazy {
        getViewModel(
                ViewModelFactory(SeatSelectionViewModel::class.java) {
                    this.provideViewModel(this)
                },
                SeatSelectionViewModel::class.java
        )
    }

    val ui by viewBinding(CyroviaFragmentOrderSeatSelectionDetailsBinding::bind)

    private val adapter by lazy { createSegmentDelegate() }

    override fun onPreCreate() {
        // Reading the lazy property forces the component lookup here rather than on first use by
        // the view model, so a missing provider fails at this point.
        parentComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers start, so the first seat list is delivered
        // to an adapter that is already on the list.
        setupRecyclerView()
        observeViewModel()
        ui.includedSeatSelectionSummaryHeader.run {
            close.setClickAction(viewModel::closeScreen)
            tagLabel.setOnClickListener(::onActionClick)
        }
    }

    private fun onActionClick(v: View) {
        viewModel.confirmSelection()
    }

    private fun showSelectedSeatsModal() {
        createBottomSheetDialog(
            transportMode = TransportMode.AIRPLANE,
            requestID = "oblavo:selected_seats:modal_tag"
        ).show(childFragmentManager.beginTransaction().apply { addToBackStack("oblavo:selected_seats:modal_tag") }, "oblavo:selected_seats:modal_tag")
    }

    /**
     * Picks the nearest ancestor fragment that implements ParentComponent.Provider. For example,
     * if parent A is not a provider and A's parent B is, the log reads "from A with steps: B" and
     * the search stops at B.
     */
    private fun findParentComponent(fragment: SeatSelectionDetailsFragment): ParentComponentHolder {
        var parent: Any? = fragment.parentFragment
        val log = StringBuffer()
        if (parent != null) {
            log.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            log.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
        }
        // Walk up the parent fragments until one provides the component or none is left
        while (parent != null && parent !is ParentComponent.Provider) {
            parent = (parent as Fragment).parentFragment
            parent?.let {
                log.append(" ${it::class.simpleName} ")
            }
        }
        // Ends with a colon only when the loop added no names, meaning the direct parent was
        // already a provider or had no parent of its own.
        if (log.endsWith(':')) {
            log.append(" No steps, ${ParentComponent.Provider::class.simpleName} not found")
        }
        log.append("\n")
        val activity = fragment.activity
        val application = activity?.application
        log.append("Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} and application ${if (application != null) application::class.simpleName else "app class not found"}")
        // Reached only when no ancestor fragment is a provider. The activity is preferred over the
        // application, and error throws IllegalStateException carrying the search log.
        if (parent == null) {
            val appComponent = when{
                activity is ParentComponent.Provider -> activity
                application is ParentComponent.Provider -> application
                else -> error("Can not find suitable dagger provider ${ParentComponent.Provider::class.simpleName} for $fragment, search log: \n ${log.toString()}")
            }

             parent = DaggerUtils.findParentsComponent(appComponent)
        }
        // The cast holds when the loop stopped at a provider; otherwise it throws
        // ClassCastException if the DaggerUtils result is not a Provider.
        val component = (parent as ParentComponent.Provider).provideParentComponent()
        return ParentComponentHolder(component)

    }

    private fun provideViewModel(fragment: SeatSelectionDetailsFragment): SeatSelectionViewModel {
        val direction = fragment.parentComponent.getDirection()
        return checkNotNull(direction?.seatSelectionViewModel()) {
            "Component is not created"
        }
    }

    private fun setupRecyclerView() {
        ui.list.run {
            itemAnimator = null
            addDivider(requireContext())
            // The qualified this is needed because, inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@SeatSelectionDetailsFragment.adapter
        }
    }

    private fun observeViewModel() {
        observeViewLifecycle(viewModel.seatsData(), ::onSeatsChanged)
        observeViewLifecycle(viewModel.tagVisibleData(), ::onTagVisibilityChanged)
        observeViewLifecycle(viewModel.sideEffects(), ::handleSideEffect)
    }

    private fun handleSideEffect(sideEffect: SeatSelectionViewModel.SideEffect) {
        when(sideEffect){
            SeatSelectionViewModel.SideEffect.ShowSelectedSeatsModal -> showSelectedSeatsModal()
        }
    }

    private fun onSeatsChanged(seats: List<Identifiable<*>>){
        // The whole list is replaced and redrawn without diffing, so every update rebinds every
        // row.
        adapter.setItems(seats)
        adapter.notifyDataSetChanged()
    }

    private fun onTagVisibilityChanged(isVisible: Boolean){
        ui.includedSeatSelectionSummaryHeader.tagLabel.isVisible = isVisible
    }
}
