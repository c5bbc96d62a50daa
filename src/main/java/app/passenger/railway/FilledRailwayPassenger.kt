/*
 * Holds a railway passenger whose personal and document data are all filled in. It derives the
 * display name and the citizenship check once, when the object is built. Equality, hashing and the
 * string form all cover the ten constructor values, so two separately created instances with the
 * same data compare equal.
 */
package app.passenger.railway

import app.locale.codes.CountryCode
import app.locale2.LocaleCodes
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.utils.toTitleCase
import travel.BirthDate
import travel.ExpirationDate
import travel.Gender

/** Пассажир с заполненными данными */
class FilledRailwayPassenger(
    override val index: PassengerIndex,
    override val name: String,
    override val surname: String,
    override val middleName: String?,
    override val gender: Gender?,
    override val birthdate: BirthDate?,
    override val citizenship: CountryCode,
    val documentNumber: String,
    val expirationDate: ExpirationDate?,
    val isUserDisabledExpireDate: Boolean,
) : RailwayPassenger {
    /**
     * Joins surname, name and, when present, the middle name with single spaces, then passes the
     * result through toTitleCase; with no middle name, surname "IVANOV" and name "PETR" give
     * toTitleCase of "IVANOV PETR".
     */
    override val displayName: String = (surname
        .plus(" ")
        .plus(name)
        .plus(
            middleName?.let { " $it" } ?: "",
        ))
        .toTitleCase()

    /**
     * Evaluated once at construction: true only when LocaleCodes.isRussia returns true for
     * citizenship.
     */
    override val isCitizenshipValid: Boolean = LocaleCodes.isRussia(citizenship)

    /**
     * Compares every constructor property; displayName and isCitizenshipValid are derived from
     * these, so they are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilledRailwayPassenger) return false

        val passenger = other
        if (index != passenger.index) return false
        if (name != passenger.name) return false
        if (surname != passenger.surname) return false
        if (middleName != passenger.middleName) return false
        if (gender != passenger.gender) return false
        val at = birthdate
        val bt = passenger.birthdate
        // A null birthdate equals only another null one; two non-null ones are compared with ==.
        val btEq = if (at == null) bt == null else (bt != null && at == bt)
        if (!btEq) return false
        if (citizenship != passenger.citizenship) return false
        if (documentNumber != passenger.documentNumber) return false
        if (expirationDate != passenger.expirationDate) return false
        if (isUserDisabledExpireDate != passenger.isUserDisabledExpireDate) return false
        return true
    }

    /**
     * Mixes the same properties that equals compares, in the same order, by multiplying by 31 at
     * each step; absent nullable values add 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var i = index.hashCode()
        i = (i * 31) + name.hashCode()
        i = (i * 31) + surname.hashCode()
        i = (i * 31) + (middleName?.hashCode() ?: 0)
        i = (i * 31) + (gender?.hashCode() ?: 0)
        i = (i * 31) + (birthdate?.hashCode() ?: 0)
        i = (i * 31) + citizenship.hashCode()
        i = (i * 31) + documentNumber.hashCode()
        i = (i * 31) + (expirationDate?.hashCode() ?: 0)
        i = (i * 31) + (isUserDisabledExpireDate.hashCode())
        return i
    }

    /**
     * Lists the properties in constructor order; absent nullable values print as null.
     */
    override fun toString(): String {
        val index = index.toString()
        val name = name
        val surname = surname
        val middleName = middleName
        val gender = gender?.toString()
        val birthdate = birthdate?.toString()
        val citizenship = citizenship.toString()
        val documentNumber = documentNumber
        val expirationDate = expirationDate
        val isUserDisabledExpireDate = isUserDisabledExpireDate

        return "FilledRailwayPassenger(index=$index, name=$name, surname=$surname, " +
                "middleName=$middleName, gender=$gender, birthdate=$birthdate, " +
                "citizenship=$citizenship, documentNumber=$documentNumber, " +
                "expirationDate=$expirationDate, isUserDisabledExpireDate=$isUserDisabledExpireDate)"
    }
}
