/*
 * Base row view for a search-history item. It inflates its binding into itself with a fixed
 * default style, exposes the binding to subclasses as ui, and sets dates text resolved against
 * this view's resources.
 */
package ru.zenvinex.mainscreen.history

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.text.asStringWithResources
import app.ui.layoutInflater
import text.UiText
import app.ids.StyleRes
import ru.zenvinex.app.databinding.ItemMainSearchHistoryBinding

open class SearchHistoryItemView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr, StyleRes.searchHistoryItemStyle) {

    private val _ui = ItemMainSearchHistoryBinding.inflate(context.layoutInflater(), this)
    protected val ui: ItemMainSearchHistoryBinding
        get() = _ui

    protected fun bindSearchDates(view: TextView, searchDatesText: UiText) {
        view.text = searchDatesText.asStringWithResources(resources)
    }
}
