/*
 * Chooser row for the IDEAL payment type; it only supplies the type and inflates its layout, and
 * the base class handles price and selection.
 */
package app.payment.views

import android.content.Context
import android.util.AttributeSet
import app.ui.inflateInto
import ru.zenvinex.core.main.model.PaymentType

class IdealPaymentView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentOptionView(context, attrs, defStyleAttr) {
    override val paymentType: PaymentType
        get() = PaymentType.IDEAL

    init {
        inflateInto(R.layout.data_content_payment_chooser_row_ideal)
    }
}
