/*
 * Declares the sign-in dependency and a parent-component provider exposing it.
 */
package app.component4

import app.auth.flow.SignInUseCase
import util.ParentComponent

interface Dependencies {

    val api: SignInUseCase

    interface Provider : ParentComponent {
        val dependencies: Dependencies
    }
}
