/*
 * Shows the care service screen. It injects itself from a Dagger component found in its parent
 * fragments, activity or application, and builds the presenter for the screen name passed in
 * arguments. Presenter state shows or hides the FAQ and order-question blocks, and taps on the
 * three blocks go to the presenter. Injection in onCreate must happen before the lazy presenter is
 * first read, because the presenter factory is an injected field.
 */
package app.support.care

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di8.PromoComponent
import app.di8.PromoDependencies
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.observeNonNull
import app.ui.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import care.service.HelpCenterPresenter
import util.ParentComponent
import javax.inject.Inject
import ru.zenvinex.core.main.utils.asParentComponent
import ru.zenvinex.support.R
import ru.zenvinex.support.databinding.SupportFragmentCareServiceBinding

/**
 * Care service screen with entries for chat, FAQ and order questions.
 */
class CareServiceFragment : BaseFragment(R.layout.support_fragment_care_service) {

    /*viewModel factory for create target viewModel*/
    @Inject
    lateinit var careServiceVMFactory: HelpCenterPresenter.Factory

    /**
     * Lazy view model.
     */
    private val viewModel: HelpCenterPresenter by lazy {
        // The factory lambda reads screenName, so creating the presenter also reads the arguments
        // and fails if they are missing.
        getViewModel(ViewModelFactory(HelpCenterPresenter::class.java) {
            careServiceVMFactory.create(screenName)
        }, HelpCenterPresenter::class.java)
    }

    private val screenName: String by lazy {
        // Throws when there is no arguments bundle. The cast also fails when the stored value is
        // null, as happens when newInstance received a non-String.
        val arguments = arguments ?: throw RuntimeException("No arguments passed")
        arguments.get(ARG_SCREEN_NAME) as String
    }

    private val daggerComponent by lazy { findDaggerComponent(this) }

    private val ui by viewBinding(SupportFragmentCareServiceBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so the presenter factory is set before the base class's
        // onCreate runs.
        daggerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setupClickListeners()
    }

    /**
     * Biding presenter state to view
     */
    private fun bindViewModel(): HelpCenterPresenter {
        viewModel
            .state
            .observeNonNull(viewLifecycleOwner) { state ->
                ui.faqBlock.visibility = if (state.isFaqBlockVisible) View.VISIBLE else View.GONE
                ui.orderQuestionBlock.visibility = if (state.isOrderQuestionBlockVisible) View.VISIBLE else View.GONE
            }
        return viewModel
    }

    private fun setupClickListeners() {
        ui.chatBlock.setOnClickListener { viewModel.openChat() }
        ui.faqBlock.setOnClickListener { viewModel.openHelpCenter() }
        ui.orderQuestionBlock.setOnClickListener { viewModel.openRefundAgreement() }
    }

    /**
     * Looks for the dependencies provider in the parent fragments, then in the activity and the application.
     */
    private fun findDaggerComponent(fragment: CareServiceFragment): PromoComponent {
        // The search starts at the direct parent fragment; the log text built alongside it is used
        // only in the error message.
        var parentFragment: Fragment? = fragment.parentFragment
        var parent: Any? = parentFragment
        val stringBuilder = StringBuffer()
            .apply {
                if (parent != null) {
                    append("Searching suitable parent fragment from ")
                    append(parent.javaClass.kotlin.simpleName)
                    append(" with steps:")
                } else {
                    append("Fragment ")
                    append(fragment.javaClass.kotlin.simpleName)
                    append(" doesn't have a parent fragment.")
                }
            }

        // Walks up the parent fragment chain until a fragment implements ParentDependencies or the
        // chain ends, adding each visited class name to the log.
        while (parent != null && parent !is PromoDependencies.ParentDependencies) {
            parent = if (parent != null) {
                parentFragment = parentFragment?.parentFragment
                parentFragment
            } else {
                null
            }
            if (parent != null) {
                stringBuilder.append(" ")
                stringBuilder.append(parent.javaClass.kotlin.simpleName)
                stringBuilder.append(" ")
            }
        }
        // A trailing colon means the walk added no step after the first parent.
        if (stringBuilder.endsWith(':')) {
            stringBuilder.append(
                " No steps, ${PromoDependencies.ParentDependencies::class.simpleName} not found"
            )
        }
        val activity = fragment.activity
        val application = activity?.application
        stringBuilder.append("\n")
            .append(
                "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} " + "and application ${if (application != null) application::class.simpleName else "app class not found"}"
            )

        // A matching fragment is used first, then the activity, then the application; if none
        // implements ParentDependencies, the error includes the search log.
        val dpParent = (parent ?: when {
            activity is PromoDependencies.ParentDependencies -> activity.asParentComponent()
            application is PromoDependencies.ParentDependencies -> application.asParentComponent()
            else -> error("Can not find suitable dagger provider ${PromoDependencies.ParentDependencies::class.simpleName} for $fragment, search log: \n ${stringBuilder.toString()}")
        }) as ParentComponent
        // The value is cast back from ParentComponent to ParentDependencies to get the promo
        // dependencies for the new component.
        return PromoComponent.create((dpParent as PromoDependencies.ParentDependencies).getPromoDependencies())
    }

    companion object {

        private const val ARG_SCREEN_NAME = "ARG_SCREEN_NAME"

        fun newInstance(data: Any?): CareServiceFragment {
            // A non-String argument is stored as null, which makes screenName fail when the
            // presenter is first created.
            return CareServiceFragment().withArguments(ARG_SCREEN_NAME to (data as? String))
        }
    }
}
