package app.step2.ui

import app.fragment.BaseFragment
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The second step's loading content: the insurance packets' and the guarantee banner's shimmers
 * fill the two compose views until their blocks draw their own states.
 */
internal fun BaseFragment.bindViews(
    binding: () -> Step2FragmentBinding?,
) {
    val ui = binding() ?: return
    ui.firstComposeView.setContent(Step2Composables.fragmentContent2)
    ui.secondComposeView.setContent(Step2Composables.fragmentContent4)
}
