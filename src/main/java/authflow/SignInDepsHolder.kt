package authflow

import app.auth.flow.SignInUseCase

/**
 * Dependencies of signing in, from the main screen's graph (MainScreenComponent).
 */
interface SignInDepsHolder {

    fun getSignInUseCase(): SignInUseCase
}
