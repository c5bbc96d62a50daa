package auth.social

import android.content.Intent
import app.auth.AuthResult
import app.fragment.BaseFragment
import qg.o_2

interface SocialLoginProvider<out T : AuthResult> {

    fun login(fragment: BaseFragment): o_2<out T>

    /**
     * True means this provider recognised and consumed the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun logOut()
}
