/*
 * Declares the credential-storage contract. Stored logins arrive on the observeCredentials stream
 * after requestCredentials is called. The host must attach its activity and forward its activity
 * results.
 */
package auth.smartlock

import android.app.Activity
import android.content.Intent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import user.UserCredentials

interface SmartLockApi {

    fun observeCredentials(): Observable<UserCredentials>

    fun saveCredentials(username: String, password: String): Completable

    fun requestCredentials()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun attachActivity(resultActivity: Activity)
}
