/*
 * Keeps one order component for as long as the view model lives and drops it when the view model
 * is cleared.
 */
package api

import androidx.lifecycle.ViewModel
import app.booking.orderdetails.OrderComponent
import app.booking.orderdetails.OrderDependencies
import app.booking.orderdetails.OrderViewModelArgs

public class ComponentViewModel(dep: OrderDependencies, args: OrderViewModelArgs) : ViewModel() {

    public var component: OrderComponent? = OrderComponent.create(dep, args)
        private set

    override fun onCleared() {
        super.onCleared()
        // After clearing, readers of component see null, so callers must handle a null component.
        component = null
    }
}
