/*
 * Builds shared Gson settings for booking network JSON. Both public entry points apply the same
 * naming, date format and adapter set through registerAdapters. They differ only in the booking
 * adapter appended last: the get adapter or the show adapter. The constants give the response
 * status field's name and its two values.
 */
package serialization

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import ru.zenvinex.booking.data.network.api.registerBookAndIssueAdapter
import ru.zenvinex.booking.data.network.api.registerBookingCreateAdapter
import ru.zenvinex.booking.data.network.api.registerBookingGetAdapter
import ru.zenvinex.booking.data.network.api.registerBookingShowAdapter
import ru.zenvinex.booking.data.network.api.registerCancelPaymentAdapter
import ru.zenvinex.booking.data.network.api.registerPromocodeVerificationAdapter
import ru.zenvinex.booking.data.network.api.registerReservingSeatsAdapter
import ru.zenvinex.booking.data.network.api.registerSearchFareAdapter
import ru.zenvinex.booking.data.network.api.registerTicketCheckingAdapter
import ru.zenvinex.booking.data.network.api.gson.serializers.BookingStateDeserializer
import ru.zenvinex.booking.data.network.api.gson.serializers.BookingTokenTypeAdapter
import ru.zenvinex.booking.data.network.api.gson.serializers.configurePayDevicesListDeserializer
import ru.zenvinex.booking.data.network.api.gson.serializers.registerPayDevicesListDeserializer
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.avia_fares.registerTariffOptions
import ru.zenvinex.core.main.model.BookingToken

public object GsonConfig {

    /**
     * The same strings as ResponseStatus.FIELD_NAME and its serialized names.
     */
    public const val RESPONSE_TYPE_FIELD_NAME: String = "status"
    public const val RESPONSE_TYPE_SUCCESS: String = "success"
    public const val RESPONSE_TYPE_FAIL: String = "fail"

    /**
     * Common adapters first, then the booking-get adapter.
     */
    public fun GsonBuilder.configureGson(): GsonBuilder = this
        .registerAdapters()
        .registerBookingGetAdapter()

    /**
     * Same as configureGson except that it adds the booking-show adapter instead of the get
     * adapter.
     */
    public fun GsonBuilder.configureGsonVariant() : GsonBuilder = this
        .registerAdapters()
        .registerBookingShowAdapter()

    /**
     * apply mutates and returns the caller's builder, so the chain above keeps adding to one
     * instance.
     */
    private fun GsonBuilder.registerAdapters() : GsonBuilder = this.apply {
        // A Kotlin field such as bookingToken is read from and written to the JSON key
        // booking_token.
        setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // Dates carry minutes but no seconds or zone, so any JSON date needing more precision will
        // not match this pattern.
        setDateFormat("yyyy-MM-dd HH:mm")
        registerTypeAdapter(BookingStateJson::class.java, BookingStateDeserializer())
        registerBookingCreateAdapter()
        registerSearchFareAdapter()
        registerReservingSeatsAdapter()
        registerPromocodeVerificationAdapter()
        registerBookAndIssueAdapter()
        registerCancelPaymentAdapter()
        registerTicketCheckingAdapter()
        registerTariffOptions()
        // nullSafe makes a JSON null read as a null BookingToken and a null token write as JSON
        // null without calling the adapter.
        registerTypeAdapter(BookingToken::class.java, BookingTokenTypeAdapter().nullSafe())
        registerPayDevicesListDeserializer()
        configurePayDevicesListDeserializer()
    }
}
