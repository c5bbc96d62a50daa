/*
 * Base for the option rows: a ConstraintLayout that puts the same vertical padding, read from a
 * dimension resource, on top and bottom, and makes each subclass render a SeatParams.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import oblavo.SeatParams
import ru.zenvinex.app.R

abstract class BasePaddedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.option_view_padding_vertical)

        // Horizontal padding is set to zero, so any horizontal padding from XML attributes is
        // replaced here.
        setPadding(0, padding, 0, padding)
    }

    abstract fun setParams(params: SeatParams)
}
