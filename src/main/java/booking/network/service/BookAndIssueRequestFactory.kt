/*
 * Builds the book-and-issue request body from a confirm-booking command, the stored booking state
 * and the app, device, session, advertising and auth context. The public entry point delegates to
 * a private builder. The builder resolves the payment option and maps it to card or SBP payment
 * info, groups passengers by age group via groupPassengers, and assembles the customer, options
 * and top-level fields. Failures surface as thrown exceptions, not results: missing payment data,
 * the Sofort option, no adult passengers or an unparsable passenger date each abort the build.
 */
package booking.network.service

import app.locale2.DateUtils
import app.main.ApplicationInfo2
import app.tracking.AdAttribution
import app.tracking.AuthInfo
import app.tracking.DeviceInfo
import app.tracking.SessionId
import booking3.ConfirmBookingCommand
import kotlin.NoWhenBranchMatchedException
import payment2.PaymentMethod
import payment2.PaymentOption
import payment2.ProcessorType
import ru.zenvinex.booking.data.network.api.BookAndIssueRequestJson
import ru.zenvinex.booking.data.network.api.PassengerGroupForRequestJson
import ru.zenvinex.booking.data.network.api.RequestCustomerModelJson
import ru.zenvinex.booking.data.network.api.RequestOptionsJson
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.contact_details.WithContactDetailsJson
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerJson
import ru.zenvinex.booking.data.network.model.passengers_group.WithPassengersGroupJson
import ru.zenvinex.booking.data.network.model.payment.PayDeviceJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * Фабрика для создания запроса подтверждения бронирования
 */
object BookAndIssueRequestFactory {

    /**
     * Формирует JSON запрос из команды подтверждения и состояния бронирования
     */
    fun createBookAndIssueRequest(
        command: ConfirmBookingCommand,
        bookingState: BookingStateJson,
        appInfo: ApplicationInfo2,
        deviceInfo: DeviceInfo,
        sessionInfo: SessionId,
        advertisingInfo: AdAttribution,
        authInfo: AuthInfo?,
        getCheckingUrl: (BookingToken) -> String
    ): BookAndIssueRequestJson {
        // Passes every argument unchanged; getCheckingUrl is later invoked once, with the booking
        // token, to fill checkingUrl.
        return buildBookAndIssueRequest(
            command, 
            bookingState, 
            appInfo, 
            deviceInfo, 
            sessionInfo, 
            advertisingInfo, 
            authInfo, 
            getCheckingUrl
        )
    }

