package permission

import onboarding.R

/**
 * The location step's request button text.
 */
val LocationPermission: Int
    get() = R.string.allowLocation
