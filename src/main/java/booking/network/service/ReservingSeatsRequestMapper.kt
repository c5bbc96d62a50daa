/*
 * Builds the seat reservation request from the user's booking draft, the booking state last
 * returned by the server, and app, device, session, advertising and optional auth data. Each draft
 * passenger becomes a PassengerJson, with contact details that fall back to the draft's shared
 * contacts. The passengers are then split into adults, children and infants, either by age at
 * departure or by the counts from the original search when every vehicle is a train. Railway seat
 * choices are attached only for a fare-found state.
 */
package booking.network.service

import app.booking.passenger2.BookingDraft
import app.carriage2.SeatSelectionMapper
import app.locale2.DateUtils
import app.main.ApplicationInfo2 as ApplicationInfo
import app.model.PhoneNumber
import app.tracking.AdAttribution
import app.tracking.AuthInfo
import app.tracking.DeviceInfo
import app.tracking.SessionId
import passenger.PassengerDocument.ExpirationDate
import place.AirlineCode
import travel.AgeGroup
import travel.toAviaAgeGroup
import travel.BirthDate
import travel.DocumentType
import travel.Gender
import ru.zenvinex.booking.data.network.api.RequestCustomerModelJson
import ru.zenvinex.booking.data.network.api.RequestOptionsJson
import ru.zenvinex.booking.data.network.api.ReservingSeatsRequestJson
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.booking.data.network.model.contact_details.ContactDetailsJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.passengers_group.DocumentTypeJson
import ru.zenvinex.booking.data.network.model.passengers_group.TelmeRoJson
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerGenderJson

internal object ReservingSeatsRequestMapper {

    fun toRequest(
        draft: BookingDraft,
        appInfo: ApplicationInfo,
        deviceInfo: DeviceInfo,
        sessionInfo: SessionId,
        advertisingInfo: AdAttribution,
        authInfo: AuthInfo?,
        json: BookingStateJson
    ): ReservingSeatsRequestJson = buildRequest(
        draft,
        appInfo,
        deviceInfo,
        sessionInfo,
        advertisingInfo,
        authInfo,
        json
    )


