package app.picker

import android.app.Activity
import ru.zenvinex.core.main.model.AppTheme

/** [showThemePicker] with the activity as the first argument, as the settings screen calls it. */
fun showThemePicker(activity: Activity, onItemSelect: (AppTheme) -> Unit) = activity.showThemePicker(onItemSelect)
