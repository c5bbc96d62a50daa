/*
 * Contract for sending session analytics: device and account sessions, app-install and agent-app
 * events, session starts with screen size and optional notification parameters, and error states.
 * The interface only defines the calls; callers pass the raw values.
 */
package analytics2

import analytics5.AppInstallEventArg
import android.graphics.Point
import notification2.NotificationAnalyticsParams

/**
 * Интерфейс для аналитики сессий
 */
interface SessionAnalytics {
    /**
     * Устройство
     */
    fun sendDeviceSession(deviceModel: String, accountId: String?, isAccountSignedIn: Boolean)

    /**
     * Аккаунт
     */
    fun sendAccountSession(deviceModel: String, accountId: String?, isAccountSignedIn: Boolean)

    /**
     * AppInstall
     */
    fun sendEvent(arg: AppInstallEventArg)

    /**
     * Открытие агентского приложения
     */
    fun sendAgentEvent(agent: String, provider: String?, deviceModel: String)

    /**
     * Старт сессии
     */
    fun sendSessionStartEvent(
        params: NotificationAnalyticsParams? = null,
        provider: String?,
        screenSize: Point,
    )

    /**
     * All three arguments are nullable, so an error can be reported with any of them missing.
     */
    fun sendErrorState(errorState: String?, errorMessage: String?, source: String?)
}
