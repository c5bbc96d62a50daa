package app.navigation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kupi.R

/**
 * The error screen of [NavigationCommands.withAction]: the common error message and a back button
 * that runs the action the flow gave (a recreated screen, having lost it, only closes itself).
 */
class FlowErrorFragment : Fragment(R.layout.fragment_order_error_layout) {

    var action: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.errorMessage).setText(R.string.common_error)
        view.findViewById<TextView>(R.id.btnHandleError).apply {
            setText(R.string.button_back)
            setOnClickListener {
                action?.invoke() ?: parentFragmentManager.popBackStack()
            }
        }
    }
}
