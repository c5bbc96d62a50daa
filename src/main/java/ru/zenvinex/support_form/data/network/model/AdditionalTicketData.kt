package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The data of an "additional_ticket" request: the child's birth date as dd.MM.yyyy.
 */
class AdditionalTicketData(@SerializedName("birthdate") val birthdate: String)
