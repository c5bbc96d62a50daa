package app.ui.options

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest

/**
 * One passenger row of the order's passengers block; each kind of row shows the passenger in its
 * own way.
 */
abstract class BasePassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun setPassenger(passenger: PassengerStepTwoRequest)
}
