/*
 * Builds the LocaleProvider, currently always the Android implementation.
 */
package locale

internal object LocaleProviderFactory {

    fun create(): LocaleProvider {
        return AndroidLocaleProvider()
    }
}
