package p50

import flights.onlinereg.OnlineRegistrationViewModel

/**
 * The online check-in sheet's component: it creates the sheet's view model.
 */
fun interface DaggerComponent {

    fun resolve(): OnlineRegistrationViewModel

    /**
     * A host that builds the sheet's component.
     */
    interface Provider {
        fun provideComponent(): DaggerComponent
    }
}
