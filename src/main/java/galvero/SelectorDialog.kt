/*
 * Fills the selector dialog with cabin or place choices and reacts to a tap. initSelector sets the
 * title and the list from resource arrays minus their first entry, and highlights the current
 * selection. A tap reports a changed choice to the view model and always dismisses the dialog.
 */
package galvero

import app.ui.delegates.SingleSelectionViewHolder
import galvero.GalveRoViewModel as OnlineRegistrationDetailsViewModel
import galvero.OnlineRegistrationSelectorFragment as OnlineRegistrationSelectorDialog
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.OnlineRegistrationSelectorLayoutBinding

internal fun openSelector(
    fragment: OnlineRegistrationSelectorDialog,
    getBinding: () -> OnlineRegistrationSelectorLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
    type: SelectorType,
    selectedPosition: Int?,
) {
    initSelector(fragment, getBinding, viewModel, type, selectedPosition)
}

internal fun onSelectorItemSelected(
    selectedPosition: Int?,
    type: SelectorType,
    viewModel: OnlineRegistrationDetailsViewModel,
    fragment: OnlineRegistrationSelectorDialog,
    position: Int,
) = onItemClicked(selectedPosition, type, viewModel, fragment, position)

private fun initSelector(
    fragment: OnlineRegistrationSelectorDialog,
    getBinding: () -> OnlineRegistrationSelectorLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
    type: SelectorType,
    selectedPosition: Int?,
) {
    val binding = getBinding() ?: return

    val titleRes = when (type) {
        SelectorType.CABIN -> R.string.online_reg_selector_cabin_title
        SelectorType.PLACE -> R.string.online_reg_selector_place_title
    }
    binding.message.setText(titleRes)

    // The first array entry is skipped, so item positions are shifted by one
    val items = when (type) {
        SelectorType.CABIN -> fragment.resources.getStringArray(R.array.online_reg_cabins).drop(1)
        SelectorType.PLACE -> fragment.resources.getStringArray(R.array.online_reg_places).drop(1)
    }

    val adapter = SelectorItemsAdapter(
        items,
        onItemClick = { position ->
            onSelectorItemSelected(selectedPosition, type, viewModel, fragment, position)
        },
        viewAdapter = object : SingleSelectionViewHolder.ItemContentProvider<String> {
            override fun getTitle(item: String) = item

        }
    )
    // selectedPosition is reduced by one to match the shortened list, so 3 highlights list item 2;
    // null highlights item 0.
    adapter.selectPosition(selectedPosition?.minus(1) ?: 0)
    binding.recyclerView.setAdapter(adapter)
}

private fun onItemClicked(
    selectedPosition: Int?,
    type: SelectorType,
    viewModel: OnlineRegistrationDetailsViewModel,
    fragment: OnlineRegistrationSelectorDialog,
    position: Int,
) {
    // The view model is called only when the tapped item differs from the current one: with
    // selectedPosition 3, tapping item 2 just closes the dialog, while null lets any tap through.
    if (selectedPosition == null || selectedPosition - 1 != position) {
        when (type) {
            // The zero-based list position is passed on, one less than the resource array index.
            SelectorType.CABIN -> viewModel.onCabinSelected(position)
            SelectorType.PLACE -> viewModel.onPositionSelected(position)
        }
    }
    fragment.dismiss()
}
