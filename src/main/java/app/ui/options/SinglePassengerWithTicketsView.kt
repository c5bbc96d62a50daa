/*
 * Shows a passenger row that displays only the full name, for rows whose ticket details are laid
 * out elsewhere in the inflated layout. Construction inflates the layout and sets the shared
 * vertical padding before any passenger is bound.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ids.DimenRes
import app.ids.LayoutRes
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import ru.zenvinex.app.databinding.ViewSinglePassengerWithTicketsBinding
import app.viewbinding.AttachedViewBindingDelegate
import app.ui.inflateInto

class SinglePassengerWithTicketsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePassengerView(context, attrs, defStyleAttr) {

    private val ui: ViewSinglePassengerWithTicketsBinding by AttachedViewBindingDelegate(Binder())

    init {
        inflateInto(this, LayoutRes.view_single_passenger_with_tickets)

        // The dimension is truncated to whole pixels and applied to top and bottom only, keeping
        // the current left and right padding.
        with(resources.getDimension(DimenRes.passenger_vertical_padding).toInt()) {
            setPadding(paddingLeft, this, paddingRight, this)
        }
    }

    /**
     * Only first and last name are read; the remaining request fields are not shown here.
     */
    override fun setPassenger(passenger: PassengerStepTwoRequest) {
        ui.nameText.text = "${passenger.firstName} ${passenger.lastName}"
    }

    private class Binder : Function1<ViewGroup, ViewSinglePassengerWithTicketsBinding> {

        override fun invoke(view: ViewGroup): ViewSinglePassengerWithTicketsBinding =
            ViewSinglePassengerWithTicketsBinding.bind(view)
    }
}
