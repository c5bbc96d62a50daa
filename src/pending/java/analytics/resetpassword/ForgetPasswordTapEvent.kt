package analytics.resetpassword

import app.params.SearchParams

/**
 * Built on SearchParams, unlike the account.reset_password events on ReturnParams.
 */
class ForgetPasswordTapEvent : SearchParams() {
    override fun getLabel(): String {
        return "forget_password_tap"
    }
}
