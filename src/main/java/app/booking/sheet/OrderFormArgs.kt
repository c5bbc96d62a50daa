/*
 * A navigation screen that opens RequestSupportFragment for one booking, with the form types
 * offered and whether void is available.
 */
package app.booking.sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.requestsupport.RequestSupportFragment
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import screenstate.OpenableScreen
import velvezo.FormType

internal class OrderFormArgs(
    val order: BookingGetResponse,
    val availableFormTypes: List<FormType>,
    val isVoidAvailable: Boolean
) : Screen, OpenableScreen {

    /**
     * Always reports the screen as not opened.
     */
    override fun isOpened(): Boolean = false

    /**
     * The fragment gets this screen's key and this object, so it can read the order, form types
     * and void flag.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = RequestSupportFragment.newInstance(screenKey, this)
}
