package contactdetails

/**
 * Visibility flags are separate from error flags, so an error can wait until focus leaves.
 *
 * All defaults describe a hidden, disabled, empty form with no errors; each error flag has a
 * separate visibility flag.
 */
data class ContactDetailsViewState(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val emailAddress: String = "",
    val emailErrorTextRes: Int? = null,
    val isEmailErrorVisible: Boolean = false,
    val hasWizzairEmailError: Boolean = false,
    val isWizzairEmailErrorVisible: Boolean = false,
    val phoneNumber: String = "",
    val hasPhoneError: Boolean = false,
    val isPhoneErrorVisible: Boolean = false,
    val isLogInButtonEnabled: Boolean = false,
    val registrationReasonTextRes: Int? = null,
    val registrationReasonTextVisible: Boolean = false,
)
