package ancillarystate

/**
 * The ancillary preferences of the flight cart graph (CyroviaDependencies.getAncillaryPreferences), handed out by the booking flow's activity graph; no caller reads a member of it.
 */
interface AncillaryPreferences
