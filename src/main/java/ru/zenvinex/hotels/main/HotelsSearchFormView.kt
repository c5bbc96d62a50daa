/*
 * Shows a hotel search form card and passes its taps to a HotelSearchViewModel. The constructor
 * inflates the layout into the card and wires four click listeners, which act only while a view
 * model is bound. bind swaps the view model and drops any earlier LiveData observers. If the host
 * activity is an AppCompatActivity, bind then observes city name, dates, guests and search-enabled
 * state with that activity as lifecycle owner, and each feeds one text or the button. Detaching
 * removes the observers and attaching binds the stored model again, so bind may be called before
 * or after attachment.
 */
package ru.zenvinex.hotels.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import app.viewbinding.AttachedViewBindingDelegate
import app.hotels.HotelSearchViewModel
import app.rooms.PersonsAndRooms
import java.util.Date
import app.ids.R
import ru.zenvinex.app.databinding.BlockHotelsSearchFormBinding
import app.locale2.DateUtils
import app.ui.observeAll
import app.ui.removeObserverIfPresent
import app.ui.viewActivity

class HotelsSearchFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> BlockHotelsSearchFormBinding.bind(view) }

    /**
     * Kept across detach so that attaching again resubscribes the same model; while it is null,
     * taps do nothing.
     */
    private var viewModel: HotelSearchViewModel? = null
    /**
     * Observers returned by observeAll, held so that these exact instances can be removed later.
     */
    private var destinationDisposable: Observer<String>? = null
    private var datesDisposable: Observer<Pair<Date, Date>>? = null
    private var guestsDisposable: Observer<PersonsAndRooms>? = null
    private var enabledDisposable: Observer<Boolean>? = null

    init {
        inflate(context, R.layout.block_hotels_search_form, this)
        ui.destinationView.setOnClickListener(::onDestinationClicked)
        ui.datesView.setOnClickListener(::onDatesClicked)
        ui.guestsView.setOnClickListener(::onGuestsClicked)
        ui.searchView.setOnClickListener(::onSearchClicked)
    }

    private fun unsubscribeBindings() {
        val viewModel = viewModel ?: return
        viewModel.getCityName().removeObserverIfPresent(destinationDisposable)
        viewModel.getDatesState().removeObserverIfPresent(datesDisposable)
        viewModel.getPersonsAndRoomsState().removeObserverIfPresent(guestsDisposable)
        viewModel.getSearchEnabledState().removeObserverIfPresent(enabledDisposable)
        destinationDisposable = null
        datesDisposable = null
        guestsDisposable = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bind(viewModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unsubscribeBindings()
    }

    fun bind(viewModel: HotelSearchViewModel?) {
        // Removing the earlier observers first stops a repeated bind from leaving the old model's
        // updates still flowing into the views.
        unsubscribeBindings()
        this.viewModel = viewModel
        // If the host is not an AppCompatActivity, the model is still stored for clicks but no
        // state is observed.
        val owner = viewActivity() as? AppCompatActivity
        if (viewModel != null && owner != null) {
            destinationDisposable = viewModel.getCityName().observeAll(owner, ::bindDestination)
            datesDisposable = viewModel.getDatesState().observeAll(owner, ::bindDates)
            guestsDisposable = viewModel.getPersonsAndRoomsState().observeAll(owner, ::bindGuests)
            enabledDisposable = viewModel.getSearchEnabledState().observeAll(owner, ::bindButtonEnabled)
        }
    }

    /**
     * Fades only the destination field from 20% to full opacity over 500 ms.
     */
    fun playFadeInAnimation() {
        AlphaAnimation(0.2f, 1f)
            .also { it.duration = 500 }
            .run { ui.destinationView.startAnimation(this) }
    }

    private fun bindDestination(name: String) {
        ui.destinationView.text = name
    }

    /**
     * A null pair leaves the previous dates text unchanged.
     */
    private fun bindDates(dates: Pair<Date, Date>?) {
        if (dates != null) {
            ui.datesView.text = context.getString(
                R.string.hotels_searchForm_dates,
                DateUtils.format2(dates.first, "d MMMM"),
                DateUtils.format2(dates.second, "d MMMM")
            )
        }
    }

    private fun bindGuests(state: PersonsAndRooms?) {
        if (state != null) {
            // Each count both selects the plural form and fills its placeholder; guests come
            // first, then rooms, joined by a comma and a space.
            ui.guestsView.text = listOf(
                resources.getQuantityString(R.plurals.hotels_searchForm_guests, state.adultsCount(), state.adultsCount()),
                resources.getQuantityString(R.plurals.hotels_searchForm_rooms, state.roomsCount(), state.roomsCount()),
            ).joinToString(separator = ", ")
        }
    }

    private fun bindButtonEnabled(enabled: Boolean?) {
        // A null value counts as false, so the button stays disabled until true arrives.
        ui.searchView.isEnabled = enabled == true
    }

    private fun onDestinationClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel?.openSuggestPlaceScreen()
    }

    private fun onDatesClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel?.openCalendar()
    }

    private fun onGuestsClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel?.openPersonsAndRooms()
    }

    private fun onSearchClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel?.onSearchClick()
    }
}
