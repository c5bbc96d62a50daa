/*
 * Wraps a link URL as an inline value class implementing Link.
 */
package app.hotel.link

@JvmInline
value class DeeplinkUrl(
    override val url: String,
) : Link {

}
