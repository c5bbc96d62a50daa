package app.guarantee2

import app.fragment.BaseViewModel

/**
 * The second step's services block: Step2Fragment keeps it in the activity's view model store
 * (Step2Component.servicesViewModel builds it) and hands it to the block's binder.
 */
internal class Step2ServicesViewModel : BaseViewModel()
