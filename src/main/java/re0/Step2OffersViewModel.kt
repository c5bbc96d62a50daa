package re0

import app.fragment.BaseViewModel

/**
 * The second step's offers block: Step2Fragment keeps it in its own view model store
 * (Step2Component.offersViewModel builds it) and hands it to the block's binder.
 */
internal class Step2OffersViewModel : BaseViewModel()
