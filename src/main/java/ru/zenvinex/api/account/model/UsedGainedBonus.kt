package ru.zenvinex.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bonuses spent on and earned with a booking.
 */
class UsedGainedBonus(
    @SerializedName("used")
    val usedAmount: Long = 0,
    @SerializedName("gained")
    val gainedAmount: Long = 0,
) : Serializable
