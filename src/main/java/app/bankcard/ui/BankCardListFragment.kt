/*
 * Shows the bank cards in a list with pull-to-refresh, an add-card toolbar action and an
 * empty-state placeholder, all forwarding to BankCardViewModel. Dependencies come from a
 * BankCardListComponent built from the nearest BankCardDependencies.Provider: first the parent
 * fragments, then the activity, then the application. onPreCreate injects a view model Provider
 * that the lazy viewModel reads later, so injection has to come first. After the view is created,
 * the cards data toggles the placeholder and fills the adapter, and the loading data drives the
 * refresh spinner.
 */
package app.bankcard.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.bankcardlist.di.BankCardDependencies
import app.bankcardlist.di.BankCardListComponent
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.payment.ui.BankCardUIModel
import app.ui.applyRefreshColors
import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder
import app.ui.menu.MenuItemClickListener
import bankcard.ui.BankCardViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import app.ids.R
import ru.zenvinex.app.databinding.FragmentBankCardListBinding
import ru.zenvinex.core.main.utils.DaggerUtils

class BankCardListFragment : BaseFragment(R.layout.fragment_bank_card_list) {

    @Inject
    lateinit var bankCardListViewModelProvider: Provider<BankCardViewModel>

    /**
     * Built on first access from the injected provider through ViewModelFactory. Reading it before
     * onPreCreate has run inject would hit an uninitialized lateinit.
     */
    private val viewModel: BankCardViewModel by lazy {
        val factory = ViewModelFactory(BankCardViewModel::class.java) { bankCardListViewModelProvider.get() }
        getViewModel(this, factory, BankCardViewModel::class.java)
    }

    private val ui by viewBinding(FragmentBankCardListBinding::bind)

    /**
     * Each holder gets a bound reference to onCardSelected, made when the holder is created, so
     * the lazy view model is first read then, after injection.
     */
    private val cardsAdapter: ItemAdapter<BankCardUIModel> = object : ItemAdapter<BankCardUIModel>(emptyList()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<BankCardUIModel> {
            return CardViewHolder(parent, viewModel::onCardSelected)
        }
    }

    /**
     * The menu is passed as a lambda, so ui is not touched while the fragment object is being
     * constructed.
     */
    private val menuItemClickListener = object : MenuItemClickListener(menuProvider = { ui.toolbar.menu }) {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Only add_card is handled. Returning false for other ids leaves those clicks
            // unconsumed.
            return when (item.itemId) {
                R.id.add_card -> {
                    viewModel.onAddCardClicked()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Resolved on first use, so the fragment must already be attached. For a parent chain A then B
     * where only B is a provider, the log reads "from A with steps: B" and B supplies the
     * dependencies.
     */
    private val component: BankCardListComponent by lazy {
        var parent: Fragment? = parentFragment
        var provider: Any? = parent
        val searchLog = StringBuffer()
        if (provider != null) {
            searchLog.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Walk up the parent fragments until one of them provides the dependencies
        while (provider != null && provider !is BankCardDependencies.Provider) {
            parent = parent?.parentFragment
            provider = parent
            if (provider != null) {
                searchLog.append(" ${provider::class.simpleName} ")
            }
        }
        // The log still ends with the colon only when a parent fragment was there but no step was taken.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${BankCardDependencies.Provider::class.simpleName} not found")
        }
        val hostActivity = activity
        val application = hostActivity?.application
        val log = searchLog.append("\n").append(
            "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )
        // Fall back to the activity, then to the application
        if (provider == null) {
            provider = if (hostActivity is BankCardDependencies.Provider) {
                DaggerUtils.unsafeCast<Any>(hostActivity)
            } else if (application is BankCardDependencies.Provider) {
                DaggerUtils.unsafeCast<Any>(application)
            } else {
                // Reached only when no parent fragment, the activity and the application all fail
                // to provide the dependencies. The message carries the search log for tracing.
                throw IllegalStateException(
                    "Can not find suitable dagger provider ${BankCardDependencies.Provider::class.simpleName}" +
                        " for $this, search log: \n $log"
                )
            }
        }
        val dependencies = (provider as BankCardDependencies.Provider).getBankCardDependencies()
        BankCardListComponent.create(dependencies)
    }

    override fun onPreCreate() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()
        // Observers are attached last, after the adapter and listeners are in place, so the first
        // emitted values can be shown.
        observeViewModel()
    }

    private fun initViews() {
        with(ui) {
            refreshLayout.setColorSchemeResources(R.color.primary)
            refreshLayout.applyRefreshColors()
            // Pulling only asks the view model to load. The spinner is switched off by the loading
            // observer, not here.
            refreshLayout.setOnRefreshListener { viewModel.showLoading() }
            cardsList.adapter = cardsAdapter
            emptyCardsPlaceholder.setOnButtonClickListener(viewModel::onAddCardClicked)
        }
    }

    private fun setupToolbar() {
        ui.toolbar.setupToolbar(enableArrowUp = true)
        ui.toolbar.setOnMenuItemClickListener(menuItemClickListener)
    }

    private fun observeViewModel() {
        observeViewLifecycleSafe(data = viewModel.cards, action = this::handleCards)
        observeViewLifecycle(data = viewModel.loading) { ui.refreshLayout.isRefreshing = it }
    }

    private fun handleCards(cards: List<BankCardUIModel>) {
        val isEmpty = cards.isEmpty()
        ui.emptyCardsPlaceholder.isVisible = isEmpty
        // An empty list shows the placeholder and hides the container. The adapter still receives
        // the empty list, so stale cards are cleared.
        ui.cardsContainer.isGone = isEmpty
        cardsAdapter.setItems(cards)
    }
}
