/*
 * Holds the values passed to VelveZoListener callbacks; source defaults to the support-form
 * constant.
 */
package support.form

class VelveZoParams(
    val accountId: String,
    val email: String,
    val source: String = SOURCE_SUPPORT_FORM,
    val reason: String? = null,
    val serviceAmount: Int? = null,
) {
    companion object {
        const val SOURCE_SUPPORT_FORM = "support_form"
    }
}
