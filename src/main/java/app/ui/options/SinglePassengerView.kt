/*
 * Shows one passenger as a name line and a details line built from birth date and identity
 * document. The layout is inflated during construction, and the vertical padding is replaced
 * there. setPassenger rebuilds both texts from the request on each call, so missing fields clear
 * what an earlier passenger showed.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.locale2.DateUtils
import app.locale2.TextValidator
import app.ids.DimenRes
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import ru.zenvinex.app.databinding.ViewSinglePassengerBinding
import ru.zenvinex.core.main.utils.appendSeparated
import app.viewbinding.AttachedViewBindingDelegate
import app.ui.getStringResId
import app.ui.inflateInto

class SinglePassengerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePassengerView(context, attrs, defStyleAttr) {

    private val ui: ViewSinglePassengerBinding by AttachedViewBindingDelegate(Binder())

    init {
        inflateInto(this, LayoutRes.view_single_passenger)

        // Inside with, this is the padding dimension truncated to whole pixels; it replaces top
        // and bottom while the existing left and right padding stay.
        with(resources.getDimension(DimenRes.passenger_vertical_padding).toInt()) {
            setPadding(paddingLeft, this, paddingRight, this)
        }
    }

    override fun setPassenger(passenger: PassengerStepTwoRequest) {
        ui.nameText.text = "${passenger.firstName} ${passenger.lastName}"

        // The builder starts with the birth date in "dd MMM yyyy" form, or empty when the date is
        // null.
        ui.detailsText.text = StringBuilder(
            passenger.birthDate?.let {
                DateUtils.formatDate(it, "dd MMM yyyy")
            } ?: ""
        ).apply {
            // The document part is added only when a passport number exists; its type label comes
            // from checking the number against the passenger's country, followed by the number
            // prefix text and the number itself.
            passenger.passportNumber?.let { passport ->
                val documentType = with(TextValidator) { passport.findDocumentType(passenger.country) }
                appendSeparated(", ")
                    .append(context.getString(documentType.getStringResId()))
                    .append(" ")
                    .append(context.getString(StringRes.document_number_prefix))
                    .append(passport)
            }
        }
    }

    private class Binder : Function1<ViewGroup, ViewSinglePassengerBinding> {

        override fun invoke(view: ViewGroup): ViewSinglePassengerBinding =
            ViewSinglePassengerBinding.bind(view)
    }
}
