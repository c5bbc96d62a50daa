/*
 * Categories of an insurance option, used as InsuranceOffer.InsuranceOption.type.
 */
package cyrovia

enum class InsuranceCategory {
    ACCIDENT,
    COVERAGE,
    CONDITIONS,
    TOURIST,
    BAGGAGE,
}
