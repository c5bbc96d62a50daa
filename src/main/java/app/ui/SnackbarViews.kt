package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates [resourceId] with this view's context, not attached to a parent (a snackbar's content).
 */
fun View.inflateWithContext(@LayoutRes resourceId: Int): View = inflateWithViewContext(resourceId)

/**
 * Gives the group a transparent background.
 */
fun ViewGroup.setTransparent() {
    setBackgroundColor(Color.TRANSPARENT)
}
