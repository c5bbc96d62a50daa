/*
 * Shows the assistant chat as a Compose screen whose state and user events both go through
 * AssistantChatViewModel. The view model comes from a factory that asks a ChatFeature component
 * for it. That component is built lazily by walking up the parent fragments to the first
 * ChatComponentParent, then trying the activity and then the application. Back presses go to the
 * view model through a callback added in onCreate and removed in onDestroy, and the bottom bar is
 * hidden through the FragmentOptions returned as stateHolder.
 */
package assistant3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.fragment.BaseFragment
import app.fragment.FragmentOptions
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.theme.AppTheme
import app.chat3.MessageContent
import assistant.chat2.AssistantChatScreen
import assistant.chat2.AssistantChatViewModel
import assistant2.ChatComponentDependencies.ChatComponentParent
import assistant2.ChatFeature
import ru.zenvinex.core.main.utils.DaggerUtils

/**
 * Фрагмент ассистента.
 */
class AssistantFragment : BaseFragment() {

    /**
     * Lazy, so the search up the fragment tree runs only on first read, once the fragment is
     * attached to its parents and activity.
     */
    private val componentLazy: Lazy<ChatFeature> = lazy { createComponent() }
    private val component get() = componentLazy.value

    private val viewModelLazy: Lazy<AssistantChatViewModel> = lazy {
        getViewModel(
            this,
            ViewModelFactory(AssistantChatViewModel::class.java, { component.getChatViewModel() }),
            AssistantChatViewModel::class.java,
        )
    }
    private val viewModel by viewModelLazy
    /**
     * Enabled from the start, so while registered it takes every back press instead of the default
     * handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Guards against reading viewModel, which may build the component on first access,
            // when the fragment is not attached to an activity.
            if (isAdded) {
                viewModel.onBackClicked()
            }
        }
    }
    private val fragmentState = FragmentOptions(isBottombarVisible = false)

    override val stateHolder get() = fragmentState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so with enabled=true it takes activity
        // back presses only while the fragment is started; it is also removed in onDestroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pool, not tied to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppTheme {
                    // Reading the collected value here recomposes the screen each time the view
                    // model emits a new state.
                    val state = viewModel.state.collectAsState().value

                    val onAction = { action: MessageContent -> viewModel.onEvent(action) }

                    AssistantChatScreen(
                        state = state,

                        onTriggerEvent = onAction,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handleBackPress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateHostBackState()
        super.onViewCreated(view, savedInstanceState)
        handleHostBack()
    }

    /**
     * The search log only feeds the exception message. For example, with parents A, B and C, where
     * C is a ChatComponentParent, it reads "Searching suitable parent fragment from A with steps:
     * B C".
     */
    private fun createComponent() = run {
        val builder = ChatFeature.builder()
        var parent = parentFragment
        val log = StringBuffer()
        if (parent != null) {
            log.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            log.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor that implements ChatComponentParent, or at null when none
        // does.
        while (parent != null && parent !is ChatComponentParent) {
            parent = parent.parentFragment
            if (parent != null) {
                log.append(" ${parent::class.simpleName} ")
            }
        }
        // The log still ends with ':' only when the loop added no step. When there is no parent at
        // all, the log ends with '.' instead.
        if (log.endsWith(':')) {
            log.append(" No steps, ${ChatComponentParent::class.simpleName} not found")
        }
        log.append("\n")
        val activity = activity
        val app = activity?.application
        log.append(
            "Fragment activity is ${activity?.let { it::class.simpleName } ?: "not found"} and application ${
                app?.let { it::class.simpleName } ?: "app class not found"
            }"
        )
        // Falls back to the activity, then the application, when no parent fragment provides the component
        val component: Any = parent ?: when {
            // The activity is checked before the application, so an activity provider takes
            // precedence.
            activity is ChatComponentParent -> DaggerUtils.getDagger<ChatComponentParent>(activity)
            app is ChatComponentParent -> DaggerUtils.getDagger<ChatComponentParent>(app)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider " +
                        "${ChatComponentParent::class.simpleName} for $this, " +
                        "search log: \n ${log}"
            )
        }
        // The cast holds because a non-null parent left the loop only as a ChatComponentParent,
        // and the other branches ask for that type explicitly.
        builder.build((component as ChatComponentParent).getDependencies7())
    }

    companion object {

        /**
         * Создает новый инстанс [AssistantFragment].
         */
        fun newInstance() = AssistantFragment()
    }
}
