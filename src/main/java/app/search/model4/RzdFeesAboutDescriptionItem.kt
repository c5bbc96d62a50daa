/*
 * Data-free search result entry; every reference shares the one instance.
 */
package app.search.model4

data object RzdFeesAboutDescriptionItem : SearchResultItem
