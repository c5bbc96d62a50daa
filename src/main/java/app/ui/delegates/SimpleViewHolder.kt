/*
 * Holder for rows that only display an item and send no actions.
 */
package app.ui.delegates

import android.view.View

open class SimpleViewHolder<I>(root: View) : BaseViewHolder<I, Any?>(root, actionDispatcher = noOpDispatcher())
