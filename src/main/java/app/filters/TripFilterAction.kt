/*
 * FilterAction subtype implemented by FilterChange, SortingChange, TripCountChange and
 * TripFilterChange.
 */
package app.filters

interface TripFilterAction : FilterAction
