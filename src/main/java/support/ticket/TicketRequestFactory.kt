package support.ticket

import app.locale.codes.CountryCode
import app.locale2.DateUtils
import app.locale.codes.LanguageCode
import attachment.AttachmentToken
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.support_form.data.network.model.AdditionalService
import ru.zenvinex.support_form.data.network.model.AdditionalServicesData
import ru.zenvinex.support_form.data.network.model.AdditionalServicesRequest
import ru.zenvinex.support_form.data.network.model.AdditionalTicketData
import ru.zenvinex.support_form.data.network.model.AdditionalTicketRequest
import ru.zenvinex.support_form.data.network.model.BaseCreateTicketRequest
import ru.zenvinex.support_form.data.network.model.PassengerInfoChangeData
import ru.zenvinex.support_form.data.network.model.PassengerInfoChangeRequest
import ru.zenvinex.support_form.data.network.model.PassengersData
import ru.zenvinex.support_form.data.network.model.PetData
import ru.zenvinex.support_form.data.network.model.PetTicketRequest
import ru.zenvinex.support_form.data.network.model.PetsTicketData
import ticketform.AdditionalServicesForm
import ticketform.AdditionalTicketForm
import ticketform.AnimalTransferOption
import ticketform.CarryingType
import supportmodel.CorrectionField
import ticketform.PassengerDataOption
import ticketform.PetKind
import ticketform.TicketForm

/**
 * Builds network request objects for creating support tickets.
 */
class TicketRequestFactory {

    /**
     * Creates a support ticket request from the given form and order parameters.
     *
     * @param authToken Authentication token.
     * @param orderParams Triple of [BookingToken], [LanguageCode], [CountryCode].
     * @param form Ticket form instance.
     * @return Built request instance.
     */
    fun create(
        authToken: String,
        orderParams: Triple<BookingToken, LanguageCode, CountryCode>,
        form: TicketForm,
    ): BaseCreateTicketRequest<*> {
        // The when is used as a value with no else branch, so it compiles only while every
        // TicketForm kind has a branch here.
        return when (form) {
            is PassengerDataOption -> {
                buildPassengerInfoChangeRequest(
                    authToken = authToken,
                    orderParams = orderParams,
                    form = form,
                )
            }
            is AdditionalTicketForm -> {
                buildAdditionalTicketRequest(
                    authToken = authToken,
                    orderParams = orderParams,
                    form = form,
                )
            }
            is AdditionalServicesForm -> {
                buildAdditionalServicesRequest(
                    authToken = authToken,
                    orderParams = orderParams,
                    form = form,
                )
            }
            is AnimalTransferOption -> {
                buildPetRequest(
                    authToken = authToken,
                    orderParams = orderParams,
                    form = form,
                )
            }
        }
    }

    /**
     * Builds a pet-related ticket request.
     *
     * @param authToken Authentication token.
     * @param orderParams Triple of [BookingToken], [LanguageCode], [CountryCode].
     * @param form Animal transfer form.
     * @return Built pet ticket request.
     */
    private fun buildPetRequest(
        authToken: String,
        orderParams: Triple<BookingToken, LanguageCode, CountryCode>,
        form: AnimalTransferOption,
    ): PetTicketRequest {
        // Each form item becomes one PetData, in the same order. An empty item list still produces
        // a request, with empty data.
        val items = form.items.map { item ->
            PetData(
                passengerId = item.passenger.value,
                kindName = item.name,
                type = when (item.petKind) {
                    // These string literals are what goes into the request, not the enum names.
                    // Renaming a PetKind constant leaves the request unchanged, but editing a
                    // literal changes what is sent.
                    PetKind.AIRCRAFT -> "on_board"
                    PetKind.BAGGAGE -> "in_baggage"
                },
                containerType = when (item.carryingType) {
                    // The same applies here: the container type is sent as the literal, not as the
                    // CarryingType name.
                    CarryingType.SOFT -> "soft"
                    CarryingType.HARD -> "hard"
                },
                length = item.length,
                width = item.width,
                height = item.height,
                weight = item.weight,
            )
        }

        // orderParams is read by position: first is the booking token, second the language, third
        // the country. The Triple's declared types keep these positions from being swapped
        // unnoticed.
        return PetTicketRequest(
            authToken = authToken,
            bookingToken = orderParams.first.value,
            data = PetsTicketData(data = items),
            lang = orderParams.second.code,
            country = orderParams.third.code,
        )
    }

