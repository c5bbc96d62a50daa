package app.logo

/**
 * A carrier's logo as a search result shows it: an airline's (AirlineLogoUiData) or a train's
 * (RailwayLogoUiData).
 */
sealed interface LogoUiData
