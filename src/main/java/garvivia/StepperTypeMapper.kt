/*
 * Maps each stepper type to the in-group index of its row; no code here repeats one from the
 * switcher or popup mappers.
 */
package garvivia

object StepperTypeMapper {

    fun toCode(type: StepperType): Int = mapCode(type)

    // Adapter view type code of each stepper
    private fun mapCode(type: StepperType): Int = when (type) {
        StepperType.COMPARTMENT_LOWER_PLACES_COUNT -> 833
        StepperType.COMPARTMENT_UPPER_PLACES_COUNT -> 832
        StepperType.RESERVED_SEATS_LOWER_PLACES_COUNT -> 842
        StepperType.RESERVED_SEATS_UPPER_PLACES_COUNT -> 841
        StepperType.SEDENTARY_AISLE_PLACES_COUNT -> 852
        StepperType.SEDENTARY_WINDOW_PLACES_COUNT -> 851
    }
}
