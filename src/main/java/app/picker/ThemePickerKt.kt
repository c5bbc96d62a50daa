/*
 * Shows a single-select bottom sheet listing every AppTheme value, with titles from string
 * resources, and returns the displayed dialog. Unlike the other pickers, it passes no selected
 * item.
 */
package app.picker

import android.app.Activity
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import bottomsheet.dialog.display
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import app.resources.StringRes
import ru.zenvinex.core.main.model.AppTheme

fun Activity.showThemePicker(onItemSelect: (AppTheme) -> Unit): BottomSheetDialog2 {
    val itemAdapter = object : BaseListBehavior.ItemViewAdapter<AppTheme> {
        fun getTitleResId(item: AppTheme): Int {
            // The when covers each constant without an else branch, so adding an AppTheme constant
            // fails compilation until it gets a title here.
            return when (item) {
                AppTheme.LIGHT -> StringRes.themeLight
                AppTheme.DARK -> StringRes.themeDark
                AppTheme.SYSTEM -> StringRes.themeSystem
            }
        }

        override fun getTitle(item: AppTheme): String {
            return getString(getTitleResId(item))
        }
    }
    return BottomSheetDialog2.Builder(this).apply {
        title = getString(StringRes.themePickerTitle)
        content = SingleSelectBehavior(
            AppTheme.values().toList(), itemAdapter, onItemSelect
        )
    }.build().apply {
        display()
    }
}
