package app.html

@sh.e_2
class DelegatingHtmlConverter : StringConverter {
    /**
     * Null reaches wrap unchanged, so it converts to an empty string.
     */
    override fun convert(input: String?) = input.let(::wrap)
}
