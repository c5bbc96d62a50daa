/*
 * Screen for writing a text review, backed by a view model built from the source passed in its
 * arguments. Injection runs first, through a dependencies provider found among parent fragments,
 * the activity or the application. Once the view exists, it tracks the dismissal, forwards every
 * text edit to the view model and mirrors the char-limit state on the submit button and input
 * error. Submit sends the typed comment, and a destroy that is not a configuration change submits
 * a negative rate.
 */
package app.rating

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.injection.Dependencies
import app.injection.Injector
import app.ui.withArguments as withArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.properties.ReadWriteProperty as PropertyDelegate
import java.io.Serializable
import javax.inject.Inject
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.utils.unsafeCast
import app.settings.SettingsMode as FromSource
import ru.zenvinex.rateapp.ui.R
import ru.zenvinex.rateapp.ui.databinding.FragmentRateAppReviewBinding

class RateAppReviewFragment : BaseFragment(R.layout.fragment_rate_app_review) {

    /**
     * Filled by injectSeatTarget in onPreCreate and read by createViewModel, so injection must
     * come before the view model is first used.
     */
    @Inject
    lateinit var viewModelFactory: RateAppNegativeViewModel.Factory

    private val screenName = "rate_app_review"

    // Looks for a dependencies provider among parent fragments, then the activity, then the application
    private val injector: Injector by lazy {
        var parent: Fragment? = parentFragment
        // Collects the ancestor chain only to build the exception message when no provider is
        // found.
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor that is a Dependencies.Component. If there is none, parent
        // ends up null.
        while (parent != null && parent !is Dependencies.Component) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // Ending with the colon means the loop added no fragment names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${Dependencies.Component::class.simpleName} not found")
        }
        val hostActivity = activity
        val hostApplication = hostActivity?.application
        searchLog.append("\n").append(
            "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"} " +
                "and application " +
                "${if (hostApplication != null) hostApplication::class.simpleName else "app class not found"}",
        )
        // A matching ancestor fragment wins; otherwise the activity is tried, then the
        // application, and failing all three the search log is thrown.
        val provider = parent ?: when {
            hostActivity is Dependencies.Component -> hostActivity.unsafeCast<Dependencies.Component>()
            hostApplication is Dependencies.Component -> hostApplication.unsafeCast<Dependencies.Component>()
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${Dependencies.Component::class.simpleName} for $this, " +
                    "search log: \n ${searchLog.toString()}",
            )
        }
        // The cast is needed because parent is typed as Fragment even after the loop has found a
        // component.
        Injector.create((provider as Dependencies.Component).dependencies16)
    }

    /**
     * Reads the source from the ARG_FROM argument each time it is accessed and throws if the
     * fragment has no arguments.
     */
    private val fromArg: FromSource by object : PropertyDelegate<Fragment, FromSource> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FromSource {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            return arguments.get(ARG_FROM) as FromSource
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: FromSource) {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            // Picks the Bundle putter by runtime type; String is checked before Serializable
            // because a String would also match the Serializable branch.
            when (val argument: Any? = value) {
                is Int -> arguments.putInt(ARG_FROM, argument)
                is Float -> arguments.putFloat(ARG_FROM, argument)
                is Double -> arguments.putDouble(ARG_FROM, argument)
                is String? -> arguments.putString(ARG_FROM, argument)
                is Serializable? -> arguments.putSerializable(ARG_FROM, argument)
                is Parcelable? -> arguments.putParcelable(ARG_FROM, argument)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    override val className: String get() = screenName

    /**
     * Lazy, so the view model is built on first use, after injection; the factory lambda reads
     * fromArg, so ARG_FROM must already be set.
     */
    private val viewModel: RateAppNegativeViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(RateAppNegativeViewModel::class.java) { createViewModel() },
            RateAppNegativeViewModel::class.java,
        )
    }
    private val ui by viewBinding(FragmentRateAppReviewBinding::bind)

    override fun onPreCreate() {
        // Must run before viewModel is touched, otherwise the lateinit viewModelFactory is still
        // uninitialized when createViewModel runs.
        injector.injectSeatTarget(this)
    }

    override fun onDestroy() {
        // Runs on destroy, before the superclass call, unless the activity is changing configuration.
        if (activity?.isChangingConfigurations != true) {
            // A missing activity also counts as not changing configuration, so the negative rate
            // is submitted then too.
            viewModel.submitNegativeRate()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view tracks the dismissal again.
        viewModel.trackDismissed()
        setupListeners()
        setupTextWatcher()
        observeState()
    }

    private fun createViewModel(): RateAppNegativeViewModel = viewModelFactory.create(fromArg)

    private fun setupTextWatcher() {
        ui.reviewInput.editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text on every edit; a null Editable becomes the
                    // string "null" through Kotlin's nullable toString.
                    viewModel.onTextChanged(s.toString())
                }
            },
        )
    }

    private fun observeState() {
        // bindState runs for each value emitted by the char-limit flag.
        observeViewLifecycle(viewModel.getCharLimitExceeded(), ::bindState)
    }

    private fun bindState(exceeded: Boolean) {
        // Over the limit, submit is disabled and the limit message is shown, which is null if the
        // fragment has no context; otherwise submit is re-enabled and the error cleared.
        if (exceeded) {
            ui.submitButton.isEnabled = false
            ui.reviewInput.setError(
                context?.getString(
                    R.string.rate_app_review_text_limit_error,
                ))
        } else {
            ui.submitButton.isEnabled = true
            ui.reviewInput.setError(null)
        }
    }

    private fun setupListeners() {
        ui.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(view: View) {
        viewModel.submitWithComment(ui.reviewInput.text)
    }

    companion object {
        private const val ARG_FROM = "ARG_FROM"

        /**
         * Stores the source under ARG_FROM, which is where fromArg reads it back.
         */
        fun newInstance(from: FromSource): RateAppReviewFragment =
            RateAppReviewFragment().withArgument(ARG_FROM to from)
    }
}
