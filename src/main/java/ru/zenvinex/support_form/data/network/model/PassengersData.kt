package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The data of a "passenger_info_change" request: one entry per corrected field.
 */
class PassengersData(@SerializedName("passengers") val data: List<PassengerInfoChangeData>)
