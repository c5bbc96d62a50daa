/*
 * Handles auth screen events. For SignUp, it launches a viewModelScope coroutine that passes the
 * email and password to the use case's signIn, so the call is cancelled when the view model is
 * cleared.
 */
package app.auth.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.SignInUseCase
import kotlinx.coroutines.launch

class AuthViewModel(
    private val signUpUseCase: SignInUseCase
) : ViewModel() {

    fun onTriggerEvent(event: AuthEvent) {
        when (event) {
            AuthEvent.SignIn -> {}

            is AuthEvent.SignUp -> {
                viewModelScope.launch {
                    signUpUseCase.signIn(
                        event.email,
                        event.password
                    )
                }
            }
        }

    }
}
