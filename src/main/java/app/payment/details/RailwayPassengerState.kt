/*
 * Holds display-ready values for one railway passenger: name, document text, ticket title,
 * carriage, seats, tariff and price strings, bedding and refund flags. Every value is set once
 * from the constructor and no property can be reassigned. Equality, hash and string form are
 * written by hand and cover every field, including the two passenger indexes that are kept private
 * and are read only by those three methods.
 */
package app.payment.details

import app.carriage.CarriageNumber
import app.seats2.SeatNumber
import text.UiText
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * Takes plain constructor parameters with no defaults, so every caller must supply all seventeen
 * values, each copied into a read-only property of the same name.
 */
class RailwayPassengerState(
	passengerFullName: String,
	documentInfoText: UiText,
	railwayTicketTitleText: UiText?,
	carriageNumber: CarriageNumber?,
	seats: Map<SeatNumber, Int?>,
	isChildWithoutPlace: Boolean,
	passengerIndex: PassengerIndex,
	adultPassengerIndex: PassengerIndex?,
	tariffTitleText: UiText?,
	isTariffChanged: Boolean,
	tariffPriceText: String,
	serviceTaxesPriceText: String,
	discountText: String,
	brandName: String,
	contactInfo: String,
	beddingState: BeddingInfo?,
	isRefundable: Boolean,
) {

	val passengerFullName: String = passengerFullName
	val documentInfoText: UiText = documentInfoText
	val railwayTicketTitleText: UiText? = railwayTicketTitleText

	val carriageNumber: CarriageNumber? = carriageNumber

	/**
	 * Maps each seat number to a nullable Int; equality compares the map by its entries, so two
	 * states with the same seats added in a different order are still equal.
	 */
	val seats: Map<SeatNumber, Int?> = seats
	val isChildWithoutPlace: Boolean = isChildWithoutPlace

	val tariffTitleText: UiText? = tariffTitleText
	val isTariffChanged: Boolean = isTariffChanged
	val tariffPriceText: String = tariffPriceText
	val serviceTaxesPriceText: String = serviceTaxesPriceText
	val discountText: String = discountText
	val brandName: String = brandName
	val contactInfo: String = contactInfo
	val beddingState: BeddingInfo? = beddingState
	val isRefundable: Boolean = isRefundable

	/**
	 * Private, so outside code cannot read these indexes, yet they take part in equals and
	 * hashCode: two otherwise identical passengers at different indexes are not equal.
	 */
	private val passengerIndex: PassengerIndex = passengerIndex
	private val adultPassengerIndex: PassengerIndex? = adultPassengerIndex

	/**
	 * Nested holder for bedding: whether it is included and its price as ready-made text; the
	 * outer state keeps it as the nullable beddingState.
	 */
	class BeddingInfo(isIncluded: Boolean, priceText: String) {
		val isIncluded: Boolean = isIncluded
		val priceText: String = priceText
	}

	/**
	 * Compares all seventeen fields in constructor order and returns false at the first mismatch;
	 * any object that is not a RailwayPassengerState returns false at once.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RailwayPassengerState) return false

		if (passengerFullName != other.passengerFullName) return false
		if (documentInfoText != other.documentInfoText) return false
		if (railwayTicketTitleText != other.railwayTicketTitleText) return false
		if (carriageNumber != other.carriageNumber) return false
		if (seats != other.seats) return false
		if (isChildWithoutPlace != other.isChildWithoutPlace) return false
		if (passengerIndex != other.passengerIndex) return false
		if (adultPassengerIndex != other.adultPassengerIndex) return false
		if (tariffTitleText != other.tariffTitleText) return false
		if (isTariffChanged != other.isTariffChanged) return false
		if (tariffPriceText != other.tariffPriceText) return false
		if (serviceTaxesPriceText != other.serviceTaxesPriceText) return false
		if (discountText != other.discountText) return false
		if (brandName != other.brandName) return false
		if (contactInfo != other.contactInfo) return false
		if (beddingState != other.beddingState) return false
		if (isRefundable != other.isRefundable) return false

		return true
	}

	/**
	 * Folds the same seventeen fields as equals, in the same order, with the usual multiply-by-31
	 * step, which keeps equal states hashing alike; Int overflow simply wraps. With two fields
	 * only, a name hash of 5 then a text hash of 7 gives 31 * 5 + 7 = 162.
	 */
	override fun hashCode(): Int {
		var result = passengerFullName.hashCode()
		result = 31 * result + documentInfoText.hashCode()
		// A null field contributes 0, so a running result of 162 with no ticket title becomes 31 *
		// 162 + 0 = 5022.
		result = 31 * result + (railwayTicketTitleText?.hashCode() ?: 0)
		result = 31 * result + (carriageNumber?.hashCode() ?: 0)
		result = 31 * result + seats.hashCode()
		// Boolean.hashCode gives 1231 for true and 1237 for false, so flipping this flag changes
		// the hash.
		result = 31 * result + isChildWithoutPlace.hashCode()
		result = 31 * result + passengerIndex.hashCode()
		result = 31 * result + (adultPassengerIndex?.hashCode() ?: 0)
		result = 31 * result + (tariffTitleText?.hashCode() ?: 0)
		result = 31 * result + isTariffChanged.hashCode()
		result = 31 * result + tariffPriceText.hashCode()
		result = 31 * result + serviceTaxesPriceText.hashCode()
		result = 31 * result + discountText.hashCode()
		result = 31 * result + brandName.hashCode()
		result = 31 * result + contactInfo.hashCode()
		result = 31 * result + (beddingState?.hashCode() ?: 0)
		result = 31 * result + isRefundable.hashCode()
		return result
	}

	/**
	 * Lists every field, private indexes included, under the PaymentDetailsRailwayPassengerState
	 * label rather than the class name.
	 */
	override fun toString(): String {
		return "PaymentDetailsRailwayPassengerState(" +
				"passengerFullName=$passengerFullName, " +
				"documentInfoText=$documentInfoText, " +
				"railwayTicketTitleText=$railwayTicketTitleText, " +
				"carriageNumber=$carriageNumber, " +
				"seats=$seats, " +
				"isChildWithoutPlace=$isChildWithoutPlace, " +
				"passengerIndex=$passengerIndex, " +
				"adultPassengerIndex=$adultPassengerIndex, " +
				"tariffTitleText=$tariffTitleText, " +
				"isTariffChanged=$isTariffChanged, " +
				"tariffPriceText=$tariffPriceText, " +
				"serviceTaxesPriceText=$serviceTaxesPriceText, " +
				"discountText=$discountText, " +
				"brandName=$brandName, " +
				"contactInfo=$contactInfo, " +
				"beddingState=$beddingState, " +
				"isRefundable=$isRefundable" +
				")"
	}
}
