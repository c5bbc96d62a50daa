/*
 * Builds a brand-specific search URL from the repository's brand domain, the caller's query path,
 * the ticket id and fixed tracking parameters. Each key and value is URL-encoded as UTF-8.
 */
package app.util4

import java.net.URLEncoder
import kotlin.text.Charsets
import ru.zenvinex.core.main.model.AppBrand
import environment.AppEnvironmentRepository

class AppTicketUrlBuilder(
    private val appEnvironmentRepository: AppEnvironmentRepository
) : TicketUrlBuilder {

    override fun buildUrl(urlPath: String, ticketId: String): String {
        // The path and tracking parameters are split on "&" and "=" before encoding; the
        // ticketId is encoded as a single value.
        return "https://www.${appEnvironmentRepository.appBrand.url}/search?${encodeQuery2(urlPath)}&ticket=${URLEncoder.encode(ticketId, Charsets.UTF_8.name())}&${encodeQuery2(trackingParams())}"
    }

    private fun encodeQuery2(query: String): String {
        val keyValuePairs = query.split("&")

        return keyValuePairs.joinToString("&") { encodePair(it) }
    }

    /**
     * Key and value are encoded separately, so the "=" separator stays literal; for example, "a
     * b=c" becomes "a+b=c". Only the first two pieces of the split are used.
     */
    private fun encodePair(pair: String): String {
        val pairSplit = pair.split("=")
        val (key, value) = pairSplit.map { part ->
            URLEncoder.encode(part, Charsets.UTF_8.name())
        }
        return "$key=$value"
    }

    /**
     * Fixed utm parameters are prepended to the brand's agent and tag pair. The when expression
     * covers both shown brands.
     */
    private fun trackingParams() =
        when (appEnvironmentRepository.appBrand) {
            AppBrand.ZENVINEX -> "agent=kup747&tag=searchru"
            AppBrand.KUPICOM -> "agent=loc747&tag=searchcom"
        }.let { "utm_source=direct&utm_meduim=search&utm_campaign=tikets&$it" }
}
