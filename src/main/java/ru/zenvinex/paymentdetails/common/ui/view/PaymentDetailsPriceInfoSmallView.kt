/*
 * Gives a small constraint layout with a title line and an info line, whose values can come from
 * XML attributes. The init block inflates the layout first, then reads both strings from the
 * styled attributes and writes them through the properties. The properties keep no copy of their
 * own and read from and write to the bound text views.
 */
package ru.zenvinex.paymentdetails.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.getStringFromTypedArray
import app.ui.inflateInto
import app.viewbinding.AttachedViewBindingDelegate
import app.ui.layouts.LayoutIds
import commonres.StyleableIds
import ru.zenvinex.paymentdetails.ui.common.databinding.ViewPaymentDetailsPriceInfoBinding

internal class PaymentDetailsPriceInfoSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding binds to this view, so it only works once the layout has been inflated into it
     * in init.
     */
    private val ui: ViewPaymentDetailsPriceInfoBinding by AttachedViewBindingDelegate { _: ViewGroup ->
        ViewPaymentDetailsPriceInfoBinding.bind(this)
    }

    /**
     * The getter reads back whatever the text view currently shows, so text set elsewhere on the
     * view is returned here too.
     */
    var title: String
        get() = ui.title.text.toString()
        set(value) = ui.title.setText(value)

    var info: String
        get() = ui.info.text.toString()
        set(value) = ui.info.setText(value)

    init {
        // Must run before the title and info setters below, because they reach the child views
        // through the binding.
        inflateInto(LayoutIds.viewPaymentDetailsPriceInfo)

        // Default style attribute and resource are both passed as 0, so the constructor's
        // defStyleAttr is not used when resolving these attributes.
        val styledAttributes = this.context.obtainStyledAttributes(
            attrs,
            StyleableIds.PaymentDetailsPriceInfoSmallView,
            0,
            0
        )
        title = context.getStringFromTypedArray(
            styledAttributes,
            StyleableIds.PaymentDetailsPriceInfoSmallView_title
        )
        info = context.getStringFromTypedArray(
            styledAttributes,
            StyleableIds.PaymentDetailsPriceInfoSmallView_info
        )
        // The typed array is recycled only after both strings have been read from it.
        styledAttributes.recycle()
    }
}
