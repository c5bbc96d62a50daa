package contactdetails

/**
 * Visibility flags are separate from error flags, so an error can wait until focus leaves.
 */
data class ContactDetailsViewState(
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val emailAddress: String?,
    val emailErrorTextRes: Int?,
    val isEmailErrorVisible: Boolean,
    val hasWizzairEmailError: Boolean,
    val isWizzairEmailErrorVisible: Boolean,
    val phoneNumber: String?,
    val hasPhoneError: Boolean,
    val isPhoneErrorVisible: Boolean,
    val isLogInButtonEnabled: Boolean,
    val registrationReasonTextRes: Int?,
    val registrationReasonTextVisible: Boolean
)
