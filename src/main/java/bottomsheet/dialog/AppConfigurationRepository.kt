package bottomsheet.dialog

import android.content.Context
import android.view.View
import android.widget.Space

/**
 * The content of a BaseBottomSheetDialog built without one: nothing between the texts and the
 * buttons, which all cancel the sheet.
 */
open class AppConfigurationRepository : SheetContent() {
    override fun createView(context: Context): View = Space(context)
}
