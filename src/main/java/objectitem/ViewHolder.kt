/*
 * Holds an item's root view and adds no binding of its own.
 */
package objectitem

import android.view.View
import app.ui.delegates.BaseViewHolder

class ViewHolder(root: View) : BaseViewHolder<Any?, Any?>(root)
