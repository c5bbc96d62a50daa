package app.hotel.link

/**
 * [OstrovokLinkBuilder.buildLink] always returns this kind, never a [DeeplinkUrl].
 */
@JvmInline
value class WebLinkUrl(
    override val url: String,
) : Link {

}
