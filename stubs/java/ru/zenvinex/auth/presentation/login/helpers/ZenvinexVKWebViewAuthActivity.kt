// Stand-in for the app's VK sign-in web view (a screen of the VK SDK): VK sign-in is not rebuilt here, so the screen
// closes at once with RESULT_CANCELED and the sign-in callers report the user's cancel.
package ru.zenvinex.auth.presentation.login.helpers

import android.app.Activity
import android.os.Bundle

class ZenvinexVKWebViewAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
