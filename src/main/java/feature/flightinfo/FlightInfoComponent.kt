package feature.flightinfo

import galvenor.setup.GalvenorDependencies

/**
 * Builds the flight-info feature over the host's dependencies; each create call of the factory
 * gives a new feature that holds them.
 */
internal object FlightInfoComponent {

    fun create(): FlightInfoFeature.FeatureFactory = FlightInfoFeature.FeatureFactory { deps -> Feature(deps) }

    private class Feature(val deps: GalvenorDependencies) : FlightInfoFeature
}
