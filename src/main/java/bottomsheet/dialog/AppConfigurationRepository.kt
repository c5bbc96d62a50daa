package bottomsheet.dialog

import android.content.Context
import android.view.View

/**
 * The content of a sheet that was built without one: no body, only the sheet's own title,
 * description and buttons.
 */
class AppConfigurationRepository : SheetContent() {

    override fun createView(context: Context): View = View(context)
}
