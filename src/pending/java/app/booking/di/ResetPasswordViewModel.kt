package app.booking.di

import androidx.lifecycle.h0_2
import app.auth.flow.LoginInteractor
import app.fragment.BaseViewModel
import auth.routing.AuthRouter
import nh.d
import outcome.Resource
import sg.a_2

class ResetPasswordViewModel(
    private val resetPassword: LoginInteractor,
    private val router: AuthRouter
) : BaseViewModel() {

    val result = h0_2<Resource<Unit>>()

    fun onBackClick() {
        router.back()
    }

    fun resetPassword(emailText: String, isFromSocial: Boolean) {
        result.p(Resource.LoadingResource)

        // The email is trimmed; isFromSocial is passed on unchanged.
        val observable = resetPassword.login(emailText.trim(), isFromSocial)
            .D(a_2.a())

        // Failures become ErrorResource, while completion yields EmptyResource rather than a
        // success value.
        add(observable.d(onError = { error ->
            result.p(Resource.ErrorResource(error))
        }, onComplete = {
            result.p(Resource.EmptyResource)
        }))
    }
}
