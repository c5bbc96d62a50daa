package feature.flightinfo

import mindboxapi.FeatureComponent
import galvenor.setup.GalvenorDependencies

/**
 * Feature for flight info service.
 */
interface FlightInfoFeature: FeatureComponent {

    /**
     * Creates feature instances.
     */
    fun interface FeatureFactory {

        /**
         * Creates feature.
         * @param deps - dependencies entity.
         * @return instance of feature.
         */
        fun create(deps: GalvenorDependencies): FeatureComponent
    }

    /**
     * Default factory, delegating to [FlightInfoComponent].
     */
    companion object DefaultFeatureFactory : FeatureFactory by FlightInfoComponent.create()
}
