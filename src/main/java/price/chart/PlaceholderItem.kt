/*
 * Chart item with no data; a single shared CategoryItem instance.
 */
package price.chart

data object PlaceholderItem : CategoryItem
