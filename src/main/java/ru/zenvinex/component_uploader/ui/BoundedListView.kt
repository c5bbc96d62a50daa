/*
 * Vertical file list with a background and a show-more button, built from an inflated layout whose
 * views are reached through a view binding. setFileActions must run before the list shows
 * anything: it creates the UploadAdapter with the remove and refresh callbacks, the bound of three
 * items and updateShowMore as the callback that relabels the button. The button click asks the
 * adapter to toggle, and setItems feeds files to the adapter while showing the button only past
 * the bound.
 */
package ru.zenvinex.component_uploader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.inflateInto
import resourceprovider.ResourceProvider
import resourceprovider.create
import ru.zenvinex.component_uploader.ui.databinding.ComponentUploaderListViewBinding
import model.UploaderFile
import uploaderui.DrawableDecoration
import app.ui.layouts.UploadAdapter
import app.viewbinding.AttachedViewBindingDelegate

internal class BoundedListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ResourceProvider by ResourceProvider.create(context) {

    companion object {
        private const val MAX_DISPLAYED_ITEMS_COUNT = 3
    }

    private val ui: ComponentUploaderListViewBinding by AttachedViewBindingDelegate { view: ViewGroup ->
        ComponentUploaderListViewBinding.bind(view)
    }
    /**
     * Null until setFileActions; all uses are null-safe, so earlier clicks and setItems calls
     * leave the list empty.
     */
    private var adapter: UploadAdapter? = null

    init {
        inflateInto(R.layout.component_uploader_list_view)
        orientation = LinearLayout.VERTICAL

        background = drawable(R.drawable.uploader_list_background)

        clipChildren = false

        setupViews()
    }

    private fun setupViews() {
        // No item animator, so item changes are applied without animation.
        ui.recyclerView.itemAnimator = null

        drawable(R.drawable.uploader_list_divider)?.let {
            ui.recyclerView.addItemDecoration(DrawableDecoration(it, 3))
        }

        ui.showMoreButton.setOnClickListener { adapter?.toggleExpanded() }
    }

    private fun TextView.setCompoundDrawables(
        startDrawableId: Int?,
        topDrawableId: Int?,
        endDrawableId: Int?,
        bottomDrawableId: Int?
    ) {

        setCompoundDrawablesWithIntrinsicBounds(
            startDrawableId?.let { drawable(it) },
            topDrawableId?.let { drawable(it) },
            endDrawableId?.let { drawable(it) },
            bottomDrawableId?.let { drawable(it) }
        )
    }

    private fun updateShowMore(expanded: Boolean, restItemsCount: Int) {
        if (expanded) {
            ui.showMoreButton.text = context.getString(R.string.collapse)
            ui.showMoreButton.setCompoundDrawables(null, null, R.drawable.ic_collapse, null)
        } else {
            // The remaining count both picks the plural form and fills the placeholder, e.g. 2
            // hidden files use the form for 2 with 2 inserted.
            ui.showMoreButton.text = context.resources.getQuantityString(R.plurals.displayed_more_files_quantity, restItemsCount, restItemsCount)
            ui.showMoreButton.setCompoundDrawables(null, null, R.drawable.ic_expand, null)
        }
    }

    fun setFileActions(refreshFile: (file: UploaderFile) -> Unit, removeFile: (file: UploaderFile) -> Unit) {
        adapter = UploadAdapter(
            itemsCollapseBound = MAX_DISPLAYED_ITEMS_COUNT,
            removeFile = removeFile,
            refreshFile = refreshFile,
            updateShowMore = ::updateShowMore
        )
        ui.recyclerView.adapter = adapter
    }

    fun setItems(files: List<UploaderFile>) {
        adapter?.setItems(files)
        // Visibility uses the raw list size, not the adapter: 4 files show the button, 3 hide it,
        // even with no adapter yet.
        ui.showMoreButton.isVisible = files.size > MAX_DISPLAYED_ITEMS_COUNT
    }
}