    @Suppress("LongMethod")
    private fun buildRequest(
        draft: BookingDraft,
        appInfo: ApplicationInfo,
        deviceInfo: DeviceInfo,
        sessionInfo: SessionId,
        advertisingInfo: AdAttribution,
        authInfo: AuthInfo?,
        bookingStateJson: BookingStateJson
    ): ReservingSeatsRequestJson {
        val token = bookingStateJson.token
        // first() throws on an empty itinerary, so the state must hold at least one leg. Only the
        // first leg's departure date is used to compute every passenger's age.
        val departureDate = bookingStateJson.itinerary.first().departureDate
        // all on an empty list is true, so a state with no record vehicles takes the train path
        // below.
        val hasOnlyTrainRecord = bookingStateJson.recordVehicles.all {
            it.type == WithItineraryJson.TransportModeJson.TRAIN
        }
        val adult = bookingStateJson.search.travelGroupSize.adult
        // A missing child count counts as zero children for the positional split.
        val child = bookingStateJson.search.travelGroupSize.child ?: 0
        val passengers = draft.passengers.map { passenger ->
            with(passenger.document) {
                val gender = toPassengerGender(travellerInfo.gender)
                val firstName = travellerInfo.firstName
                val lastName = travellerInfo.lastName
                val middleName = travellerInfo.middleName
                val birthday = travellerInfo.birthdate
                val citizenship = issuingCountry
                // A null document type leaves both the type and the expiry date null in the
                // request.
                val docType = documentType?.toDocumentType()
                val docNumber = number
                // The expiry date is sent only when the document type says it has one, so a stored
                // date on a document without expiry is dropped.
                val docExpire = expirationDate
                    ?.takeIf { documentType?.hasExpireDate == true }
                    ?.date
                // A passenger email that is null or empty is replaced by the draft's contact
                // email. The phone below falls back to the draft phone the same way and is
                // normalised in both cases.
                val contactEmail = passenger.emailAddress?.value.orEmpty().ifEmpty {
                    draft.contactEmail.addressString
                }
                val contactPhone = passenger.phoneNumber.orEmpty().ifEmpty {
                    draft.contactPhone
                }.let { PhoneNumber.of(it).normalize() }
                val contactInfo = ReservingSeatsRequestJson.PassengerJson.ContactInfoJson(
                    contactEmail,
                    contactPhone
                )

                // The mileage card, when present, is sent as its pan plus an AirlineCode built
                // from its airline. Without a card the field stays null.
                val telmeRo = passenger.mileageCard?.let {
                    TelmeRoJson(it.pan, AirlineCode.of(it.airline))
                }

                ReservingSeatsRequestJson.PassengerJson(
                    gender = gender,
                    firstName = firstName.value,
                    lastName = lastName.value,
                    middleName = middleName?.value,
                    birthday = birthday,
                    country = citizenship.code,
                    documentType = docType,
                    passportNumber = docNumber?.value,
                    passportExpdate = docExpire,
                    contacts = contactInfo,
                    telmeRo = telmeRo
                )
            }
        }

        val passengersGroup =
            if (!hasOnlyTrainRecord) {
                // For non-train trips, each passenger is placed by the age group their checked
                // birth date gives on the departure date. Groups nobody falls into become empty
                // lists rather than missing keys.
                val passengersGroup = passengers.groupBy { passenger ->
                    BirthDate.checkedDate(passenger.birthday).toAviaAgeGroup(departureDate)
                }
                val passengersGroupJson = ReservingSeatsRequestJson.PassengersGroupJson(
                    adults = passengersGroup[AgeGroup.ADULT].orEmpty(),
                    children = passengersGroup[AgeGroup.CHILD].orEmpty(),
                    infants = passengersGroup[AgeGroup.INFANT].orEmpty()
                )
                passengersGroupJson
            } else {
                // For train-only trips, grouping is positional and uses the search counts, so it
                // depends on the order of draft.passengers.
                splitIntoGroups(
                    sortedPassengers = passengers,
                    adultsCount = adult,
                    childrenCount = child
                )
            }

        val seatSelectionMapper = SeatSelectionMapper()
        // Seat selections exist only when the state is FareFoundStateJson and the draft has a
        // railway state. In every other case rzdSeats is sent as null.
        val fareJsonRailway =
            (bookingStateJson as? FareFoundStateJson)?.let {
                draft.railwayState
            }
        val seatSelections = fareJsonRailway?.let { railwayState ->
            seatSelectionMapper.convertState(railwayState)
        }

        // authToken is null for a guest without AuthInfo. screenSize is read as first = width and
        // second = height.
        return ReservingSeatsRequestJson(
            authToken = authInfo?.authToken?.value,
            passengersGroup = passengersGroup,
            contactDetails = ContactDetailsJson(
                email = draft.contactEmail.addressString,
                phoneNumber = PhoneNumber.of(draft.contactPhone).normalize(),
                screenHeight = deviceInfo.screenSize.second.toString(),
                screenWidth = deviceInfo.screenSize.first.toString(),
                timeZone = DateUtils.getTimeZoneOffsetMinutes().toString()
            ),
            token = token.value,
            referralCode = draft.referral,
            additionalFares = draft.selectedFares.values.toList().map { fare -> fare.id.value },
            options = RequestOptionsJson(
                language = bookingStateJson.lang,
                mcc = bookingStateJson.country,
                currency = bookingStateJson.currency,
                endpoint = appInfo.config.url
            ),
            customer = RequestCustomerModelJson(
                clientId = deviceInfo.deviceId.value,
                visitId = sessionInfo.sessionId.value,
                adService = advertisingInfo.adService,
                adMediaSource = advertisingInfo.adMediaSource,
                adCampaign = advertisingInfo.adCampaign,
                clientName = "android",
                clientVersion = appInfo.appVersion
            ),
            rzdSeats = seatSelections
        )
    }

    /**
     * An exhaustive when over DocumentType, so adding a new document type makes this stop
     * compiling until it is mapped. BIRTH_CERTIFICATE_RU is the one case whose target name
     * differs.
     */
    private fun DocumentType.toDocumentType(): DocumentTypeJson = when (this) {
        DocumentType.PASSPORT -> DocumentTypeJson.PASSPORT
        DocumentType.PASSPORT_RU_DOMESTIC -> DocumentTypeJson.PASSPORT_RU_DOMESTIC
        DocumentType.PASSPORT_RU_INTERNATIONAL -> DocumentTypeJson.PASSPORT_RU_INTERNATIONAL
        DocumentType.BIRTH_CERTIFICATE_RU -> DocumentTypeJson.BIRTH_CERTIFICATE
    }

    /**
     * Exhaustive over Gender in the same way, with no fallback value.
     */
    private fun toPassengerGender(gender: Gender): PassengerGenderJson =
        when (gender) {
            Gender.MALE -> PassengerGenderJson.MALE
            Gender.FEMALE -> PassengerGenderJson.FEMALE
        }

    /**
     * Splits the list in order. Example: five passengers with adultsCount 2 and childrenCount 1
     * give the first two as adults, the third as a child and the last two as infants. When counts
     * exceed the list, take returns fewer entries and later groups come out empty.
     */
    private fun splitIntoGroups(
        sortedPassengers: List<ReservingSeatsRequestJson.PassengerJson>,
        adultsCount: Int,
        childrenCount: Int
    ): ReservingSeatsRequestJson.PassengersGroupJson {
        // A mutable copy is needed so that removing the taken entries makes the next take start
        // after them. Whatever is left over becomes the infants.
        val passengers = sortedPassengers.toMutableList()

        val adults = passengers.take(adultsCount).also { passengers.removeAll(it) }
        val children = passengers.take(childrenCount).also { passengers.removeAll(it) }

        return ReservingSeatsRequestJson.PassengersGroupJson(
            adults = adults,
            children = children,
            infants = passengers
        )
    }
}
