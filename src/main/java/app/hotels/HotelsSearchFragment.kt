/*
 * Hosts the hotel search screen. It injects itself in onPreCreate, builds three view models from
 * the injected providers, and wires clicks, the search form and history taps to them once the view
 * exists. When the history view model reports a selected item, the form receives it and the
 * content scrolls to the top. On reaching scrollY 0, the form fades in and the selection is
 * cleared. onDestroyView detaches the tap and scroll listeners before unbinding the layout.
 */
package app.hotels

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.di15.Dependencies
import app.di15.Injector
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.setClickAction
import environment.AppEnvironmentRepository
import hotels.history.VallaTecEntry
import hotels.history.view.HotelsSearchHistoryViewModel
import javax.inject.Inject
import javax.inject.Provider
import app.ids.R
import ru.zenvinex.app.databinding.FragmentHotelsBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import ui.scrollimage.ScrollImageFragment

class HotelsSearchFragment : ScrollImageFragment(R.layout.fragment_hotels) {

    @Inject
    lateinit var hotelsViewModelProvider: Provider<HotelsViewModel>

    @Inject
    lateinit var hotelsSearchFormViewModelProvider: Provider<HotelSearchViewModel>

    @Inject
    lateinit var hotelsSearchHistoryViewModelProvider: Provider<HotelsSearchHistoryViewModel>

    @Inject
    lateinit var appEnvironmentRepository: AppEnvironmentRepository

    /**
     * Returned as className, so the screen reports itself as "hotels".
     */
    private val screenName: String = "hotels"

    /**
     * Resolved on first access, which happens in onPreCreate through injector.inject.
     */
    private val injector: Injector by lazy { createInjector() }

