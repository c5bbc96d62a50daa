/*
 * Declares a component that injects eight fragment types, each through its own method, and exposes
 * a SignInViewModel; Factory.create builds it from CoreDependencies and a source string via the
 * builder from ScreenComponent.newBuilder().
 */
package app.di14

import account.passwordupdate.AccountRestoreSuccessFragment
import account.passwordupdate.AccountSignupFragment
import account.passwordupdate.AuthScreenFragment
import account.passwordupdate.BookingFragment
import account.passwordupdate.ProfileFragment
import account.passwordupdate.SignInFragment
import app.search.util.SignInViewModel
import auth.social2.SocialNetworkEnterPasswordFragment
import auth.social2.SocialNetworkSpecifyEmailFragment

interface FragmentComponent {
    val router: SignInViewModel

    /**
     * Each inject method takes exactly one fragment type, so a fragment must go to the method
     * declared for its own class.
     */
    fun injectHomeFragment(fragment: SignInFragment)
    fun injectSearchFragment(fragment: SocialNetworkEnterPasswordFragment)
    fun injectBookingFragment(fragment: BookingFragment)
    fun injectResultsFragment(fragment: SocialNetworkSpecifyEmailFragment)
    fun injectProfileFragment(fragment: ProfileFragment)
    fun injectSettingsFragment(fragment: AccountSignupFragment)
    fun injectPaymentFragment(fragment: AuthScreenFragment)
    fun injectOrderFragment(fragment: AccountRestoreSuccessFragment)


    interface FragmentComponentBuilder {
        // The source string travels with the dependencies into the built component.
        fun create(deps: CoreDependencies, source: String): FragmentComponent
    }

    companion object Factory {
        fun create(deps: CoreDependencies, source: String): FragmentComponent {
            return ScreenComponent.newBuilder().create(deps, source)
        }
    }
}
