package app.carriage2

import allocation.CompartmentType
import app.seatmap2.CabinGender

/**
 * The compartment gender that a request sends for a compartment carriage's compartment type.
 */
class CabinGenderMapper {

    /** No compartment type, or no preference, gives no gender. */
    fun toCabinGender(compartmentType: CompartmentType?): CabinGender? =
        when (compartmentType) {
            null, CompartmentType.NO_MATTER -> null
            CompartmentType.MALE_COMPARTMENT -> CabinGender.MALE
            CompartmentType.FEMALE_COMPARTMENT -> CabinGender.FEMALE
            CompartmentType.MIXED_COMPARTMENT -> CabinGender.MIXED
        }
}
