/*
 * A wrapping row of selectable baggage options. setBaggages replaces all children with one
 * SelectableAncillaryView per option, titled by its bags, described by its formatted price and
 * marked selected as the state says. A tap on an unselected child reports its child index to the
 * listener. The layout never changes selection itself, so the caller must push a new state for a
 * tap to take visible effect.
 */
package ru.zenvinex.feature_cyrovia.baggage.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.cyrovia.view.SelectableAncillaryView
import app.baggage.joinBagValues
import com.google.android.flexbox.FlexboxLayout
import currency.CurrencyTool
import ui.baggage2.NotSpecifiedBaggageListViewItem

@SuppressLint("ViewConstructor")
internal class SelectorFlexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val currencyTool: CurrencyTool = context.applicationContext.let { it as CurrencyTool.Provider }.currencyTool

    /**
     * Stays null until setSelectionChangedListener is called; taps before that are dropped.
     */
    private var selectionListener: ((Int) -> Unit)? = null

    private fun onItemClicked(v: View) {
        // Tapping the already-selected option fires nothing.
        if (!v.isSelected) {
            selectionListener?.invoke(indexOfChild(v))
        }
    }

    /**
     * Removing all views before adding in list order makes each child index equal its position in
     * selectableBaggages, which is what the listener receives.
     */
    private fun setViews(views: List<View>) {
        removeAllViews()
        views.forEach { view ->
            view.setOnClickListener { onItemClicked(it) }
            addView(view)
        }
    }

    fun setBaggages(state: NotSpecifiedBaggageListViewItem) {
        setViews(state.selectableBaggages.map {
            SelectableAncillaryView(context).apply {
                setTitle(context.joinBagValues(it.baggage.bags))
                setDescription(currencyTool.format(it.baggage.price))
                isSelected = it.isSelected
            }
        })
    }

    fun setSelectionChangedListener(listener: (Int) -> Unit) {
        selectionListener = listener
    }
}
