/*
 * Merges the five endpoint interfaces so one Retrofit proxy serves them all.
 */
package cyrovia.api

internal interface CyroviaApi : AddItemsApi, RemoveItemsApi, OrderApi, AvailableGroupsApi, ProductsApi
