/*
 * View holder with untyped item and action types that wraps the given root view.
 */
package app.social.ui

import android.view.View
import app.ui.delegates.BaseViewHolder

class RootViewHolder(root: View) : BaseViewHolder<Any?, Any?>(root = root)
