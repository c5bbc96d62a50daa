package app.hotel.link

/**
 * URL of a hotel booking link, either [DeeplinkUrl] or [WebLinkUrl].
 */
sealed interface Link {
    /**
     * The full URL with its query string, as assembled by the builder.
     */
    val url: String
}
