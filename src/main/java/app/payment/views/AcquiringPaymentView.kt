/*
 * Chooser row for the ACQUIRING payment type, built the same way as the Google Pay row but with
 * its own layout.
 */
package app.payment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.inflateInto
import ru.zenvinex.core.main.model.PaymentType

class AcquiringPaymentView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentOptionView(context, attrs, defStyleAttr) {
    override val paymentType: PaymentType
        get() = PaymentType.ACQUIRING

    /**
     * Re-queried on each access, and null when the inflated row has no view with this id.
     */
    val advantagesLink: TextView?
        get() = findViewById(R.id.advantagesLink)

    init {
        inflateInto(R.layout.data_content_payment_chooser_row_acquiring)
    }
}
