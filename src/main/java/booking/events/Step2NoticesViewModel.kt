package booking.events

import app.fragment.BaseViewModel

/**
 * The second step's notices block: Step2Fragment keeps it in its own view model store
 * (Step2Component.noticesViewModel builds it) and hands it to the block's binder.
 */
internal class Step2NoticesViewModel : BaseViewModel()
