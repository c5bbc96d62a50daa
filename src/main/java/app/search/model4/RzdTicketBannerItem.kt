/*
 * Another data-free, single-instance entry type in the search result list.
 */
package app.search.model4

data object RzdTicketBannerItem : SearchResultItem
