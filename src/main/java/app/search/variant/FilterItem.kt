/*
 * Memberless marker type shared by filter list items and the values sent through view holder
 * dispatchers.
 */
package app.search.variant

interface FilterItem
