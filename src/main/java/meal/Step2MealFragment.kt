/*
 * Shows the meal picker as an expanded bottom sheet whose Compose content draws MealScreen from
 * the activity-scoped MealViewModel. The view model's state drives rendering, and each UI event
 * goes back through onEvent. Back presses are caught by a callback registered on attach, which
 * sends the dismiss intent. On first creation the view triggers a refresh, and the sheet renders
 * content only once the state is Ready.
 */
package meal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.viewModelKey
import app.theme.AppTheme
import androidx.compose.runtime.livedata.observeAsState

internal class Step2MealFragment : BaseBottomSheetFragment() {

    override fun getScreenName(): String = "additional_service_meal"

    override fun getSheetState(): ExpandedState = ExpandedState(true)

    // Shared with the host activity
    val viewModel: MealViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            viewModelKey(MealViewModel::class.java),
            MealViewModel::class.java,
        )
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While the fragment is being removed, a back press is ignored, so no dismiss intent
            // is sent for a sheet that is already going away.
            if (isRemoving) {
                return
            }
            closeMeal()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Adding the callback with the fragment as lifecycle owner keeps it active only while the
        // fragment is started, and lets it take back presses ahead of callbacks added earlier.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when restoring from saved state, so recreating the view does not start another
        // refresh.
        if (savedInstanceState == null) {
            viewModel.onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                val state = viewModel.state.observeAsState().value

                // Idle, Loading and Empty states leave the sheet with no content; only Ready draws
                // the screen.
                val readyState = state as? MealState.Ready ?: return@setContent

                val isSubmitEnabled = viewModel.submitEnabled

                // Remembering the bound reference keyed on the view model gives MealScreen the
                // same function instance across recompositions.
                val onEvent = remember(viewModel) { viewModel::onEvent }

                AppTheme {
                    MealScreen(
                        state = readyState.mealReadyState,
                        isConfirmed = isSubmitEnabled,
                        onTriggerEvent = onEvent,
                    )
                }
            }
        }
    }

    private fun closeMeal() {
        // Removing the callback first lets the next back press reach the next handler, so the
        // dismiss intent is sent only once.
        backCallback.remove()
        viewModel.onEvent(MealIntent.OnDismissClicked)
    }

    override fun onDetach() {
        // Pairs with the registration in onAttach, so a later attach does not leave two callbacks
        // registered.
        backCallback.remove()
        super.onDetach()
    }

    companion object {

        fun create() = Step2MealFragment()
    }
}
