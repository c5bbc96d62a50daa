/*
 * Display data for one insurance option, with title, subtitle and availability flag.
 */
package insurance

data class InsuranceOptionViewState(
    val title: String,
    val subtitle: String,
    val isAvailable: Boolean,
)
