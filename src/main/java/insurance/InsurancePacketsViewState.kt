package insurance

/**
 * Handed out by the booking container's dependencies (container.Deps.getCountries); no caller reads a member of it.
 */
interface InsurancePacketsViewState
