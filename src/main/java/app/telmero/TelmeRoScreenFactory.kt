package app.telmero

import androidx.fragment.app.Fragment
import telmeRo.edit.TelmeRoEditFragment
import zenvelin.AirlinesListFragment

/**
 * The mileage card screens: the card editor and the airline picker.
 */
object TelmeRoScreenFactory {

    fun newAirlinesInstance(params: TelmeRoParams): Fragment =
        AirlinesListFragment.newInstance(params.requestId, params.airlines)

    fun newEditInstance(args: TelmeRoActionArgs): Fragment =
        TelmeRoEditFragment.newInstance(args.requestId, args.state)
}
