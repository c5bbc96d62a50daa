/*
 * Singleton function object that wraps any given view in a RootViewHolder.
 */
package ui.view

import android.view.View

internal object RootViewHolderConstructor : (View) -> RootViewHolder {
    override fun invoke(view: View): RootViewHolder = RootViewHolder(root = view)
}
