package ui.adapter.delegate

import android.view.View
import androidx.annotation.LayoutRes

/**
 * A LayoutDelegate for the item type [I], as the nested passenger lists build theirs: the layout,
 * the view holder's constructor and the dispatcher of its actions.
 */
inline fun <A, reified I : AdapterItem> LayoutDelegate.Companion.get(
    @LayoutRes layoutRes: Int,
    noinline holderFactory: (itemView: View, actionDispatcher: (A) -> Unit) -> DelegateViewHolder<I, A>,
    noinline dispatcher: (A) -> Unit,
): LayoutDelegate<A, I, DelegateViewHolder<I, A>> = LayoutDelegate(layoutRes, I::class.java, holderFactory, dispatcher)
