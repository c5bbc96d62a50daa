/*
 * Hosts a support-request screen for one order. It reads a request id and screen arguments, builds
 * a dependency injector from the nearest provider, and creates a view model from the injected
 * factory. The view model's state drives the submit button, the reason picker text, the hint and
 * warning banners, and which of four form views fills the form container; each form view is bound
 * to a form-specific delegate carried in that state. Clicks on the picker, the submit button and
 * linked text go back to the view model. Navigation runs through an injected Cicerone whose
 * navigator is attached only between onResume and onPause.
 */
package app.requestsupport

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import zalraria.ZalraRiaFormView
import zalraria.ZalraRiaPresenter
import app.common.text.asString
import support.correction.CorrectionFormView
import support.correction.CorrectionFormViewModel
import form.FormDataProvider
import form.FormView
import velvezo.FormType
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import app.navigation6.BottomSheetExtension
import app.navigation6.ExtensibleNavigator
import app.picker.setupAsPicker
import app.specialservice.SpecialServiceFormView
import app.specialservice.SpecialServiceFormViewModel
import app.ui.LazyPropertyDelegate as PropertyDelegate
import extensions.observeValue
import app.ui.withArguments
import app.uploader.form.UploaderFormView
import app.uploader.form.UploaderFormViewModel
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import citizenship.di.CitizenshipDependencies
import citizenship.di.CitizenshipInjector
import com.github.terrakok.cicerone.Cicerone
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.utils.dagger
import ru.zenvinex.support_form.ui.databinding.FragmentRequestSupportBinding
import ru.zenvinex.support_form.ui.navigation.screen.RequestSupportScreen
import screen.nav.ScreenRouter

