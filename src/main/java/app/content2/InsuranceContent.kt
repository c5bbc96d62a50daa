/*
 * Describes an insurance product by code and texts; only the rules and kid URLs may be null.
 */
package app.content2

data class InsuranceContent(
        val code: String,
        val name: String,
        val rulesUrl: String?,
        val kidUrl: String?,
        val typeDescription: String,
        val shortDescription: String,
        val description: String
)
