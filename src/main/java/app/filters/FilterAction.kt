/*
 * Marker type for actions passed to FilterStore.dispatch; it declares no members.
 */
package app.filters

interface FilterAction