    private fun buildBookAndIssueRequest(
        command: ConfirmBookingCommand,
        bookingState: BookingStateJson,
        appInfo: ApplicationInfo2,
        deviceInfo: DeviceInfo,
        sessionInfo: SessionId,
        advertisingInfo: AdAttribution,
        authInfo: AuthInfo?,
        getCheckingUrl: (BookingToken) -> String
    ): BookAndIssueRequestJson {
        val token = bookingState.token
        
        // The same state object is viewed through two interfaces, one to read contact details and
        // one to read passengers; each cast throws ClassCastException if the state does not
        // implement that interface.
        val contactDetailsState = bookingState as WithContactDetailsJson
        val passengerState = bookingState as WithPassengersGroupJson
        
        val processorType = command.payment.selectedPaymentType
        // An explicitly entered payment device takes priority; with none, an SBP payment method
        // falls back to SbpOption, and any other method stops the build with
        // IllegalStateException.
        val paymentOption = command.payment.paymentDevice
            ?: if (command.payment.selectedPaymentMethod is PaymentMethod.SbpMethod) PaymentOption.SbpOption
            else error("Данные для оплаты не введены")
            
        // Sofort is rejected here, before mapping, with IllegalStateException.
        if (paymentOption == PaymentOption.SofortOption) {
            error("временно не поддерживается")
        }

        // New and saved cards both produce CardJson with the CARD pay device and a payment type
        // copied from the processor type. They differ only in the card body: full card details
        // versus the saved card id plus CVV. Expiry month and year are zero-padded to at least two
        // digits, so month 3 becomes "03" while year 2027 stays "2027".
        val paymentInfo = when (paymentOption) {
            is PaymentOption.NewBankCard -> BookAndIssueRequestJson.PaymentInfoJson.CardJson(
                paymentType = when (processorType) {
                    ProcessorType.ACQUIRING -> PaymentTypeJson.ACQUIRING
                    ProcessorType.GDS -> PaymentTypeJson.GDS
                },
                payDevice = PayDeviceJson.CARD,
                card = BookAndIssueRequestJson.BankCardJson.NewCardJson(
                    cardholder = paymentOption.cardholder.value,
                    pan = paymentOption.pan.value,
                    expMonth = "%02d".format(paymentOption.expirationDate.month),
                    expYear = "%02d".format(paymentOption.expirationDate.year),
                    cvv = paymentOption.cvv.value
                )
            )
            is PaymentOption.SavedBankCard -> BookAndIssueRequestJson.PaymentInfoJson.CardJson(
                paymentType = when (processorType) {
                    ProcessorType.ACQUIRING -> PaymentTypeJson.ACQUIRING
                    ProcessorType.GDS -> PaymentTypeJson.GDS
                },
                payDevice = PayDeviceJson.CARD,
                card = BookAndIssueRequestJson.BankCardJson.AccountCardJson(
                    accountCardId = paymentOption.savedCardId.value,
                    cvv = paymentOption.cvv.value
                )
            )
            // SBP sends no payment details in the request.
            PaymentOption.SbpOption -> BookAndIssueRequestJson.PaymentInfoJson.SbpJson()
            else -> throw NoWhenBranchMatchedException()
        }
        
        val passengerGroupForRequest = groupPassengers(passengerState)
        
        // Language, country and currency come from the booking state, the URL from the app config.
        val requestOptions = RequestOptionsJson(
            bookingState.lang,
            bookingState.country,
            bookingState.currency,
            appInfo.config.url
        )
        
        // The customer block combines the device id as client id, the session id as visit id, the
        // ad attribution fields, a fixed "android" client name and the app version.
        val customer = RequestCustomerModelJson(
            clientId = deviceInfo.deviceId.value,
            visitId = sessionInfo.sessionId.value,
            adService = advertisingInfo.adService,
            adMediaSource = advertisingInfo.adMediaSource,
            adCampaign = advertisingInfo.adCampaign,
            clientName = "android",
            clientVersion = appInfo.appVersion
        )
        
        // Promo code and auth token are null when absent, and consent marketing is always sent
        // empty. Insurances are reduced to their codes. The used bonus amount is multiplied by
        // 100, so 12 is sent as 1200.
        return BookAndIssueRequestJson(
            promoCode = command.promocode?.promoCodeText,
            authToken = authInfo?.authToken?.value,
            details = contactDetailsState.details,
            token = token.value,
            consentMarketing = listOf(),
            passengers = passengerGroupForRequest,
            checkingUrl = getCheckingUrl.invoke(token),
            selectedInsurancesCodes = command.insurances.map { it.code.value },
            bonus = BookAndIssueRequestJson.BonusUsageJson(useAmount = 100 * command.usedBonusAmount),
            vipStatus = BookAndIssueRequestJson.VipStatusJson(accepted = command.isVipSelected),
            customer = customer,
            options = requestOptions,
            payment = paymentInfo,
            clientName = "android",
            clientVersion = appInfo.appVersion
        )
    }

    /**
     * Groups passengers by their ageGroup string and converts each one to the request shape.
     * Birthday and the optional document expiry are parsed with
     * DateUtils.parseStandardDateOrThrow, so a bad date aborts the whole request.
     */
    private fun groupPassengers(stateWithPassengerGroup: WithPassengersGroupJson): PassengerGroupForRequestJson {
        val passengers: List<PassengerJson> = stateWithPassengerGroup.passengers
        val passengersGroups = passengers.groupBy { it.ageGroup }.mapValues { (_, usersList) ->
            usersList.map {
                PassengerGroupForRequestJson.PassengerForRequestJson(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    middleName = it.middleName,
                    countryCode = it.country,
                    gender = it.gender,
                    birthday = DateUtils.parseStandardDateOrThrow(it.birthday),
                    documentNumber = it.passportNumber,
                    documentExpirationDate = it.passportExpDate?.let(DateUtils::parseStandardDateOrThrow),
                    contacts = it.contacts,
                )
            }
        }
        // Only the keys "adult", "child" and "infant" are read, so passengers with any other age
        // group are left out. Adults must be present or the build throws. Children and infants are
        // null when there are none; for example, two adults and one infant give children = null.
        return PassengerGroupForRequestJson(
            adults = passengersGroups["adult"]?.takeIf { it.isNotEmpty() } ?: error("Ошибка формирования запроса: нет взрослых"),
            children = passengersGroups["child"],
            infants = passengersGroups["infant"],
        )
    }
}
