package emailconfirmation

import app.dialog2.EmailActionHandler

/**
 * Dependencies of e-mail confirmation, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getEmailActionHandler(): EmailActionHandler
}
