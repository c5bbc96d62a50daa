package app.booking4

/** The parsers of a shared search id: a short link, a route list, or a route list with flexible dates. */
internal sealed interface SearchIdParsing
