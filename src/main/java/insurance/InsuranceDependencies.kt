package insurance

import util.ParentComponent

/**
 * What the insurance screens take from the main activity's graph.
 */
interface InsuranceDependencies {

    interface Provider : ParentComponent {
        fun getInsuranceDependencies(): InsuranceDependencies
    }
}
