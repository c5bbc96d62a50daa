/*
 * Extension helpers for RecyclerView: adding a list divider, querying visible positions and counts
 * through a LinearLayoutManager, forwarding scroll events, registering an adapter observer built
 * from optional lambdas, and scrolling to the top. The position and count queries return 0
 * whenever the layout manager is not a LinearLayoutManager.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.text.DimenRes
import ru.zenvinex.core.android.views.ListDividerDecoration

fun RecyclerView.addDivider(context: Context, withLastDivider: Boolean = false) {
    // Padding comes from a shared dimension resource; the last item gets a divider only when
    // withLastDivider is true.
    val dividerSize = resources.getDimensionPixelSize(DimenRes.dividerPadding)
    addItemDecoration(ListDividerDecoration(context, padding = dividerSize, withLastDivider = withLastDivider))
}

/**
 * 0 covers only a missing or non-linear layout manager; an empty list can still yield
 * RecyclerView.NO_POSITION.
 */
fun RecyclerView.getFirstVisibleItemPosition() = getLinearLayoutManager()?.findFirstVisibleItemPosition() ?: 0

fun RecyclerView.getLastVisibleItemPosition() = getLinearLayoutManager()?.findLastVisibleItemPosition() ?: 0

fun RecyclerView.getLinearLayoutManager() = layoutManager as? LinearLayoutManager

fun RecyclerView.getVisibleItemCount() = getLinearLayoutManager()?.childCount ?: 0

fun RecyclerView.addOnScrolledListener(callback: (recyclerView: RecyclerView) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // dx and dy are dropped; the callback only receives the list.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callback(recyclerView)
        }
    })
}

fun RecyclerView.Adapter<RecyclerView.ViewHolder>.observeAdapterChanges(
    onChanged: (() -> Unit)? = null,
    onItemRangeChanged: ((Int, Int) -> Unit)? = null,
    onItemRangeInserted: ((Int, Int) -> Unit)? = null,
    onItemRangeRemoved: ((Int, Int) -> Unit)? = null,
    onItemRangeMoved: ((Int, Int, Int) -> Unit)? = null,
): RecyclerView.AdapterDataObserver {
    // The observer is registered at once and returned, so the caller can later pass it to
    // unregisterAdapterDataObserver; a null lambda simply ignores that event.
    return object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            onChanged?.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onItemRangeChanged?.invoke(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onItemRangeInserted?.invoke(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onItemRangeRemoved?.invoke(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onItemRangeMoved?.invoke(fromPosition, toPosition, itemCount)
        }
    }.also {
        registerAdapterDataObserver(it)
    }
}

fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}
