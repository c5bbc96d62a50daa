/*
 * Exposes wrap as a StringConverter; null input yields an empty string.
 */
package app.html

@app.result.GeneratedMarker
class DelegatingHtmlConverter : StringConverter {
    override fun convert(input: String?) = input.let(::wrap)
}
