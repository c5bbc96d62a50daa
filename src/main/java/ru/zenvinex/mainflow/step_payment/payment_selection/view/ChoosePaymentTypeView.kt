/*
 * Shows the payment-method block: it inflates its layout into itself as a vertical list, sets a
 * header made of a text resource plus an info icon, exposes the nested chooser row list to callers
 * and lets them set the description text from a string resource.
 */
package ru.zenvinex.mainflow.step_payment.payment_selection.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.inflateInto
import app.mainflow.AppDrawables
import app.mainflow.AppLayouts
import app.mainflow.LargeResIds
import ru.zenvinex.mainflow.databinding.ItemChoosePaymentTypeBinding
import app.spans.textWithIcon
import app.viewbinding.AttachedViewBindingDelegate

/**
 * Выбор способа оплаты.
 */
class ChoosePaymentTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is bound to this view itself, so it only finds children after the layout has
     * been inflated into it.
     */
    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ItemChoosePaymentTypeBinding.bind(view) }

    val paymentTypeChooser: OrderPaymentTypeChooserView
        get() = ui.paymentTypeChooser

    init {
        // Must run before the first read of ui below, because the binding looks up its views among
        // the children this call adds.
        inflateInto(this, AppLayouts.chooserLayout)
        orientation = VERTICAL
        ui.titleView.text = context.textWithIcon(
            LargeResIds.paymentTypeHeader,
            AppDrawables.infoIcon
        )
    }

    fun setTitle(resId: Int) {
        ui.descriptionView.setText(resId)
    }
}
