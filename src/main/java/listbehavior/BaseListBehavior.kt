/*
 * Shows items as sheet content: createView builds a vertical RecyclerView with the adapter a
 * subclass returns from createAdapter, and ItemViewAdapter supplies each row's text and start
 * image.
 */
package listbehavior

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.ItemViewHolder
import bottomsheet.dialog.SheetContent

abstract class BaseListBehavior<T>(
    val items: List<T>,
    private val itemViewAdapter: ItemViewAdapter<T>,
) : SheetContent() {

    interface ItemViewAdapter<T> {

        /**
         * Only getTitle is required; the defaults return null or false, which both row holders
         * here turn into a hidden view.
         */
        fun getTitle(item: T): String?

        fun getSubtitle(item: T): String? = null

        /** Returns should start image be visible. */
        fun bindStartImage(item: T, imageView: ImageView): Boolean = false

        fun getCaption(item: T): String? = null
    }

    override fun createView(context: Context): View {
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
        }
    }

    abstract fun createAdapter(): RecyclerView.Adapter<ItemViewHolder<T>>
}
