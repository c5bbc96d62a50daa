/*
 * Builds Cicerone screens for the sign-in, sign-up, email code and password flows. Each function
 * wraps a fragment factory in a FragmentScreen, so the fragment is created only when a navigator
 * builds the screen, not when the function is called. Four functions share
 * AccountRestoreSuccessFragment and differ only by the type string they pass. EmailCodeFragment
 * serves two flows through its forSignUp flag.
 */
package auth

import account.auth.PasswordResetToken
import account.passwordupdate.AccountRestoreSuccessFragment
import account.passwordupdate.AccountSignupFragment
import account.passwordupdate.ProfileFragment as EmailCodeFragment
import account.passwordupdate.BookingFragment as PasswordChangeFragment
import account.passwordupdate.SignInFragment
import app.model.EmailAddress
import auth.social2.SocialNetworkEnterPasswordFragment
import auth.social2.SocialNetworkSpecifyEmailFragment
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

internal object AuthNavigation {
    /**
     * Returns the object itself, so instance and AuthNavigation are the same singleton.
     */
    val instance: AuthNavigation get() = this

    fun newPasswordFlow(): Screen = FragmentScreen { AccountRestoreSuccessFragment.newInstance("", "TYPE_NEW_PASSWORD") }

    /**
     * SignInFragment receives the arguments in the opposite order, username first; username
     * defaults to null.
     */
    fun accountFlow(source: String?, username: String? = null): Screen =
        FragmentScreen { SignInFragment.newInstance(username, source) }

    fun emailConfirmationFlow(email: String): Screen = FragmentScreen { SocialNetworkSpecifyEmailFragment.newInstanceSent(email) }

    fun emailVerificationFlow(email: String?): Screen = FragmentScreen { SocialNetworkSpecifyEmailFragment.newInstanceReceived(email) }

    fun finalStepFlow(isFinal: Boolean): Screen = FragmentScreen { SocialNetworkEnterPasswordFragment.newInstance(isFinal) }

    fun passwordChangeFlow(passwordChangeToken: PasswordResetToken): Screen =
        FragmentScreen { PasswordChangeFragment.newInstance(passwordChangeToken) }

    fun confirmCodeFlow(email: String): Screen = FragmentScreen { EmailCodeFragment.newInstance(email, forSignUp = false) }

    /**
     * Same fragment and email argument as confirmCodeFlow; only forSignUp differs, true here.
     */
    fun resendCodeFlow(email: String): Screen = FragmentScreen { EmailCodeFragment.newInstance(email, forSignUp = true) }

    /**
     * The EmailAddress wrapper is unwrapped to its value before it reaches the fragment, while
     * signUpFlow takes a plain String.
     */
    fun restoreSocialFlow(email: EmailAddress): Screen =
        FragmentScreen { AccountRestoreSuccessFragment.newInstance(email.value, "TYPE_RESTORE_SOCIAL") }

    fun restoreFlow(email: EmailAddress): Screen =
        FragmentScreen { AccountRestoreSuccessFragment.newInstance(email.value, "TYPE_RESTORE") }

    fun welcomeFlow(email: String?): Screen = FragmentScreen { AccountSignupFragment.newInstance(email) }

    fun signUpFlow(email: String): Screen = FragmentScreen { AccountRestoreSuccessFragment.newInstance(email, "TYPE_SIGN_UP") }
}
