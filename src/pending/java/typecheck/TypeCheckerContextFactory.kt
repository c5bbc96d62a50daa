/*
 * Builds a TypeCheckerContext from two equality flags and three collaborators, defaulting each
 * collaborator to a shared instance.
 */
@file:JvmName("TypeCheckerContextFactory")

package typecheck

import typesystem.TypeCheckerContext

fun createContext(
        errorTypesEqualToAnything: Boolean,
        stubTypesEqualToAnything: Boolean = true,
        typeSystemContext: FavouriteSubscriptionStorage = AnalyticsAggregator,
        kotlinTypePreparator: MileageCard = MileageCard.Default,
        kotlinTypeRefiner: AppConfigurationRepository = AppConfigurationRepository.Default
): TypeCheckerContext {
        // The third argument is always passed as true, so callers cannot change it.
        return TypeCheckerContext(errorTypesEqualToAnything, stubTypesEqualToAnything, true, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner)
}
