/*
 * Chooser row that reports the ACQUIRING_GOOGLE_PAY payment type and inflates its own row layout
 * when constructed.
 */
package app.payment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.inflateInto
import ru.zenvinex.core.main.model.PaymentType

class AcquiringGooglePayView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentOptionView(context, attrs, defStyleAttr) {
    override val paymentType: PaymentType
        get() = PaymentType.ACQUIRING_GOOGLE_PAY

    /**
     * Looked up again on every read and nullable, so callers must handle a row layout that lacks
     * this view.
     */
    val advantagesLink: TextView?
        get() = findViewById(R.id.advantagesLink)

    init {
        inflateInto(R.layout.data_content_payment_chooser_row_acquiring_google_pay)
    }
}
