package util

import ru.zenvinex.widget.WidgetWorker
import storage.StorageDeps

/**
 * The widget worker's component: fills the worker's injected fields from the application graph's
 * StorageDeps.
 */
interface WidgetComponent {

    fun inject(worker: WidgetWorker)

    companion object {
        fun create(deps: StorageDeps): WidgetComponent = DaggerWidgetComponent.create(deps)
    }
}
