/*
 * Removes a view from its parent when that parent is a ViewGroup.
 */
package app.passenger

import android.view.View
import android.view.ViewGroup

fun detach(view: View) = view.removeFromParent()

private fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)
