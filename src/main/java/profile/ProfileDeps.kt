package profile

import util.ParentComponent

/**
 * The application graph as the profile and onboarding screens take it from their host.
 */
interface ProfileDeps {

    interface Provider : ParentComponent {
        fun provideProfileDeps(): ProfileDeps
    }
}
