/*
 * Models a passenger returned by the booking service, extending StepOnePassenger with an age type,
 * an id and service requests. Most fields go straight to the superclass, with its first and last
 * arguments fixed to null. The id feeds getId and hashCode, service requests feed the meal check,
 * and a companion extension turns a passenger list into passenger counts by age type.
 */
package ru.zenvinex.api.booking.model.stepone

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.api.booking.model.contact.PassengerContactJson
import ru.zenvinex.api.booking.model.milecards.TelmeRo
import ru.zenvinex.core.main.utils.anyMatches

/**
 * The constructor is private, so no code outside this class can create instances through it.
 */
open class PassengerResponse private constructor(
    @SerializedName("like")
    val ageType: String,
    gender: String,
    firstName: String,
    lastName: String,
    middleName: String?,
    birthday: String?,
    documentType: String?,
    passportNumber: String?,
    passportExpdate: String?,
    telmeRo: TelmeRo?,
    contacts: PassengerContactJson?,
    @SerializedName("id")
    private val mId: String?,
    country: String?,
    var serviceRequests: List<ServiceRequestPassenger>?
) : StepOnePassenger(
    null,
    gender,
    firstName,
    lastName,
    middleName,
    birthday,
    country,
    documentType,
    passportNumber,
    passportExpdate,
    contacts,
    telmeRo,
    null
), Serializable {

    /**
     * A missing id becomes an empty string, so passengers without an id share the same id value.
     */
    fun getId() = mId.orEmpty()

    fun getHasMealService(): Boolean = serviceRequests.anyMatches { it.isMeal }

    /**
     * Adds the id to the superclass hash with the usual factor of 31, so two passengers equal in
     * inherited fields but with different ids usually hash apart.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + getId().hashCode()
        return result
    }

    companion object {
        /**
         * A null list yields an empty PassengersCountJson(); otherwise each passenger's ageType,
         * duplicates kept, is passed in list order to getPassengersCount.
         */
        fun List<PassengerResponse>?.getCount() : PassengersCountJson =
            this?.map { it.ageType }
                ?.let { PassengersCountJson.getPassengersCount(it) }
                ?: PassengersCountJson()
    }
}
