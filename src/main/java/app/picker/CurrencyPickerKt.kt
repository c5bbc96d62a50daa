/*
 * Builds and displays a single-select bottom sheet of currency view states and returns the shown
 * dialog. Each row shows a title derived from the currency code plus the state's caption. The
 * chosen item goes straight to onItemSelect, and selectedItem marks the preselected row.
 */
package app.picker

import android.app.Activity
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import bottomsheet.dialog.display
import app.ui.getCurrencyTitle
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import app.resources.StringRes
import app.settings.state.SettingCurrencyViewState

internal fun Activity.showCurrencyPicker(
    currencies: List<SettingCurrencyViewState>,
    selectedItem: SettingCurrencyViewState,
    onItemSelect: (SettingCurrencyViewState) -> Unit,
): BottomSheetDialog2 {
    val dialog2 = BottomSheetDialog2.Builder(this).apply {
        title = getString(StringRes.currencyPickerTitle)
        content = SingleSelectBehavior(
            items = currencies,
            selectedItem = selectedItem,
            itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<SettingCurrencyViewState> {

                override fun getCaption(item: SettingCurrencyViewState): String {
                    return item.caption
                }

                override fun getTitle(item: SettingCurrencyViewState): String {
                    // The title comes from the code alone, so two states with the same currency
                    // code share a title and differ only by caption.
                    return getCurrencyTitle(item.currency.code)
                }
            },
            onItemSelect = onItemSelect,
        )
    }.build().apply {
        display()
    }
    return dialog2
}
