/*
 * Base list-row holder: subclasses override bind to fill a row and pass type-A actions to the
 * constructor's dispatcher, which ignores them by default.
 */
package app.ui.delegates

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<I, A>(root: View, private val actionDispatcher: (A) -> Unit = noOpDispatcher()) : RecyclerView.ViewHolder(root) {
    open fun bind(item: I) {
    }

    protected fun dispatchAction(action: A) {
        actionDispatcher(action)
    }

    protected val context: Context
        get() = itemView.context
}
