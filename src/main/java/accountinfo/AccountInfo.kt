package accountinfo

/**
 * The signed-in account as analytics and the passenger forms read it: its id, the phone number and
 * the login e-mail (AccountView's countryCode and birthDate).
 */
interface AccountInfo {
    fun accountId(): String
    fun countryCode(): String?
    fun birthDate(): String?
}
