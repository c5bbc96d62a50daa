package app.content2

/**
 * The static texts of an order's changes screen, as BookingDataSource.loadStatus hands them out.
 * Its readers (the order-changes and refund screens) are not in the build yet.
 */
class LocaleUpdate
