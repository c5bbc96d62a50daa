/*
 * Shows one configuration entry as a title plus three labelled summary lines: host names,
 * parameter names and toggle names. Assigning hosts, params or toggles stores the value and
 * redraws its line right away through showInfo, which hides a line with nothing to list. Clicking
 * the title invokes onSaveClickedListener, which is wired in the last init block once the binding
 * can be reached.
 */
package debugpanel.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layouts.ViewStyles
import ru.zenvinex.debug_panel.ui.databinding.ItemViewConfigBinding
import spans.SpannableStyler
import app.ui.toSpannable
import app.ui.inflateInto

class ConfigItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This runs before uiDelegate is initialised, because Kotlin runs init blocks and property
     * initialisers in declaration order. The eager edit-mode binding needs the inflated children
     * to exist already.
     */
    init {
        inflateInto(this, ViewStyles.itemViewConfig)
    }

    // The layout editor binds right away, at runtime the binding is created lazily
    private val uiDelegate: ViewBindingProperty<ViewGroup, ItemViewConfigBinding> =
        if (isInEditMode) EagerViewBindingProperty(ItemViewConfigBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { root ->
            ItemViewConfigBinding.bind(root)
        }

    private val ui by uiDelegate

    var onSaveClickedListener: (() -> Unit)? = null

    var title: String
        get() = ui.configTitle.text.toString()
        set(value) {
            ui.configTitle.text = value
        }

    /**
     * Only the keys are displayed. The values are kept in the field but this view does not render
     * them.
     */
    var hosts: Map<String, String> = mapOf()
        set(value) {
            field = value
            showInfo(ui.infoEditableUrls, "Urls", value.keys.map { it })
        }

    var params: Map<String, String> = mapOf()
        set(value) {
            field = value
            showInfo(ui.infoEditableParams, "Params", value.keys.map { it })
        }

    var toggles: List<String> = listOf()
        set(value) {
            field = value
            showInfo(ui.infoEditableFeatures, "Toggles", value)
        }

    /**
     * Example: info = ["dev", "prod"] with titleName "Urls" gives "Urls: dev, prod". Only the
     * "Urls: " prefix gets the title style, and TextUtils.concat keeps that span. An empty list
     * sets the view to GONE but still writes "Urls: " into it.
     */
    private fun showInfo(textView: TextView, titleName: String, info: List<String>) {
        val content = info.joinToString(", ")

        textView.visibility = if (info.isNotEmpty()) View.VISIBLE else View.GONE

        textView.text = TextUtils.concat(
            "$titleName: ".toSpannable().apply {
                SpannableStyler.applyTitleStyle(this)
            },
            content.toSpannable()
        )
    }

    /**
     * This block must stay below the ui declaration, because an init block placed earlier would
     * read uiDelegate before it is assigned.
     */
    init {
        ui.configTitle.setOnClickListener {
            onSaveClickedListener?.invoke()
        }
    }
}
