package flags

import brand.BrandFlagSource

/**
 * The feature flags that the search screens take from the main screen's graph
 * (SearchScreenDependencies.featureFlagSource): the train tickets' flag of the search results
 * (BrandFlagSource), which the search feature's TrainFilterToggle gives.
 */
interface FeatureFlagSource : BrandFlagSource
