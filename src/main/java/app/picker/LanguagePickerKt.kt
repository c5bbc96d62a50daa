/*
 * Shows a single-select bottom sheet of languages and returns the displayed dialog. Each row is
 * titled with a localized name and shows a flag, both from LanguageNames. The selection is
 * forwarded to onItemSelect, with selectedItem preselected.
 */
package app.picker

import android.app.Activity
import android.widget.ImageView
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import bottomsheet.dialog.display
import language.LanguageNames as LanguageResources
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import language.Language
import app.resources.StringRes

fun Activity.showLanguagePicker(
    languages: List<Language>,
    selectedItem: Language,
    onItemSelect: (Language) -> Unit
): BottomSheetDialog2 {
    val dialog2 = BottomSheetDialog2.Builder(this).apply {
        title = getString(StringRes.languagePickerTitle)
        content = SingleSelectBehavior(
            items = languages,
            selectedItem = selectedItem,
            itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<Language> {
                override fun getTitle(item: Language): String {
                    // Names are resolved through the activity's getString, so they follow the
                    // activity's current resources.
                    return getString(LanguageResources.getNameResId(item))
                }

                override fun bindStartImage(item: Language, imageView: ImageView): Boolean {
                    imageView.setImageResource(LanguageResources.getFlagResId(item))
                    // Returns true for every language after setting its flag image.
                    return true
                }
            },
            onItemSelect = onItemSelect,
        )
    }.build().apply {
        display()
    }
    return dialog2
}
