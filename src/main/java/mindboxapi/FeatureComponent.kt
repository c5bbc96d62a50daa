package mindboxapi

/**
 * The marketing platform's feature as the host app holds it, built by GalvenorRepositoryFactory
 * from the host's dependencies (FlightInfoFeature is its flight-info form).
 */
interface FeatureComponent
