/*
 * Packet kinds offered, including an explicit choice of no insurance.
 */
package insurance

enum class InsuranceType {
    BASE,
    EXTENDED,
    NO_INSURANCE,
}
