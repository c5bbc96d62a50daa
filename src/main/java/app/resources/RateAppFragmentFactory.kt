/*
 * Maps each RateAppDestination to its fragment; because the interface is sealed and the when is an
 * expression, a new destination will not compile until it gets a branch here.
 */
package app.resources

import androidx.fragment.app.Fragment
import app.flow.di.RateAppFragment
import app.rating.RateAppReviewFragment
import rateapp.fragment.RateAppThanksFragment

object RateAppFragmentFactory {
    fun createFragment(args: RateAppDestination): Fragment = when (args) {
        is RateAppFromArgs -> RateAppFragment.create(args.from)
        is RateAppReviewArgs -> RateAppReviewFragment.newInstance(args.from)
        RateAppThanksArgs -> RateAppThanksFragment.create()
    }
}
