/*
 * Resolves the theme's selectableItemBackground attribute, following references, to a resource id,
 * from a context or from a view's context.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View

fun Context.getSelectableItemBackgroundResId(): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    return typedValue.resourceId
}

fun View.getViewSelectableItemBackgroundResId(): Int {
    return context.getSelectableItemBackgroundResId()
}
