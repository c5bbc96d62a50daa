package app.rooms

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di15.Dependencies
import app.fragment.BaseFragment
import app.navigation.AppNavigator
import app.ui.withArguments
import com.kupi.R

/**
 * The hotel search's guests and rooms (screen key PERSONS_AND_ROOMS): adults, children and rooms
 * with steppers, opened by the search form with its current counts; Apply hands the counts back to
 * the form as the navigator's result of the request. There is at least one adult and one room, and
 * no more rooms than adults, as each room needs one.
 */
class PersonsAndRoomsFragment : BaseFragment(R.layout.fragment_persons_and_rooms) {

    companion object {
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARG_PERSONS_AND_ROOMS = "ARG_PERSONS_AND_ROOMS"
        private const val MAX_GUESTS = 9

        /**
         * The data is the navigator's AppNavigator.ActionRequest, whose data is the form's
         * PersonsAndRooms.
         */
        fun newInstance(data: Any?): PersonsAndRoomsFragment =
            PersonsAndRoomsFragment().withArguments {
                (data as? AppNavigator.ActionRequest)?.let { request ->
                    bundleOf(ARG_REQUEST_ID to request.id, ARG_PERSONS_AND_ROOMS to request.data as? PersonsAndRooms)
                }
            }
    }

    override val className = "hotels_persons_and_rooms"

    private var adults = 1
    private var children = 0
    private var rooms = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(ARG_PERSONS_AND_ROOMS) as? PersonsAndRooms)?.let {
            adults = it.adults
            children = it.childrenCount
            rooms = it.roomsCount
        }
        view.findViewById<View>(R.id.adultsMinus).setOnClickListener { update(adults = adults - 1) }
        view.findViewById<View>(R.id.adultsPlus).setOnClickListener { update(adults = adults + 1) }
        view.findViewById<View>(R.id.childrenMinus).setOnClickListener { update(children = children - 1) }
        view.findViewById<View>(R.id.childrenPlus).setOnClickListener { update(children = children + 1) }
        view.findViewById<View>(R.id.roomsMinus).setOnClickListener { update(rooms = rooms - 1) }
        view.findViewById<View>(R.id.roomsPlus).setOnClickListener { update(rooms = rooms + 1) }
        view.findViewById<View>(R.id.applyButton).setOnClickListener { apply() }
        update()
    }

    private fun update(adults: Int = this.adults, children: Int = this.children, rooms: Int = this.rooms) {
        this.adults = adults.coerceIn(1, MAX_GUESTS)
        this.children = children.coerceIn(0, MAX_GUESTS - this.adults)
        this.rooms = rooms.coerceIn(1, this.adults)
        val view = view ?: return
        view.findViewById<TextView>(R.id.adultsCount).text = this.adults.toString()
        view.findViewById<TextView>(R.id.childrenCount).text = this.children.toString()
        view.findViewById<TextView>(R.id.roomsCount).text = this.rooms.toString()
        view.findViewById<View>(R.id.adultsMinus).isEnabled = this.adults > 1
        view.findViewById<View>(R.id.adultsPlus).isEnabled = this.adults + this.children < MAX_GUESTS
        view.findViewById<View>(R.id.childrenMinus).isEnabled = this.children > 0
        view.findViewById<View>(R.id.childrenPlus).isEnabled = this.adults + this.children < MAX_GUESTS
        view.findViewById<View>(R.id.roomsMinus).isEnabled = this.rooms > 1
        view.findViewById<View>(R.id.roomsPlus).isEnabled = this.rooms < this.adults
    }

    private fun apply() {
        val requestId = arguments?.takeIf { it.containsKey(ARG_REQUEST_ID) }?.getInt(ARG_REQUEST_ID) ?: return
        findRouter().setResult(requestId, PersonsAndRooms(adults = adults, childrenCount = children, roomsCount = rooms))
    }

    /**
     * The navigator of the hotel tab's dependencies: a parent fragment, the activity or the
     * application that provides them, as the hotel search screen finds them.
     */
    private fun findRouter(): AppNavigator {
        var fragment: Fragment? = parentFragment
        while (fragment != null && fragment !is Dependencies.Provider) {
            fragment = fragment.parentFragment
        }
        val provider = fragment as? Dependencies.Provider
            ?: activity as? Dependencies.Provider
            ?: activity?.application as? Dependencies.Provider
            ?: error("No ${Dependencies.Provider::class.simpleName} for $this")
        return provider.dependencies.remoteConfig
    }
}
