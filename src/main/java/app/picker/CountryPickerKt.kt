/*
 * Builds and immediately displays a bottom sheet listing countries by name with single selection,
 * preselecting selectedCountry and passing the tapped country to onCountrySelect. The shown dialog
 * is returned so the caller can keep or dismiss it.
 */
package app.picker

import android.app.Activity
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import bottomsheet.dialog.display
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import app.resources.StringRes
import ru.zenvinex.core.main.model.Country

fun Activity.showCountryPicker(
    countries: List<Country>,
    selectedCountry: Country,
    onCountrySelect: (Country) -> Unit
): BottomSheetDialog2 {
    val dialog2 = BottomSheetDialog2.Builder(this).apply {
        title = getString(StringRes.countryPickerTitle)

        // Only the title is supplied; other ItemViewAdapter members keep their defaults.
        val itemAdapter = object : BaseListBehavior.ItemViewAdapter<Country> {
            override fun getTitle(item: Country): String {
                return item.name
            }
        }

        content = SingleSelectBehavior(
            items = countries,
            selectedItem = selectedCountry,
            itemViewAdapter = itemAdapter,
            onItemSelect = onCountrySelect,
        )
    }.build().apply {
        display()
    }
    return dialog2
}
