package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The data of an "additional_services" request: one entry per service.
 */
class AdditionalServicesData(@SerializedName("services") val data: List<AdditionalService>)
