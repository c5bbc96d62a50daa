package booking.push

/**
 * Where BookingModelStoreImpl keeps the notification permission request's state: whether the
 * request is on, whether its ticket was shown, and how many searches were made.
 */
interface NotificationPermissionDataSource {
    fun isRequestEnabled(): Boolean
    fun isTicketShown(): Boolean
    fun getSearchCount(): Int
    fun setRequestEnabled(isRequestEnabled: Boolean)
    fun setTicketShown(isTicketShown: Boolean)
    fun setSearchCount(searchCount: Int)
}
