/*
 * Data-free destination mapped to RateAppThanksFragment, so one shared instance suffices.
 */
package app.resources

object RateAppThanksArgs : RateAppDestination
