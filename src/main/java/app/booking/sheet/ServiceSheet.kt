/*
 * Shows a single-choice list of every ServiceKind under the service-picker title. Each row uses
 * the localized label, and only the wheelchair kinds also get a description subtitle.
 */
package app.booking.sheet

import app.requestsupport.R_Strings
import app.specialservice.toLocalizedLabel
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import listbehavior.BaseListBehavior.ItemViewAdapter
import supportmodel.ServiceKind
import text.UiText

internal class ServiceSheet(
    requestId: String
) : SingleSelectBottomSheetDialogFragment<ServiceKind>(
    requestId = requestId,
    params = SingleSelectBottomSheetDialogFragment.SingleSelectionParams(
        items = ServiceKind.values().toList()
    ),
    builder = {
        title = UiText.fromResource(R_Strings.service_picker_title)
    }
) {
    override fun createItemBinder(): ItemViewAdapter<ServiceKind> = object : ItemViewAdapter<ServiceKind> {
        override fun getTitle(item: ServiceKind): String? = item.toLocalizedLabel(requireContext())

        override fun getSubtitle(item: ServiceKind): String? {
            // The when has no else branch, so a new ServiceKind will not compile until it is put
            // in one of these groups.
            val res = when (item) {
                ServiceKind.WHEELCHAIR_WCHR -> R_Strings.service_wchr_description
                ServiceKind.WHEELCHAIR_WCHS -> R_Strings.service_wchs_description
                ServiceKind.WHEELCHAIR_WCHC -> R_Strings.service_wchc_description
                // These kinds have no description, so res is null and the row shows no subtitle.
                ServiceKind.INFANT_CRADLE,
                ServiceKind.SPORTS_EQUIPMENT,
                ServiceKind.ACCOMPANYING_PASSENGER -> null
            }
            // getString needs the fragment to be attached, just as requireContext in getTitle
            // does.
            return res?.let { getString(it) }
        }
    }
}
