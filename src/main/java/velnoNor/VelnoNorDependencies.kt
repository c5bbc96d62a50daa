/*
 * Lists what the VelnoNor component needs; a parent component supplies it through
 * ParentDependencies.velnoNorDependencies.
 */
package velnoNor

import airline.api.AirlinesRepo
import util.ParentComponent
import dependencies.FeatureDependencies

interface VelnoNorDependencies {
    val featureDependencies: FeatureDependencies
    val airlinesRepo: AirlinesRepo

    interface ParentDependencies: ParentComponent {
        fun velnoNorDependencies(): VelnoNorDependencies
    }
}
