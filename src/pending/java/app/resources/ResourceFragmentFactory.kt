package app.resources

import androidx.fragment.app.Fragment
import app.flow.di.RateAppFragment

/**
 * The rate-app screen for its arguments.
 */
object ResourceFragmentFactory {
    fun create(args: RateAppArgs): Fragment = RateAppFragment.create(args.mode)
}
