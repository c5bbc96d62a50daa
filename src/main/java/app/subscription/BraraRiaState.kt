package app.subscription

import app.search.query.SearchQuery

/**
 * Only Subscribed carries data, the watched SearchQuery; the other states have no payload and are
 * matched directly.
 */
sealed interface BraraRiaState {

    /**
     * Подписка доступна, но не выполнена
     */
    data object NotSubscribed : BraraRiaState

    /**
     * Невозможно подписаться из-за ограничений на уведомления.
     */
    data object NotificationsUnavailable : BraraRiaState

    /**
     * Выполнена подписка следить за ценами на указаные даты
     */
    data class Subscribed(val searchQuery: SearchQuery) : BraraRiaState

    /**
     * Для подписки требуется авторизация пользователя.
     */
    data object NeedAuthorization : BraraRiaState

    /**
     * Не доступна подписка из-за отсутствия интернет соединения
     */
    data object InternetRequired : BraraRiaState
}
