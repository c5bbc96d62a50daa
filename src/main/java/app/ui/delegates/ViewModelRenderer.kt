/*
 * Contract for anything that draws a given view-model state.
 */
package app.ui.delegates

interface ViewModelRenderer<in VM : Any> {

    fun render(viewModel: VM)
}
