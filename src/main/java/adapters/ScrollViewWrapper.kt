package adapters

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView

/**
 * The scroll view that an effect follows: its scroll position, the first view of its content,
 * and its scroll changes. A null scroll view gives no content and no changes.
 */
class ScrollViewWrapper(private val scrollView: ScrollView?) {

    val scrollY: Int
        get() = scrollView?.scrollY ?: 0

    val header: View?
        get() = (scrollView?.getChildAt(0) as? ViewGroup)?.getChildAt(0)

    fun addOnScrollChangedListener(listener: ViewTreeObserver.OnScrollChangedListener) {
        scrollView?.viewTreeObserver?.addOnScrollChangedListener(listener)
    }

    fun removeOnScrollChangedListener(listener: ViewTreeObserver.OnScrollChangedListener) {
        scrollView?.viewTreeObserver?.removeOnScrollChangedListener(listener)
    }
}
