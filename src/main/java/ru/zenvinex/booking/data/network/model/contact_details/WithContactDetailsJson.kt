package ru.zenvinex.booking.data.network.model.contact_details

/**
 * The buyer's contacts given when the seats were reserved.
 */
interface WithContactDetailsJson {
    val details: ContactDetailsJson
}
