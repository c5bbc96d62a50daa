package ru.zenvinex.api.account.model.booking_get

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.seating.model.SeatRecord
import ru.zenvinex.rzd.data.network.model.WithRailwaySeatsJson
import app.booking.view.BookingDetails
import ru.zenvinex.api.account.model.UsedGainedBonus
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.ScheduleChange
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest

/**
 * A booking of the account as account/booking/get answers it (and as the order list keeps it for
 * offline use): its passengers, bonuses and schedule changes, the files that the order offers ([availableReceipts]) and its boarding passes.
 */
class BookingGetResponse : BaseTicketResponse(), BookingDetails, WithRailwaySeatsJson {

    override val passengers: List<PassengerBookingGet> = emptyList()

    override val bonus: UsedGainedBonus? = null

    override val scheduleChanges: List<ScheduleChange>? = null

    var availableReceipts: AvailableReceipts? = null

    var boardingPasses: List<BoardingPass>? = null

    /** The railway seats of the order's train records. */
    @SerializedName("rzd_seats")
    override val rzdSeats: List<SeatRecord>? = null

    /** Whether the order's tickets were reissued (changed) since it was issued. */
    @SerializedName("tickets_changed")
    val isTicketsChanged: Boolean? = null

    /**
     * Which of the order's documents can be downloaded.
     */
    class AvailableReceipts(
        val tickets: Receipt? = null,
        val priceCertificate: Receipt? = null,
        val bso: Receipt? = null,
        val policies: Receipt? = null,
    ) : Serializable

    class Receipt(val enabled: Boolean) : Serializable

    /**
     * A boarding pass, downloaded as a file attachment.
     */
    class BoardingPass(val fileAttachmentUuid: String) : Serializable
}
