/*
 * Describes the two ways the auth screen can be opened: a plain login that carries opaque request
 * data back to the caller, or a password reset that carries a reset token. Both are Serializable,
 * and each variant compares by its single field.
 */
package account.passwordupdate

import java.io.Serializable

sealed interface AuthParams : Serializable {

    /**
     * Авторизация
     *
     * @param requestData данные для возврата в экран, с которого пришли на авторизацию
     */
    class Login @JvmOverloads constructor(val requestData: Any? = null) : AuthParams {

        /**
         * Two Login values are equal when their requestData is equal by its own equals, including
         * when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Login) return false
            if (requestData != other.requestData) return false

            return true
        }

        override fun hashCode(): Int = requestData?.hashCode() ?: 0
        override fun toString(): String = "Login(requestData=$requestData)"
    }

    /**
     * Восстановление пароля
     *
     * @param token токен для восстановления пароля
     */
    class NewPassword(val token: String) : AuthParams {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewPassword) return false
            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int = token.hashCode()
        override fun toString(): String = "NewPassword(token=$token)"
    }
}
