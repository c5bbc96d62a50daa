/*
 * Displays a read-only title and value pair and copies the value to the clipboard when the row is
 * tapped. title and text read and write the bound text views directly, so they hold no state of
 * their own. The click listener is attached in the last init block, after the binding delegate
 * exists.
 */
package debugpanel.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layouts.ViewStyles
import ru.zenvinex.debug_panel.ui.databinding.ItemViewParamBinding
import app.ui.copyToClipboard
import app.ui.inflateInto

class ParamItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates before uiDelegate is initialised so that the edit-mode binding can find the
     * children.
     */
    init {
        inflateInto(this, ViewStyles.itemViewParam)
    }

    // The layout editor binds right away, at runtime the binding is created lazily
    private val uiDelegate: ViewBindingProperty<ViewGroup, ItemViewParamBinding> =
        if (isInEditMode) EagerViewBindingProperty(ItemViewParamBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { root ->
            ItemViewParamBinding.bind(root)
        }

    private val ui by uiDelegate

    var title: String
        get() = ui.paramTitle.text.toString()
        set(value) {
            ui.paramTitle.text = value
        }

    var text: String
        get() = ui.paramValue.text.toString()
        set(value) {
            ui.paramValue.text = value
        }

    /**
     * Copies the current text of paramValue. The toast lambda passed to copyToClipboard names the
     * row by its title.
     */
    private fun copyText() {
        context.copyToClipboard(text) {
            Toast.makeText(context, "Скопировано значение для $title", Toast.LENGTH_SHORT).show()
        }
    }

    init {
        ui.root.setOnClickListener {
            copyText()
        }
    }
}
