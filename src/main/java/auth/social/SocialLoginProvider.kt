/*
 * Contract shared by the social sign-in providers: login starts the flow and returns a stream of
 * the result, the host forwards activity results to onActivityResult, and logOut ends the
 * provider's session.
 */
package auth.social

import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import io.reactivex.rxjava3.core.Observable

interface SocialLoginProvider<out T : AuthResult> {

    fun login(fragment: BaseFragment): Observable<out T>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun logOut()
}
