/*
 * Wraps the given auth2.AuthService in a new SignInUseCase on each call.
 */
package app.di14

import app.auth.flow.SignInUseCase
import auth2.AuthService

class AuthFeatureModule {
        fun createAuthFeature(authRepository: AuthService): SignInUseCase {
            return SignInUseCase(authRepository)
        }
}
