package account

/**
 * Базовое представление для взаимодействия учетной записью пользователя
 */
interface AccountBaseView {
    fun getAccountId(): String
    fun setFirstName(first: String?)
    fun setLastName(last: String?)
    /**
     * Unlike the other setters, setEmail takes a non-null value.
     */
    fun setEmail(email: String)
    fun setPhoneNumber(phone: String?)
    fun getPhoneNumber(): String?
    fun getEmail(): String?
    fun getCountry(): String?

    fun getToken(): String?
    fun getSessionId(): String?
    fun setSessionId(sessionId: String?)
}