    /**
     * Builds an additional ticket request.
     *
     * @param authToken Authentication token.
     * @param orderParams Triple of [BookingToken], [LanguageCode], [CountryCode].
     * @param form Additional ticket form.
     * @return Built additional ticket request.
     */
    private fun buildAdditionalTicketRequest(
        authToken: String,
        orderParams: Triple<BookingToken, LanguageCode, CountryCode>,
        form: AdditionalTicketForm,
    ): AdditionalTicketRequest {
        // The date is sent as text with a two-digit day, a two-digit month and a four-digit year,
        // separated by dots. Only this request kind carries a free-text comment.
        return AdditionalTicketRequest(
            authToken = authToken,
            bookingToken = orderParams.first.value,
            data = AdditionalTicketData(DateUtils.format(form.date, "dd.MM.yyyy")),
            description = form.comment,
            attachmentTokens = form.attachments.map(AttachmentToken::value),
            lang = orderParams.second.code,
            country = orderParams.third.code,
        )
    }

    /**
     * Builds a passenger information change request.
     *
     * @param authToken Authentication token.
     * @param orderParams Triple of [BookingToken], [LanguageCode], [CountryCode].
     * @param form Passenger data form.
     * @return Built passenger info change request.
     */
    private fun buildPassengerInfoChangeRequest(
        authToken: String,
        orderParams: Triple<BookingToken, LanguageCode, CountryCode>,
        form: PassengerDataOption,
    ): PassengerInfoChangeRequest {
        // Attachments are collected per change but sent once at request level. Order is kept, and
        // the same token attached to two changes appears twice.
        val changeData = mutableListOf<PassengerInfoChangeData>()
        val allAttachments = mutableListOf<AttachmentToken>()

        // Each change becomes its own entry, so two corrections for one passenger give two entries
        // with the same passengerId.
        form.changes.forEach { changeOption ->
            allAttachments.addAll(changeOption.attachments)
            changeData.add(
                PassengerInfoChangeData(
                    fieldName = when (changeOption.field) {
                        // The field codes sent differ from the enum names; for example, FIO goes
                        // out as "name" and PASSPORT_NUMBER as "document".
                        CorrectionField.FIO -> "name"
                        CorrectionField.PASSPORT_NUMBER -> "document"
                        CorrectionField.BIRTHDATE -> "birthdate"
                    },
                    value = changeOption.value,
                    passengerId = changeOption.passenger.value,
                )
            )
        }

        return PassengerInfoChangeRequest(
            authToken = authToken,
            bookingToken = orderParams.first.value,
            data = PassengersData(data = changeData),
            attachmentTokens = allAttachments.map(AttachmentToken::value),
            lang = orderParams.second.code,
            country = orderParams.third.code,
        )
    }

    /**
     * Builds an additional services ticket request.
     *
     * @param authToken Authentication token.
     * @param orderParams Triple of [BookingToken], [LanguageCode], [CountryCode].
     * @param form Additional services form.
     * @return Built additional services ticket request.
     */
    private fun buildAdditionalServicesRequest(
        authToken: String,
        orderParams: Triple<BookingToken, LanguageCode, CountryCode>,
        form: AdditionalServicesForm,
    ): AdditionalServicesRequest {
        // An item without a price sends all four amounts as null rather than zero.
        val services = form.items.map { item ->
            val price = item.price
            AdditionalService(
                code = item.type.id,
                name = item.name,
                passengerId = item.passenger.value,
                amount = price?.amount,
                netAmount = price?.netAmount,
                taxAmount = price?.taxAmount,
                bonus = price?.bonus,
            )
        }

        return AdditionalServicesRequest(
            authToken = authToken,
            bookingToken = orderParams.first.value,
            data = AdditionalServicesData(data = services),
            lang = orderParams.second.code,
            country = orderParams.third.code,
        )
    }
}
