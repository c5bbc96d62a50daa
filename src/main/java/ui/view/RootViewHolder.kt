/*
 * View holder around a root view with untyped item and action parameters.
 */
package ui.view

import android.view.View
import app.ui.delegates.BaseViewHolder

internal class RootViewHolder(root: View) : BaseViewHolder<Any?, Any?>(root)
