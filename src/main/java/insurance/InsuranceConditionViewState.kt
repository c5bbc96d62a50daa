/*
 * Display data for insurance conditions: a title and two PDF URLs.
 */
package insurance

data class InsuranceConditionViewState(
    val title: String,
    val conditionsPdfUrl: String,
    val kidsPdfUrl: String,
)
