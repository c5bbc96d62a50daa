/*
 * Sheet content that inflates the how-to-select-document layout and binds that view to the binding
 * kept in ui.
 */
package documentpicker

import android.content.Context
import android.view.View
import app.mainflow.AppLayouts
import bottomsheet.dialog.LayoutOrViewContent
import kotlin.properties.Delegates
import ru.zenvinex.mainflow.databinding.DialogHowSelectDocumentBinding

class HowSelectDocumentContent: LayoutOrViewContent(AppLayouts.dialogHowSelectDocument) {

    /**
     * Delegates.notNull makes any read of ui before createView has run throw.
     */
    private var ui: DialogHowSelectDocumentBinding by Delegates.notNull()

    override fun createView(context: Context): View {
        val view = super.createView(context)
        ui = DialogHowSelectDocumentBinding.bind(view)
        return view
    }
}
