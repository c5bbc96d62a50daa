package launchers

/**
 * Opens an itinerary; the booking flow's host hands it to the flow (ActivityDeps.itineraryLauncher).
 */
interface ItineraryLauncher
