/*
 * Screen showing the VIP subscription: its expiry date, payment method and an unsubscribe button.
 * The injector is found by searching the fragment's ancestors, and injection runs in onPreCreate,
 * so the injected view model provider is ready before the view is built. Three view model streams
 * drive the views, and the button hands control back to the view model.
 */
package app.vipstatus

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.injection2.Dependencies
import app.injection2.Injector
import app.locale2.DateUtils.format
import app.subscription2.SubscriptionViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.FragmentVipStatusBinding
import ru.zenvinex.core.android.utils.provideViewModel
import ru.zenvinex.core.main.utils.DaggerUtils
import subscription.VipStatusSubscription
import java.util.Date

class VipStatusFragment : BaseFragment(R.layout.fragment_vip_status) {
    @Inject
    lateinit var viewModelProvider: Provider<SubscriptionViewModel>

    /**
     * Lazy, so the ancestor search runs only on first access, from onPreCreate.
     */
    private val injector: Injector by lazy {
        findInjector(this)
    }

    override val className: String = "vip_status"
    /**
     * Reading viewModel before inject() has run would hit an uninitialized viewModelProvider.
     */
    private val viewModel: SubscriptionViewModel by provideViewModel {
        viewModelProvider.get()
    }
    private val binding: FragmentVipStatusBinding by viewBinding(FragmentVipStatusBinding::bind)

    override fun onPreCreate() {
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()

        binding.unsubscribeBtn.setOnClickListener { viewModel.showUnsubscribeDialog() }
    }

    private fun handleDate(date: Date) {
        // Day without a leading zero, full month name and a four-digit year.
        binding.date.text = date.format("d MMMM yyyy")
    }

    /**
     * A null subscription hides the payment, the button and the unsubscribed label. Otherwise an
     * active one shows the button and an inactive one the label. The payment text is shown only
     * when a device type name exists. A null expiry date leaves the date text as it was.
     */
    private fun handleSubscription(subscription: VipStatusSubscription?) {
        if (subscription == null) {
            binding.payment.isVisible = false
            binding.unsubscribeBtn.isVisible = false
            binding.unsubscribed.isVisible = false
            return
        }

        binding.unsubscribeBtn.isVisible = subscription.isActive
        binding.unsubscribed.isVisible = subscription.isActive.not()
        binding.payment.isVisible = subscription.payDeviceTypeName != null
        subscription.payDeviceTypeName?.let { binding.payment.text = it }

        subscription.expiredDate?.let {
            handleDate(it)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setupToolbar(enableArrowUp = true)
    }

    private fun observeViewModel() = with(viewModel) {
        subscriptionState.observeViewLifecycleSafe(::handleSubscription)
        // Writes the same date view as handleSubscription, so whichever stream emits last sets the
        // text.
        vipExpired.observeViewLifecycle(::handleDate)
        loading.observeViewLifecycle({ show ->
            binding.progress.isVisible = show
        })
    }
}

// Walks up the parent fragments, then the activity and the application, looking for the dependencies provider.
private fun findInjector(fragment: Fragment): Injector {
    // The search starts at the direct parent, not at the fragment itself.
    var parentFragment: Fragment? = fragment.parentFragment
    var provider: Any? = parentFragment
    // Collects the visited class names only for the exception message.
    val searchLog = StringBuffer()
    if (provider != null) {
        searchLog.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
    } else {
        searchLog.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
    }
    // Stops at the first ancestor fragment that is a ParentDependencies; provider becomes null if
    // the chain ends first.
    while (provider != null && provider !is Dependencies.ParentDependencies) {
        parentFragment = parentFragment?.parentFragment
        provider = parentFragment
        if (provider != null) {
            searchLog.append(" ${provider::class.simpleName} ")
        }
    }
    // True when the loop added no names, as when the direct parent was the only fragment checked.
    if (searchLog.endsWith(':')) {
        searchLog.append(" No steps, ${Dependencies.ParentDependencies::class.simpleName} not found")
    }
    searchLog.append("\n")
    val activity: Activity? = fragment.activity
    val application: Application? = activity?.application
    searchLog.append(
        "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"}" +
            " and application ${if (application != null) application::class.simpleName else "app class not found"}"
    )
    // Fallback order: ancestor fragment, then activity, then application. If none matches,
    // IllegalStateException is thrown with the search log.
    if (provider == null) {
        if (activity is Dependencies.ParentDependencies) {
            provider = DaggerUtils.cast(activity)
        } else {
            if (application !is Dependencies.ParentDependencies) {
                throw IllegalStateException(
                    "Can not find suitable dagger provider ${Dependencies.ParentDependencies::class.simpleName}" +
                        " for $fragment, search log: \n $searchLog"
                )
            }
            provider = DaggerUtils.cast(application)
        }
    }
    // Every branch above leaves provider as a ParentDependencies or throws, so this cast holds.
    return Injector.create((provider as Dependencies.ParentDependencies).getVipStatusDependencies())
}
