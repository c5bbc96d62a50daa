/*
 * Binds one air passenger's payment details row: the name, tariff title, price lines, brand name
 * and the extras bought for the trip. bind fills the fixed fields, then bindTrip picks a branch by
 * trip kind. One-way fills the first baggage, seat and meals block and hides the second, round
 * trip fills both blocks, and NoTrip hides them all. Holders are reused for other passengers, so
 * every branch sets the visibility of each optional view instead of relying on layout defaults. A
 * clickable tariff title opens AirlineVelnoNorActivity for the passenger's airline.
 */
package paymentdetails.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.text.asString
import app.payment.details.AdditionalServiceInfo
import app.payment.details.PaymentDetailsAirPassengerState
import app.payment.details.PaymentDetailsTrip
import app.ui.delegates.LifecycleItemViewHolder
import app.ui.viewActivity
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.ui.options.MealView
import resources.LayoutIds
import resources.StringRes
import resources.ThemeColors
import ru.zenvinex.core.main.utils.RoundTripUtils
import ru.zenvinex.fares_table.view.AirlineVelnoNorActivity
import ru.zenvinex.paymentdetails.ui.common.databinding.ItemPaymentDetailsPelmeTixBinding

internal class PelmeTixHolder(parent: ViewGroup) :
    LifecycleItemViewHolder<PaymentDetailsAirPassengerState>(parent, LayoutIds.pelmeTix) {

    /**
     * The binding wraps the existing itemView through LazyViewBindingProperty instead of inflating a new layout.
     */
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemPaymentDetailsPelmeTixBinding.bind(viewHolder.itemView)
    }

    /**
     * Looks up the activity that hosts the tariff title and starts AirlineVelnoNorActivity with
     * the airline code. If no activity is found, the click does nothing.
     */
    private fun openVelnoNor(holder: PelmeTixHolder, state: PaymentDetailsAirPassengerState, view: View) {
        holder.binding.ticketPriceTitle.viewActivity()?.let { activity ->
            AirlineVelnoNorActivity.start(
                activity,
                state.airlineCode
            )
        }
    }

    /**
     * Each visibility helper shows or hides a title and its value together, so a service never
     * appears with only one of its two views.
     */
    private fun setAdditionalBaggageVisible(value: Boolean) {
        binding.additionalBaggageTitle.isVisible = value
        binding.additionalBaggageValue.isVisible = value
    }

    private fun setSeatVisible(value: Boolean) {
        binding.seatTitle.isVisible = value
        binding.seatValue.isVisible = value
    }

    private fun setSecondAdditionalBaggageVisible(value: Boolean) {
        binding.secondAdditionalBaggageTitle.isVisible = value
        binding.secondAdditionalBaggageValue.isVisible = value
    }

    private fun setSecondSeatVisible(value: Boolean) {
        binding.secondSeatTitle.isVisible = value
        binding.secondSeatValue.isVisible = value
    }

    /**
     * One-way trips have no backward leg, so both subtitles and the whole second block are hidden
     * before the first block is filled.
     */
    private fun bindOneWay(trip: PaymentDetailsTrip.OneWayTrip) {
        binding.subtitle.isVisible = false
        binding.backwardSubtitle.isVisible = false

        setSecondAdditionalBaggageVisible(false)
        setSecondSeatVisible(false)
        binding.containerSecondMeals.isVisible = false

        // Visibility follows RoundTripUtils.isAvailable, but the texts are set either way. A
        // missing service leaves null text through the safe calls.
        setAdditionalBaggageVisible(RoundTripUtils.isAvailable(trip.additionalTripData.additionalBaggage))
        setSeatVisible(RoundTripUtils.isAvailable(trip.additionalTripData.seat))

        val context = binding.root.context
        binding.additionalBaggageTitle.text = trip.additionalTripData.additionalBaggage?.title?.asString(context)
        binding.additionalBaggageValue.text = trip.additionalTripData.additionalBaggage?.priceText?.asString(context)
        binding.seatTitle.text = trip.additionalTripData.seat?.title?.asString(context)
        binding.seatValue.text = trip.additionalTripData.seat?.priceText?.asString(context)

        bindMeals(binding.containerMeals, trip.additionalTripData.meals)
    }

    private fun bindRoundTrip(trip: PaymentDetailsTrip.RoundTrip) {
        // Subtitles follow the trip's own flags, and each of the four services is shown only if
        // isAvailable holds for it.
        binding.subtitle.isVisible = trip.labelVisibility
        binding.backwardSubtitle.isVisible = trip.backwardLabelVisibility
        setAdditionalBaggageVisible(RoundTripUtils.isAvailable(trip.additionalTripData.additionalBaggage))
        setSeatVisible(RoundTripUtils.isAvailable(trip.additionalTripData.seat))
        setSecondAdditionalBaggageVisible(RoundTripUtils.isAvailable(trip.backwardAdditionalTripData.additionalBaggage))
        setSecondSeatVisible(RoundTripUtils.isAvailable(trip.backwardAdditionalTripData.seat))

        val context = binding.root.context
        binding.additionalBaggageTitle.text = trip.additionalTripData.additionalBaggage?.title?.asString(context)
        binding.additionalBaggageValue.text = trip.additionalTripData.additionalBaggage?.priceText?.asString(context)
        binding.seatTitle.text = trip.additionalTripData.seat?.title?.asString(context)
        binding.seatValue.text = trip.additionalTripData.seat?.priceText?.asString(context)

        bindMeals(binding.containerMeals, trip.additionalTripData.meals)

        // The backward leg fills the second set of views the same way the forward leg fills the
        // first.
        binding.secondAdditionalBaggageTitle.text = trip.backwardAdditionalTripData.additionalBaggage?.title?.asString(context)
        binding.secondAdditionalBaggageValue.text = trip.backwardAdditionalTripData.additionalBaggage?.priceText?.asString(context)
        binding.secondSeatTitle.text =  trip.backwardAdditionalTripData.seat?.title?.asString(context)
        binding.secondSeatValue.text = trip.backwardAdditionalTripData.seat?.priceText?.asString(context)

        bindMeals(binding.containerSecondMeals, trip.backwardAdditionalTripData.meals)
    }

    /**
     * Clears the container first so a reused holder never keeps meal views from an earlier bind.
     * For example, two meals give exactly two MealView children, and an empty list leaves the
     * container empty and hidden.
     */
    private fun bindMeals(container: ViewGroup, meals: List<AdditionalServiceInfo>) {
        container.removeAllViews()
        if (meals.isNotEmpty()) {
            container.isVisible = true
            meals.forEach { meal ->
                container.addView(
                    MealView(binding.root.context).apply {
                        setMeal(meal)
                    }
                )
            }
        } else {
            container.isVisible = false
        }
    }

    private fun bindTrip(trip: PaymentDetailsTrip) {
        // The when covers OneWayTrip, RoundTrip and NoTrip. NoTrip hides every optional view,
        // including both meal containers.
        when (trip) {
            is PaymentDetailsTrip.OneWayTrip -> bindOneWay(trip)
            is PaymentDetailsTrip.RoundTrip -> bindRoundTrip(trip)
            PaymentDetailsTrip.NoTrip -> {
                binding.apply {
                    subtitle.isVisible = false
                    backwardSubtitle.isVisible = false
                    setAdditionalBaggageVisible(false)
                    setSeatVisible(false)
                    containerMeals.isVisible = false
                    setSecondAdditionalBaggageVisible(false)
                    setSecondSeatVisible(false)
                    containerSecondMeals.isVisible = false
                }
            }
        }
    }

    override fun bind(item: PaymentDetailsAirPassengerState) {
        super.bind(item)

        binding.passengerFullName.text = item.passengerFullName

        // A blank tariff name hides the title, though its text is still set.
        binding.ticketPriceTitle.isVisible = item.tariffName.isNotBlank()
        binding.ticketPriceTitle.text = item.tariffName

        // Both branches set the colour and the listener, so a recycled holder never keeps the
        // previous passenger's colour or click action. Clickable titles use the active text colour
        // and open the airline screen; the others use the secondary colour and have their listener
        // removed.
        if (item.isTariffClickable) {
            binding.ticketPriceTitle.setTextColor(getColorFromAttr(ThemeColors.textColorActive))
            binding.ticketPriceTitle.setOnClickListener {
                openVelnoNor(this, item, it)
            }
        } else {
            binding.ticketPriceTitle.setTextColor(getColorFromAttr(ThemeColors.textColorSecondary))
            binding.ticketPriceTitle.setOnClickListener(null)
        }

        binding.tariffPrice.text = item.tariffPriceText
        binding.taxesPrice.text = item.taxesPriceText
        binding.serviceFee.text = item.zenvinexTaxesPriceText
        // The brand name is passed as the format argument of the airlineBrand string resource.
        binding.brandName.text = binding.root.context.getString(StringRes.airlineBrand, item.brandName)

        bindTrip(item.paymentDetailsPassengerTrip)
    }
}
