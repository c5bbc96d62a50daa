/*
 * Declares the contract that supplies the chat base URL as a CharUrlConfig.
 */
package assistant2

interface UrlConfigProvider {
    val charUrlConfig: CharUrlConfig

    class CharUrlConfig(
        val charUrl: String
    )
}
