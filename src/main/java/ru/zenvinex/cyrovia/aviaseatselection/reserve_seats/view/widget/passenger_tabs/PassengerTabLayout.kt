/*
 * Renders passenger tabs through a diffing delegate adapter and, after each list change, scrolls
 * so the selected tab stays in view. setPassengers builds one PassengerTabItem per passenger and
 * marks the selected and unvalidated ones by passenger index. A tap on an unselected tab moves the
 * selection flag to that tab, resubmits the list and calls passengerSelectedListener.
 */
package ru.zenvinex.cyrovia.aviaseatselection.reserve_seats.view.widget.passenger_tabs

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import attributes.AttributeSource
import currency.CurrencyTool
import app.ui.delegates.DiffDelegateAdapter
import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.SpacingItemDecoration
import passengers.Passenger
import passenger.tabs.PassengerTabItem
import passenger.tabs.PassengerTabViewHolder
import passenger.tabs.PassengerTabAction as ItemSelectedAction
import res.R
import app.ui.getDimensionPixelSize2
import app.ui.getLinearLayoutManager

internal class PassengerTabLayout constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  // Items that are not passenger tabs are always treated as the same.
  private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
      return if (oldItem is PassengerTabItem && newItem is PassengerTabItem) {
        oldItem.passenger == newItem.passenger
      } else {
        true
      }
    }

    // Only selection and validation state trigger a rebind. A change in isRequiredFreeSeats alone does not
    // redraw a tab.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
      return if (oldItem is PassengerTabItem && newItem is PassengerTabItem) {
        oldItem.isSelected == newItem.isSelected && oldItem.isUnvalidated == newItem.isUnvalidated
      } else {
        true
      }
    }
  }

  var currencyTool: CurrencyTool? = null

  var passengerSelectedListener: ((Passenger) -> Unit)? = null

  /**
   * Casts the adapter's items back to tab items; in this class the adapter only ever receives
   * lists of PassengerTabItem.
   */
  private val tabItems: List<PassengerTabItem>
    get() = tabAdapter.items as List<PassengerTabItem>

  private val tabSpacing = context.getDimensionPixelSize2(R.dimen.passenger_tab_spacing)
  /**
   * Created lazily on first use; creating it also installs it as this RecyclerView's adapter and
   * registers a listener that scrolls the selected tab to tabSpacing pixels from the start after
   * each list update.
   */
  private val tabAdapter by lazy {
    DiffDelegateAdapter(
      diffCallback = diffCallback,
      createTabDelegate()
    ).also {
      it.setListChangeListener { _, _ ->
        getLinearLayoutManager()?.scrollToPositionWithOffset(selectedTabIndex, tabSpacing)
      }
      adapter = it
    }
  }

  /**
   * Index of the selected tab in the current list, or -1 when no tab is selected, because
   * indexOfFirst finds no match.
   */
  private var selectedTabIndex = 0

  /**
   * True when any tab's passenger has an infant (seatType) travelling on their seat.
   */
  private fun hasAnyInfants(): Boolean = tabItems.any { it.seatType != null }

  init {
    val paddingDecoration = SpacingItemDecoration(
      context = context,
      size = AttributeSource.fromDimen(R.dimen.passenger_tab_padding),
      horizontal = true
    )
    addItemDecoration(paddingDecoration)
  }

  private fun onItemSelected(action: ItemSelectedAction) {
    // A tap on the tab that is already selected changes neither the list nor the listener.
    if (action.tabItem.isSelected) {
      return
    }

    // For example, with tabs A (selected), B and C, a tap on B gives A unselected, B selected and
    // C unchanged, and the listener then receives B's passenger.
    val updatedItems = tabItems.map {
      when {
        it == action.tabItem -> it.copy(isSelected = true)
        it.isSelected -> it.copy(isSelected = false)
        else -> it
      }
    }

    updateTabItems(updatedItems)

    passengerSelectedListener?.invoke(action.tabItem.passenger)
  }

  private fun updateTabItems(tabItems: List<PassengerTabItem>) {
    // The index is stored before the list is submitted, so the scroll triggered by the list change
    // uses the new position.
    selectedTabIndex = tabItems.indexOfFirst { it.isSelected }
    setTabItems(tabItems)
  }

  private fun setTabItems(value: List<PassengerTabItem>) {
    tabAdapter.setItems(value)
  }

  fun setPassengers(
    passengers: List<Passenger>,
    isRequiredFreeSeats: Boolean,
    selectedIndex: Int,
    unvalidatedPassengerIndices: List<Int>
  ) {
    // The selected and unvalidated flags are matched against each passenger's own index, not its
    // position in the list.
    val newItems = passengers.map {
      PassengerTabItem(
        passenger = it,
        isRequiredFreeSeats = isRequiredFreeSeats,
        isUnvalidated = unvalidatedPassengerIndices.contains(it.index),
        isSelected = it.index == selectedIndex
      )
    }
    updateTabItems(newItems)
  }

  /**
   * The holder factory reads currencyTool with !!, so it must be set before any view holder is
   * created; hasAnyInfants is passed as a function reference, so it reads the current list at the
   * time of each call.
   */
  private fun createTabDelegate() = ItemViewDelegate<PassengerTabItem, PassengerTabViewHolder, ItemSelectedAction>(
    itemClass = PassengerTabItem::class.java,
    itemLayoutRes = R.layout.passenger_tab_item,
    holderFactory = { view, actionDispatcher ->
      PassengerTabViewHolder(
        view = view,
        actionDispatcher = actionDispatcher,
        currencyTool = currencyTool!!,
        hasAnyInfants = ::hasAnyInfants
      )
    },
    actionDispatcher = ::onItemSelected
  )
}
