package tariff

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.text.asString
import app.travel2.TariffOption
import ru.zenvinex.step1traveldetails.ui.R

/**
 * One option row of an air tariff card: the option's name, preceded by its count when it has one
 * and followed by its extra info, coloured by availability (free, paid, unavailable); an
 * unavailable option is also struck through.
 */
class TariffOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setState(option: TariffOption) {
        val name = option.optionName.asString(context)
        val counted = option.count?.let { "$it × $name" } ?: name
        val extra = option.extraInfoText?.asString(context) ?: option.extraInfo
        text = if (extra.isNullOrEmpty()) counted else "$counted, $extra"

        val colorRes = when (option.optionState) {
            TariffOption.OptionAvailability.FREE -> R.color.green_dark_color
            TariffOption.OptionAvailability.PAID -> R.color.textWarning
            TariffOption.OptionAvailability.UNAVAILABLE -> R.color.disabled_text
        }
        setTextColor(ContextCompat.getColor(context, colorRes))
        paintFlags = if (option.optionState == TariffOption.OptionAvailability.UNAVAILABLE) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