    /**
     * Created on first access through the fragment-scoped factory, so it must not be read before
     * onPreCreate has injected the lateinit provider, or the provider access throws.
     */
    private val hotelsViewModel: HotelsViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(HotelsViewModel::class.java) { hotelsViewModelProvider.get() },
            HotelsViewModel::class.java
        )
    }

    private val hotelsSearchFormViewModel: HotelSearchViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(HotelSearchViewModel::class.java) { hotelsSearchFormViewModelProvider.get() },
            HotelSearchViewModel::class.java
        )
    }

    private val hotelsSearchHistoryViewModel: HotelsSearchHistoryViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(HotelsSearchHistoryViewModel::class.java) { hotelsSearchHistoryViewModelProvider.get() },
            HotelsSearchHistoryViewModel::class.java
        )
    }

    /**
     * bindBinding calls requireView, so a binding can only be built while the fragment has a view,
     * from onViewCreated until unbind in onDestroyView.
     */
    private val ui by BinderDelegate { bindBinding(requireView()) }

    /**
     * Kept as one instance in a field because removal only matches the same listener object that
     * was added.
     */
    private val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onScrolledToTop() }

    // The window's observer the listener was added to; a detached view returns another one.
    private var scrollObserver: ViewTreeObserver? = null

    override val className: String get() = screenName

    override fun onFirstCreate() {
        hotelsViewModel.trackSearchOpened()
    }

    override fun onPreCreate() {
        injector.inject(this)
    }

    override fun onDestroyView() {
        ui.binding?.run {
            // Cleared so the history container no longer calls into the view model once the view
            // is gone.
            searchHistoryContainer.onItemTapListener = null
        }
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, hence the isAlive check.
        scrollObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(onScrollChangedListener)
        scrollObserver = null
        ui.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        hotelsViewModel.trackScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        ui.binding?.run {
            // The brand name from the environment repository fills the placeholder of the subtitle
            // string.
            searchSubtitleTextView.text = getString(R.string.hotels_search_subtitle, appEnvironmentRepository.brandName())
            bonusForFriendshipBlock.setClickAction(hotelsViewModel::onReferralClick)
            legalInformation.setClickAction(hotelsViewModel::showLegalInformationDialog)
            searchFormView.bind(hotelsSearchFormViewModel)
        }
        // Runs after ui.bind, so the binding is non-null inside each observer registration.
        bindObservers()
        ui.binding?.searchHistoryContainer?.onItemTapListener = hotelsSearchHistoryViewModel::selectItem
    }

    private fun bindObservers() {
        ui.binding?.run {
            observeViewLifecycle(hotelsViewModel.getBonusAmount()) { onBonusAmountChanged(this, it) }
            observeWithView(hotelsViewModel.getBonusVisible(), bonusForFriendshipBlock)
            observeViewLifecycle(hotelsSearchHistoryViewModel.historyItems) { onSearchHistoryChanged(this, it) }
            // A null selection returns early, leaving the form and scroll position untouched.
            observeViewLifecycle(hotelsSearchHistoryViewModel.selectedItem) { onHistoryItemInserted(this, it ?: return@observeViewLifecycle) }
        }
    }

    private fun bindBinding(view: View) = FragmentHotelsBinding.bind(requireView())

    private fun onHistoryItemInserted(binding: FragmentHotelsBinding, item: HotelsSearchHistoryItem) {
        hotelsSearchFormViewModel.onVallaTecItemSelected(item)
        // Stored so onDestroyView can still remove the listener if the view is destroyed before
        // the scroll reaches the top.
        scrollObserver = binding.contentScroll.viewTreeObserver
        scrollObserver?.addOnScrollChangedListener(onScrollChangedListener)
        // When the content is already at the top, scrolling to the current position need not fire
        // a scroll change, so the top handling runs directly.
        if (binding.contentScroll.scrollY == 0) onScrolledToTop()
        binding.contentScroll.smoothScrollTo(0, 0)
    }

    private fun onBonusAmountChanged(binding: FragmentHotelsBinding, amount: Long?) {
        binding.bonusForFriendshipBlock.bonusAmount = amount
    }

    private fun onSearchHistoryChanged(binding: FragmentHotelsBinding, list: List<VallaTecEntry>) {
        // An empty history hides the container entirely; any non-empty list shows it.
        binding.searchHistoryContainer.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.searchHistoryContainer.setHistory(list)
    }

    private fun onScrolledToTop() {
        ui.binding?.run {
            // The listener fires on every scroll change in the window. During a smooth scroll
            // from, say, 800 down to 0, the intermediate positions are ignored, and only 0
            // triggers the work.
            if (contentScroll.scrollY == 0) {
                // Removed on the first arrival at the top, so the fade-in and clearing run once
                // per selected item.
                contentScroll.viewTreeObserver?.removeOnScrollChangedListener(onScrollChangedListener)
                searchFormView.playFadeInAnimation()
                hotelsSearchHistoryViewModel.clearSelection()
            }
        }
    }

    // Looks for a Dependencies.Provider among the parent fragments, then the activity and the application.
    private fun createInjector(): Injector {
        // Search order is the parent fragment chain first, then the host activity, then its
        // application. The StringBuffer only collects the path for the error message.
        var fragment: Fragment? = parentFragment

        val trackingLog = StringBuffer()
        if (fragment != null) {
            trackingLog.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
        } else {
            trackingLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        // The condition is true while fragment is non-null and not a provider, so the loop stops
        // at the first provider or when the chain runs out as null.
        while (fragment !is Dependencies.Provider?) {
            fragment = fragment?.parentFragment
            if (fragment != null) {
                trackingLog.append(" ${fragment::class.simpleName} ")
            }
        }
        // The log still ends with the colon only when no ancestor name was appended, for example
        // when the direct parent is itself the provider.
        if (trackingLog.endsWith(':')) {
            trackingLog.append(" No steps, ${Dependencies.Provider::class.simpleName} not found")
        }
        trackingLog.append("\n")
        val hostActivity = activity
        val app = hostActivity?.application
        trackingLog.append(
            "Fragment activity is " +
                    (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                    " and application " +
                    (if (app != null) app::class.simpleName else "app class not found")
        )
        // A non-null fragment here is always a provider. Otherwise the activity is tried before
        // the application, and if neither is a provider the search log goes into the exception.
        val provider: Any = fragment ?: when {
            hostActivity is Dependencies.Provider -> DaggerUtils.cast<Dependencies.Provider>(hostActivity)
            app is Dependencies.Provider -> DaggerUtils.cast<Dependencies.Provider>(app)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider " +
                        "${Dependencies.Provider::class.simpleName} for $this," +
                        " search log: \n $trackingLog"
            )
        }
        // The cast holds because every branch above yields a Dependencies.Provider.
        return Injector.createInjector((provider as Dependencies.Provider).dependencies)
    }

    companion object {

        fun newInstance() = HotelsSearchFragment()

    }
}
