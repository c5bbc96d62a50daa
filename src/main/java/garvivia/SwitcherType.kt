/*
 * Single-compartment and single-sedentary toggles, coded 830 and 850 by their mapper.
 */
package garvivia

enum class SwitcherType {
    SINGLE_COMPARTMENT,
    SINGLE_SEDENTARY
}
