/*
 * Two popup requests: one carrying a selection state, one a string resource id.
 */
package selectplace

import androidx.annotation.StringRes
import app.booking.selection.SelectionState

internal sealed interface PopupCommand {
  class TypePopup(val popupType: SelectionState) : PopupCommand
  class ResourcePopup(@param:StringRes val resId: Int) : PopupCommand
}