internal class RequestSupportFragment : BaseFragment(R.layout.fragment_request_support),
    ZenvinexBottomSheetDialogFragment.ResultListener {

    /**
     * newInstance stores both values under these bundle keys, and the requestId and args delegates
     * read them back under the same keys. The two link ids are matched against the ids reported by
     * linked-subtitle clicks.
     */
    companion object {
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARGS = "ARGS_REQUEST_SUPPORT_FRAGMENT"
        private const val ANIMAL_LINK_ID = "animal"
        private const val AUTO_VOID_LINK_ID = "void"
        fun newInstance(requestId: String, args: RequestSupportScreen) =
            RequestSupportFragment().withArguments(
                ARG_REQUEST_ID to requestId,
                ARGS to args
            )
    }

    override val className = "request_support"

    /**
     * Built on first access and not synchronized, so it must be used from the main thread only;
     * onPreCreate is the first place that reaches it.
     */
    private val ciceroneInjector: CitizenshipInjector by lazy(LazyThreadSafetyMode.NONE) {
        createCicerone()
    }

    override fun onPreCreate() {
        ciceroneInjector.inject(this)
    }

    /**
     * Passes a bottom-sheet result into the Cicerone router under the dialog's request id, so only
     * a result listener registered with that same key receives it.
     */
    override fun onResult(dialogResult: ZenvinexBottomSheetDialogFragment.DialogResult) {
        cicerone.router.sendResult(dialogResult.requestId, dialogResult)
    }

    @Inject
    lateinit var viewModelProviderFactory: RequestSupportViewModel.Factory

    @Inject
    lateinit var cicerone: Cicerone<ScreenRouter>

    /**
     * The factory calls createViewModel only when no view model already exists for this owner, and
     * requestId and args are read at that point.
     */
    private val viewModel: RequestSupportViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(RequestSupportViewModel::class.java) { createViewModel() },
            RequestSupportViewModel::class.java
        )
    }

    /**
     * Reads the argument lazily on first access. It throws if the fragment has no arguments, or if
     * the key is missing or holds a value that is not a String.
     */
    private val requestId: String by object : PropertyDelegate<String> {
        override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> = lazy {
            val bundle = arguments ?: throw RuntimeException("No arguments passed")
            bundle.get(ARG_REQUEST_ID) as String
        }
    }

    private val args: RequestSupportScreen by object : PropertyDelegate<RequestSupportScreen> {
        override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<RequestSupportScreen> = lazy {
            val bundle = arguments ?: throw RuntimeException("No arguments passed")
            bundle.get(ARGS) as RequestSupportScreen
        }
    }

    /**
     * Binds to requireView(), so it is usable only while the fragment's view exists, from
     * onViewCreated onward.
     */
    private val ui: FragmentRequestSupportBinding by viewBinding(
        { fragment: Fragment -> FragmentRequestSupportBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    /**
     * Container for screens in R.id.fragmentContainer; BottomSheetExtension is passed in as its
     * only extension.
     */
    private val ticketDisplayController by lazy(LazyThreadSafetyMode.NONE) {
        ExtensibleNavigator(this, R.id.fragmentContainer, *arrayOf(BottomSheetExtension()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy value builds the navigator here, so it already exists when onResume
        // hands it to the navigator holder.
        ticketDisplayController
    }

    override fun onPause() {
        // Detaching on pause means router commands are executed only while the fragment is
        // resumed; Cicerone holds commands issued in between until a navigator is set again.
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        cicerone.getNavigatorHolder().setNavigator(ticketDisplayController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
        observeState()
        initViews()
    }

    // Looks for the dependencies provider in the parent fragments, then in the activity and the application.
    private fun createCicerone(): CitizenshipInjector {
        // Collects the path of the search so the exception thrown at the end can show where it
        // looked.
        val log = StringBuffer()
        var current = parentFragment.also { fragment ->
            if (fragment != null) {
                log.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
            } else {
                log.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
            }
        }
        // Walks up the parent chain and stops at the first fragment that implements
        // ParentDependencies, or at null when the top is reached. Ancestors above the direct
        // parent are appended to the log by name.
        while (current !is CitizenshipDependencies.ParentDependencies && current != null) {
            current = current.parentFragment.also { fragment ->
                if (fragment != null) {
                    log.append(" ${fragment::class.simpleName} ")
                }
            }
        }
        // The log still ends with the header's colon only when no ancestor name was appended after
        // it.
        if (log.endsWith(':')) {
            log.append(" No steps, ${CitizenshipDependencies.ParentDependencies::class.simpleName} not found")
        }
        val activity = activity
        val application = activity?.application

        log.append("\n")
        log.append("Fragment activity is ${activity?.let { it::class.simpleName } ?: "not found"} and application ${application?.let { it::class.simpleName} ?: "app class not found"}")

        // A matching fragment found above wins. Otherwise the activity is checked, then the
        // application, and the code throws with the search log when neither matches.
        val singleton: Any = current ?: when {
            activity is CitizenshipDependencies.ParentDependencies -> activity.dagger<CitizenshipDependencies.ParentDependencies>()
            application is CitizenshipDependencies.ParentDependencies -> application.dagger<CitizenshipDependencies.ParentDependencies>()
            else -> throw IllegalStateException("Can not find suitable dagger provider ${CitizenshipDependencies.ParentDependencies::class.simpleName} for $this, search log: \n $log")
        }

        val dependencies = (singleton as CitizenshipDependencies.ParentDependencies).dependencies

        return CitizenshipInjector.createInjector(dependencies)
    }

    private fun createViewModel(): RequestSupportViewModel {
        // Passes the lazily read arguments into the assisted factory, so a missing argument fails
        // here, when the view model is first created.
        return viewModelProviderFactory.create(requestId, args)
    }

    private fun setupToolbar() {
        with(ui) {
            initToolbar(
                toolbar,
                getString(R.string.requestSupport_title, args.order.orderNumber),
                navigationIconRes = R.drawable.ic_close,
                isNavigationVisible = true,
            )
        }
    }

    private fun updateAutoVoidHint(state: RequestSupportViewState) {
        // Shown only for the correction form, and only when the screen arguments allow voiding.
        ui.autoVoidHint.isVisible = state.formType == FormType.CORRECTION_FORM && args.isVoidAvailable
        // The click callback receives the id of the tapped link; only the "void" link triggers
        // onAutoVoid.
        ui.autoVoidHint.setLinkedSubtitle(R.string.requestSupport_autoVoidCondition) { id ->
            if (id == AUTO_VOID_LINK_ID) {
                viewModel.onAutoVoid()
            }
        }
    }

    private fun setupListeners() {
        ui.reasonPicker.setOnClickListener {
            viewModel.onRefund()
        }
    }

    /**
     * Branch order decides the text. For example, an animal transfer on a smart-split avia and
     * railway order shows the smart-split warning even if isOnlyAvia is also true. Any other type
     * or order combination, including every correction form, hides the banner.
     */
    private fun updateSpecialWarning(state: RequestSupportViewState) {
        val smartSplitAviaRailway = args.order.isSmartSplitAviaRailway()
        if (state.formType == FormType.ANIMAL_TRANSFER && smartSplitAviaRailway) {
            showSpecialWarning(R.string.requestSupport_zalraRiaSmartSplitWarning, true)
        } else if (state.formType == FormType.ANIMAL_TRANSFER && args.order.isOnlyAvia()) {
            showSpecialWarning(R.string.requestSupport_zalraRiaAviaWarning, true)
        } else if (state.formType == FormType.SPECIAL_SERVICE && smartSplitAviaRailway) {
            showSpecialWarning(R.string.requestSupport_specialServiceSmartSplitWarning, false)
        } else if (state.formType == FormType.CHILD_TICKET && smartSplitAviaRailway) {
            showSpecialWarning(R.string.requestSupport_childTicketSmartSplitWarning, false)
        } else {
            ui.requestSpecialWarning.isVisible = false
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observeValue(viewLifecycleOwner) { state ->
            ui.submitButton.isEnabled = state.isSendButtonEnabled

            // Falls back to an empty label when no form type is selected yet.
            ui.reasonPicker.text = state.formType?.title()?.asString(resources).orEmpty()
            // The form is rebuilt only when the selected type differs from the view already in the
            // container, so repeated state emissions of the same type do not recreate it.
            if (state.formType != null && state.formType != currentFormType()) {
                bindFormContent(state.formType, state.formDelegate)
            }

            updateAutoVoidHint(state)
            updateSpecialWarning(state)
        }
    }

    /**
     * Passed to form views as their error callback; scrolls the page vertically to the position
     * the form reports.
     */
    private fun onChildFieldError(yAxisPosition: Int) {
        ui.scrollView.scrollTo(0, yAxisPosition)
    }

    private fun showSpecialWarning(@StringRes resId: Int, hasLink: Boolean) {
        ui.requestSpecialWarning.isVisible = true
        // Only the animal-transfer warnings carry a link. A tap on the "animal" link calls
        // onAnimalLink, and other link ids are ignored.
        if (hasLink) {
            ui.requestSpecialWarning.setLinkedSubtitle(resId) { id ->
                if (id == ANIMAL_LINK_ID) {
                    viewModel.onAnimalLink()
                }
            }
        } else {
            ui.requestSpecialWarning.setSubtitle(resId)
        }
    }

    private fun initViews() {
        ui.reasonPicker.setupAsPicker()
        ui.submitButton.setOnClickListener {
            viewModel.onSubmit()
        }
    }

    /**
     * Each branch needs the delegate to be the view model type of its form. On a null or
     * mismatched delegate it returns before touching the container, so the previous form stays and
     * the next emission retries the bind.
     */
    private fun bindFormContent(formType: FormType, delegate: FormDataProvider?) {
        when (formType) {
            FormType.CORRECTION_FORM -> {
                val viewModel = delegate as? CorrectionFormViewModel ?: return
                val view: FormView<CorrectionFormViewModel> = CorrectionFormView(requireContext(), ::onChildFieldError)
                ui.formContent.isVisible = true
                // Clearing first keeps exactly one form in the container, which currentFormType
                // relies on by looking only at the first child.
                ui.formContent.removeAllViews()
                ui.formContent.addView(view.view)
                // Bound to the view lifecycle, so the form's observers stop when the fragment's
                // view is destroyed.
                view.bind(viewLifecycleOwner, viewModel)
            }
            FormType.CHILD_TICKET -> {
                val viewModel = delegate as? UploaderFormViewModel ?: return
                // Unlike the other forms, this one gets no field-error scroll callback.
                val view: FormView<UploaderFormViewModel> = UploaderFormView(requireContext())
                ui.formContent.isVisible = true
                ui.formContent.removeAllViews()
                ui.formContent.addView(view.view)
                view.bind(viewLifecycleOwner, viewModel)
            }
            FormType.SPECIAL_SERVICE -> {
                val viewModel = delegate as? SpecialServiceFormViewModel ?: return
                val view: FormView<SpecialServiceFormViewModel> = SpecialServiceFormView(requireContext(), ::onChildFieldError)
                ui.formContent.isVisible = true
                ui.formContent.removeAllViews()
                ui.formContent.addView(view.view)
                view.bind(viewLifecycleOwner, viewModel)
            }
            FormType.ANIMAL_TRANSFER -> {
                val viewModel = delegate as? ZalraRiaPresenter ?: return
                val view: FormView<ZalraRiaPresenter> = ZalraRiaFormView(requireContext(), ::onChildFieldError)
                ui.formContent.isVisible = true
                ui.formContent.removeAllViews()
                ui.formContent.addView(view.view)
                view.bind(viewLifecycleOwner, viewModel)
            }
        }
    }

    /**
     * Maps the class of the container's first child to a form type, and returns null when the
     * container is empty or holds another view.
     */
    private fun currentFormType(): FormType? {
        val child = ui.formContent.children.firstOrNull()
        return when (child) {
            is CorrectionFormView -> FormType.CORRECTION_FORM
            is UploaderFormView -> FormType.CHILD_TICKET
            is SpecialServiceFormView -> FormType.SPECIAL_SERVICE
            is ZalraRiaFormView -> FormType.ANIMAL_TRANSFER
            else -> null
        }
    }
}
