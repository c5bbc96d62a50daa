package app.content2

/**
 * The static texts of an order's changes screen, as BookingDataSource.loadStatus hands them out:
 * the screen's [title] and its [text].
 */
class LocaleUpdate(
    private val title: String,
    val text: String,
) {
    fun title(): String = title
}
