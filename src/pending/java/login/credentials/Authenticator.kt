package login.credentials

import android.content.Intent
import app.fragment.BaseFragment
import qg.b_2
import qg.v_2

/**
 * Implementations come from AuthenticatorFactory, one per SocialAuthParams kind.
 */
interface Authenticator<T : AuthResult<out app.auth.AuthResult>> {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun handlesRequest(requestCode: Int): Boolean

    fun getSignInFlow(): b_2

    fun createView(fragment: BaseFragment): v_2<out AuthResult<out app.auth.AuthResult>>
}
