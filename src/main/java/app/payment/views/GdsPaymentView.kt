/*
 * Chooser row for the GDS type that uses the pay-at-airlines layout and also lets callers set a
 * title.
 */
package app.payment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.inflateInto
import ru.zenvinex.core.main.model.PaymentType

class GdsPaymentView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentOptionView(context, attrs, defStyleAttr) {
    override val paymentType: PaymentType
        get() = PaymentType.GDS
    /**
     * Writes to titleView only when the value changes; a null value clears the text, and a layout
     * without titleView throws.
     */
    var title: String? = null
        set(value) {
            if (field != value) {
                field = value

                findViewById<TextView>(R.id.titleView)!!.text = value
            }
        }

    init {
        inflateInto(R.layout.data_content_payment_chooser_row_pay_at_airlines)
    }
}
