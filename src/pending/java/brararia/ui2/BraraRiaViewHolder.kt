package brararia.ui2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale2.DateUtils
import app.search.subscription.BraraRiaPresenter
import app.ui.delegates.ViewModelItemViewHolder
import app.ui.observeAll
import app.ui.setClickAction
import viewbinding.LazyBindingProvider
import javax.inject.Provider
import ru.zenvinex.brararia.R
import ru.zenvinex.brararia.databinding.BraraRiaItemBinding
import price.subscription.BraraRiaListItem
import price.subscription.SubscriptionStatus as BraraRiaStatus

class BraraRiaViewHolder(
    parent: ViewGroup,
    braraRiaListItemViewModelFactory: Provider<BraraRiaPresenter>,
    private val onDelete: (BraraRiaListItem) -> Unit,
    private val onFavouriteChanged: (BraraRiaListItem) -> Unit
) : ViewModelItemViewHolder<BraraRiaListItem, BraraRiaPresenter>(parent, R.layout.price_subscription_item) {

    /**
     * The binding is first touched in init, so the item view is bound while the holder is being
     * constructed.
     */
    private val ui: BraraRiaItemBinding by LazyBindingProvider { viewHolder: RecyclerView.ViewHolder ->
        BraraRiaItemBinding.bind(viewHolder.itemView)
    }

    /**
     * Each holder takes its own presenter from the provider and always binds that one.
     */
    private val itemViewModel: BraraRiaPresenter =
        braraRiaListItemViewModelFactory.get()

    private var editing = false

    init {
        ui.deleteButton.setOnClickListener { onDeleteClicked(it) }
        itemView.setOnClickListener { onItemClicked(it) }
    }

    /**
     * The row is not removed here; onDelete runs only once the status becomes Received.
     */
    private fun onDeleteClicked(view: View?) {
        viewModel?.unsubscribe()
    }

    private fun onItemClicked(view: View?) {
        viewModel?.onSearchQueryChanged()
        viewModel?.subscribeToPriceSubscriptions()
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    /**
     * Returns early while no view model is bound, so the first render before binding changes no
     * views.
     */
    private fun setStatus(status: BraraRiaStatus?) {
        val viewModel = viewModel ?: return
        // The item keeps the last status observed, so a later render starts from it.
        viewModel.selectedItem?.status = status
        when (status) {
            null -> showActions()
            is BraraRiaStatus.Requested, is BraraRiaStatus.Pending -> showProgress()
            is BraraRiaStatus.Received -> viewModel.selectedItem?.let { item -> onDelete.invoke(item) }
            is BraraRiaStatus.Stored -> showActions()
        }
    }

    private fun showProgress() {
        ui.progressView.visibility = View.VISIBLE
        ui.deleteButton.visibility = View.GONE
    }

    private fun showActions() {
        val item = viewModel?.selectedItem
        if (item?.isFavourite == true) {
            ui.favouriteButton.setImageResource(R.drawable.ic_favorite)
        } else {
            ui.favouriteButton.setImageResource(R.drawable.ic_favorite_border)
        }
        // The click action is set again on each showActions and reads the current item when
        // clicked.
        ui.favouriteButton.setClickAction { onFavouriteClicked() }

        ui.progressView.visibility = View.GONE
        ui.deleteButton.visibility = View.VISIBLE
    }

    private fun onFavouriteClicked() {
        viewModel?.selectedItem?.let { item ->
            onFavouriteChanged.invoke(item)
        }
    }

    /**
     * The passed viewModel is ignored; super always receives this holder's own presenter.
     */
    override fun render(viewModel: Any) {
        // Status updates are observed only on the first bind
        if (this.viewModel == null) {
            // This check runs before super sets viewModel, so rebinding never adds a second
            // observer.
            itemViewModel.viewState.observeAll(
                owner = this,
                observer = this::setStatus
            )
        }
        super.render(itemViewModel)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: BraraRiaListItem) {
        // Set before setStatus, which reads selectedItem.
        viewModel?.setSelectedItem(item)

        setStatus(item.status)

        ui.routeText.text = "${item.departureCityName} — ${item.arrivalCityName}"
        // With a return date this reads like "5 May – 12 May"; one-way shows only "5 May".
        ui.datesText.text =
            item.dateBack?.let {
                "${DateUtils.format(item.dateTo, "d MMMM")} – ${DateUtils.format(it, "d MMMM")}"
            } ?: DateUtils.format(item.dateTo, "d MMMM")
        // editing is pushed in by the adapter before each bind.
        ui.deleteSubscriptionContainer.visibility =
            if (editing) View.VISIBLE else View.GONE
    }
}
