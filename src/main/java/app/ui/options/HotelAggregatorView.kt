/*
 * Clickable row that promotes a hotel provider, showing the logo and link text that setProvider
 * chooses for it. init inflates the layout and sets a selectable background that no method here
 * replaces. setParams does nothing for this row, so its content comes only from setProvider. One
 * callback passed to setOnViewsClickListener fires both from the row itself and from buttonHotel.
 */
package app.ui.options

import android.content.Context
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import oblavo.SeatParams
import app.ui.getViewSelectableItemBackgroundResId
import app.ui.setHtmlTextRes
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.ViewHotelAggregatorBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
class HotelAggregatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaddedView(context, attrs, defStyleAttr) {

    enum class HotelSource {
        BOOKING,
        OSTROVOK
    }

    // In the layout editor the binding is created right away, otherwise on first access
    private val ui: ViewHotelAggregatorBinding by run<ViewBindingProperty<ViewGroup, ViewHotelAggregatorBinding>> {
        // No cleanup is attached to the lazy binding.
        val onViewDestroyed: (ViewHotelAggregatorBinding) -> Unit = emptyVbCallback()
        val binding: ViewBindingProperty<ViewGroup, ViewHotelAggregatorBinding> = if (isInEditMode) {
            EagerViewBindingProperty<ViewGroup, ViewHotelAggregatorBinding>(ViewHotelAggregatorBinding.bind(this))
        } else {
            // Binding waits until ui is first read, and by then init has inflated the layout into
            // this view.
            LazyViewBindingProperty<ViewGroup, ViewHotelAggregatorBinding>(onViewDestroyed) { viewGroup: ViewGroup ->
                ViewHotelAggregatorBinding.bind(viewGroup)
            }
        }
        binding
    }

    init {
        inflate(context, R.layout.view_hotel_aggregator, this)
        setBackgroundResource(getViewSelectableItemBackgroundResId())
    }

    override fun setParams(params: SeatParams) {
        // Не предусмотрено
    }

    fun setProvider(state: HotelSource) {
        // Each source maps to its own logo drawable and link string resource.
        when (state) {
            HotelSource.BOOKING -> {
                bindIconAndLink(
                    icon = R.drawable.ic_booking,
                    textLink = R.string.hotel_link_booking
                )
            }

            HotelSource.OSTROVOK -> {
                bindIconAndLink(icon = R.drawable.ic_ostrovok, textLink = R.string.hotel_link_ostrovok)
            }
        }
    }

    private fun bindIconAndLink(@DrawableRes icon: Int, @StringRes textLink: Int) {
        // The logo is reloaded from resources on every call, so switching providers replaces it.
        ui.imageHotelLogo.setImageDrawable(ContextCompat.getDrawable(context, icon))

        with(ui.textHotelLink) {
            setHtmlTextRes(textLink)
        }
    }

    /**
     * Repeated calls replace the earlier callback on both the row and buttonHotel, because each
     * view keeps only one click listener.
     */
    fun setOnViewsClickListener(listener: () -> Unit) {
        setOnClickListener {
            listener.invoke()
        }

        with(ui) {
            buttonHotel.setOnClickListener {
                listener.invoke()
            }
        }
    }
}
