package common

/**
 * Marks a list of search filters that the filters screen shows and edits as one set (a variant's
 * options, a trip's filters).
 */
interface TravelerListMarker
