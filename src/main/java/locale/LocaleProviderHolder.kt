/*
 * Creates one shared provider when this object is first initialized.
 */
package locale

internal object LocaleProviderHolder {
    val provider: LocaleProvider = LocaleProviderFactory.create()
}
