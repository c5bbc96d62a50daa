package ui.adapter.delegate

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * LayoutDelegate under the argument names that the payment details adapters give it: the layout,
 * the item class the delegate claims, the view holder's constructor and the dispatcher of its
 * actions.
 */
fun <A, I : AdapterItem, VH : DelegateViewHolder<I, A>> LayoutDelegate(
    @LayoutRes layoutRes: Int,
    isParentOf: Class<I>,
    ctorA: (itemView: View, actionDispatcher: (A) -> Unit) -> VH,
    uiEvents: (A) -> Unit,
): LayoutDelegate<A, I, VH> {
    // Typed as the constructor takes it, so the call reaches the constructor and not this function.
    val holderFactory: (View, (A) -> Unit) -> RecyclerView.ViewHolder = ctorA
    return LayoutDelegate(layoutRes, isParentOf, holderFactory, uiEvents)
}
