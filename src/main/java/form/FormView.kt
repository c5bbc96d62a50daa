package form

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * The view of one support request form, bound to the form's delegate.
 */
interface FormView<T> {

    val view: View

    fun bind(owner: LifecycleOwner, delegate: T)

    /**
     * Scrolls the list to its first item with an error and reports that item's vertical position
     * in the scrolling container around the form to [onErrorField].
     */
    fun scrollToFirstError(items: List<ErrorsSource<*>>, recyclerView: RecyclerView, onErrorField: ((Int) -> Unit)?) {
        val position = items.indexOfFirst { item -> item.errors.values.any { it is ValidationError } }
        if (position < 0) return
        recyclerView.scrollToPosition(position)
        var child: View = recyclerView.layoutManager?.findViewByPosition(position) ?: recyclerView
        var y = child.top
        var parent = child.parent as? View
        while (parent != null && parent !is ScrollView && parent !is NestedScrollView) {
            child = parent
            y += child.top
            parent = child.parent as? View
        }
        onErrorField?.invoke(y)
    }

    /**
     * An item of the form whose field errors are keyed by field; a field without an error maps to
     * null.
     */
    interface ErrorsSource<E : Map<*, *>> {
        val errors: E
    }
}
