package app.ui

import android.view.View

/** [getViewSelectableItemBackgroundResId] with the view as the argument. */
fun getViewSelectableItemBackgroundResId(view: View): Int = view.getViewSelectableItemBackgroundResId()
