package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The data of a "pets" request: one entry per pet.
 */
class PetsTicketData(@SerializedName("pets") val data: List<PetData>)
