/*
 * Lists uploaded files in a RecyclerView that can fold to the first itemsCollapseBound rows.
 * setItems stores the full list and diffs only the rows visible before and after the change.
 * updateHiddenCount recomputes how many rows fall beyond the bound. toggleExpanded inserts or
 * removes that tail and reports the state through updateShowMore.
 */
package app.ui.layouts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.delegates.IdentifierDiffCallback
import app.ui.delegates.ItemAdapter
import kotlin.math.max
import model.UploaderFile

internal class UploadAdapter(
    private val itemsCollapseBound: Int,
    private val removeFile: (UploaderFile) -> Unit,
    private val refreshFile: (UploaderFile) -> Unit,
    private val updateShowMore: (expanded: Boolean, hiddenCount: Int) -> Unit,
) : ItemAdapter<UploaderFile>() {

    private var hiddenCount = 0
    private var collapsed = false
    private var expanded = false

    private fun updateHiddenCount() {
        // Example: a bound of 3 with 5 files gives hiddenCount 2; with 2 files it clamps to 0, and
        // the list does not count as collapsed.
        hiddenCount = max(getItems().size - itemsCollapseBound, 0)
        collapsed = hiddenCount != 0

        updateShowMore(expanded, hiddenCount)
    }

    private fun setExpanded(value: Boolean) {
        if (collapsed) {
            expanded = value

            // The hidden rows sit right after the bound, so with a bound of 3 and 2 hidden,
            // positions 3 and 4 are inserted or removed.
            if (value) {
                notifyItemRangeInserted(
                    itemsCollapseBound,
                    hiddenCount,
                )
            } else {
                notifyItemRangeRemoved(
                    itemsCollapseBound,
                    hiddenCount,
                )
            }
        }
    }

    // While collapsed, only the first itemsCollapseBound items are shown
    override fun getItemCount(): Int {
        return when {
            collapsed && expanded.not() -> itemsCollapseBound
            else -> super.getItemCount()
        }
    }

    override fun setItems(newItems: List<UploaderFile>?) {
        // Null or empty input clears through the base adapter; otherwise DiffUtil dispatches
        // changes by id between the rows shown before and after, so positions match getItemCount.
        if (!newItems.isNullOrEmpty()) {
            // take copies the old visible rows before the backing list is cleared below, so the
            // diff still sees them.
            val diffCallback = IdentifierDiffCallback(
                oldItems = getItems().take(itemCount),
                newItems = if (expanded) newItems else newItems.take(itemsCollapseBound),
                identifierReceiver = { it.id },
            )
            getItems().clear()
            getItems().addAll(newItems)
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        } else {
            super.setItems(newItems = emptyList())
        }

        // This runs after the diff, so hiddenCount and collapsed reflect the new list for the next
        // getItemCount call and toggle.
        updateHiddenCount()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = UploadedFileViewHolder(removeFile, refreshFile, parent)

    fun toggleExpanded() {
        // When nothing is hidden, setExpanded leaves expanded unchanged, but the callback still
        // reports the current state.
        setExpanded(expanded.not())

        updateShowMore(expanded, hiddenCount)
    }
}
