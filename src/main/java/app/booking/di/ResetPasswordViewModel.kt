/*
 * Requests a password reset for an email and reports progress in result: LoadingResource first,
 * then ErrorResource with the failure or EmptyResource on completion. The request goes through
 * LoginInteractor with the trimmed email and the social flag, and its outcome is delivered on the
 * main thread.
 */
package app.booking.di

import androidx.lifecycle.MutableLiveData
import app.auth.flow.LoginInteractor
import app.fragment.BaseViewModel
import routing.AuthRouter
import io.reactivex.rxjava3.kotlin.subscribeBy
import outcome.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ResetPasswordViewModel(
    private val resetPassword: LoginInteractor,
    private val router: AuthRouter
) : BaseViewModel() {

    val result = MutableLiveData<Resource<Unit>>()

    fun onBackClick() {
        router.back()
    }

    fun resetPassword(emailText: String, isFromSocial: Boolean) {
        result.setValue(Resource.LoadingResource)

        // Surrounding whitespace is trimmed before sending.
        val observable = resetPassword.login(emailText.trim(), isFromSocial)
            .observeOn(AndroidSchedulers.mainThread())

        add(observable.subscribeBy(onError = { error ->
            result.setValue(Resource.ErrorResource(error))
        }, onComplete = {
            result.setValue(Resource.EmptyResource)
        }))
    }
}
