package app.auth

import java.util.Date

/**
 * Sealed, so a when over AuthResult can cover AccessToken, UserSession and AuthCode without an
 * else branch.
 */
sealed class AuthResult {

    /**
     * Успешный результат авторизации
     *
     * @property accessToken Токен доступа
     * @property expires Дата истечения токена
     * @property source Источник авторизации
     * @property lastRefresh Последнее обновление
     * @property applicationId ID приложения
     * @property userId ID пользователя
     * @property dataAccessExpirationTime Время истечения доступа к данным
     * @property recentlyGrantedPermissions Недавно запрошенные разрешения
     * @property recentlyDeniedPermissions Недавно отказанные разрешения
     */
    class AccessToken(
        val accessToken: String,
        val expires: Date?,
        val source: String,
        val lastRefresh: Date?,
        val applicationId: String,
        val userId: String,
        val dataAccessExpirationTime: Date?,
        val recentlyGrantedPermissions: Set<String>,
        val recentlyDeniedPermissions: Set<String>
    ): AuthResult()


    /**
     * Результат авторизации (сессия пользователя)
     *
     * @property accessToken Токен доступа
     * @property userId ID пользователя в системе
     * @property secret Секрет пользователя
     * @property isValid true - объект валидный, иначе нет
     * @property created Момент создания объекта
     * @property email Email пользователя
     */
    class UserSession(
        val accessToken: String,
        val userId: Int,
        val secret: String?,
        val isValid: Boolean,
        val created: Long,
        val email: String?
    ): AuthResult()

    /**
     * Unlike the other results, this one holds no access token, only an authorization code and a
     * redirect URL.
     */
    class AuthCode(
        val authorizationCode: String,
        val redirectUrl: String
    ): AuthResult()
}
