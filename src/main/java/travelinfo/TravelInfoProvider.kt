package travelinfo

/**
 * The travel info provider of the booking flow's activity graph (ActivityComponent.travelInfoProvider): TravelInfoSource over the order navigator.
 */
interface TravelInfoProvider
