/*
 * Singleton search result item that carries no data of its own.
 */
package app.search.model4

data object LocalTimeBannerItem : SearchResultItem
