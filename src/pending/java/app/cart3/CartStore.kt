package app.cart3

import app.cart.OrderTokenCart
import data.state.Result
import delegates.NotNullDelegates
import delegates.PropertyDelegate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.AncOrderToken

internal class CartStore {

    private val cartIdDelegate: PropertyDelegate<Any?, AncOrderToken> = NotNullDelegates.notNull()
    private var cartId by cartIdDelegate

    // Every stored cart is a copy, so callers can't change the stored state
    private var currentStatus: Result<OrderTokenCart> = Result.Empty
        set(value) {
            field = value.map(OrderTokenCart::clone)
        }
    private val refreshSubject = PublishSubject.create<Unit>()
    private val statusStream: Observable<Result<OrderTokenCart>> = refreshSubject
        .observeOn(Schedulers.computation())
        .map { getStatus() }
        .startWith(Observable.fromCallable<Result<OrderTokenCart>> {
            getStatus()
        })

    @Synchronized
    fun initialize(id: AncOrderToken) {
        cartId = id
        // Switching to another id drops the previous order's cart.
        emit(Result.Empty)
    }

    @Synchronized
    fun replaceCart(cart: OrderTokenCart) {
        checkCartId(cart.id)

        emit(Result.Success(cart))
    }

    @Synchronized
    fun removeCart(id: AncOrderToken) {
        checkCartId(id)

        emit(Result.Idle)
    }

    @Synchronized
    fun updateCart(cart: OrderTokenCart) {
        checkCartId(cart.id)

        // Fails when no cart is held, for example before replaceCart or after removeCart.
        val prevCart = currentStatus.value
            ?: error("Невозможно обновить корзину: корзина для $cartId не загружена")
        // A repeated update with the same generation is ignored, so a duplicate delivery never
        // fails the check below.
        if (prevCart.generation.sameValue(cart.generation)) return

        // Only the generation directly following the stored one is accepted
        check(prevCart.generation.next().sameValue(cart.generation)) {
            """Корзина была ранее изменена:
                | ожидается ${prevCart.generation.next().describe()}, 
                | указано ${cart.generation.describe()}
            """.trimMargin()
        }

        emit(Result.Success(cart))
    }

    @Synchronized
    fun getStatus(): Result<OrderTokenCart> {
        // Returns a copy, so callers can't change the stored cart.
        return currentStatus.map { it.clone() }
    }

    fun getStatusStream(): Observable<Result<OrderTokenCart>> = statusStream

    private fun checkCartId(newCartId: AncOrderToken) {
        check(cartId == newCartId) {
            """Невозможно изменить корзину для другого заказа:
                    | ожидается $cartId,
                    | пришел $newCartId
                """.trimMargin()
        }
    }

    private fun emit(cartStatus: Result<OrderTokenCart>) {
        currentStatus = cartStatus.map(OrderTokenCart::clone)
        // The signal is sent only after the state is stored, so listeners calling getStatus see
        // the new cart.
        refreshSubject.onNext(Unit)
    }

}
