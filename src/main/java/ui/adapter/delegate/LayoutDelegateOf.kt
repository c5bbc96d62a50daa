package ui.adapter.delegate

import android.view.View
import androidx.annotation.LayoutRes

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
): LayoutDelegate<A, I, VH> = LayoutDelegate(layoutRes, isParentOf, ctorA, uiEvents)
