package re0

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.ProductCart
import app.fragment.BaseViewModel
import booking.core.CartRepository
import currency.CurrencyTool
import data.state.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.ofType
import ru.zenvinex.core.main.model.Price

/**
 * The second step's offers block: Step2Fragment keeps it in its own view model store
 * (Step2Component.offersViewModel builds it) and hands it to the block's binder. It sums the
 * prices of the offers chosen into the cart; null while the cart holds none.
 */
internal class Step2OffersViewModel(
    cartRepository: CartRepository,
    val currencyTool: CurrencyTool,
) : BaseViewModel() {

    private val mutableSelectedPrice = MutableLiveData<Price?>(null)
    val selectedPrice: LiveData<Price?> = mutableSelectedPrice

    init {
        add(cartRepository.cartItemsFlow()
            .ofType<Result.Success<ProductCart>>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { success ->
                val items = (success.data as ProductCart).activeItems
                mutableSelectedPrice.value = items.firstOrNull()?.price?.currency?.let { currency ->
                    Price(items.sumOf { it.price.amount }, currency)
                }
            })
    }
}
