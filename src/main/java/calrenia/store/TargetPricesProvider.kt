/*
 * Exposes, for each active target, the lowest and highest seat price per comfort level, computed
 * from that target's seat list.
 */
package calrenia.store

import app.booking2.SeatListProvider
import app.journey.ProductKey as ComfortLevel
import app.journey.PickingTarget
import app.drarevan.picking.FlowStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.Price

class TargetPricesProvider(
    private val pickFlow: FlowStore,
    private val seatProductsGateway: SeatListProvider,
) {

    /**
     * replay(1).refCount() shares one upstream subscription among subscribers and hands the latest
     * map to late ones.
     */
    val pricesFlow: Observable<Map<ComfortLevel, Pair<Price, Price>>> =
        pickFlow.activeTargetStream
            .flatMapSingle(this::calcPricesForTarget)
            .replay(1)
            .refCount()

    // Minimal and maximal price for each comfort level
    private fun calcPricesForTarget(target: PickingTarget): Single<Map<ComfortLevel, Pair<Price, Price>>> =
        seatProductsGateway.getSeats(target).map {
            val map: MutableMap<ComfortLevel, Pair<Price, Price>> = mutableMapOf()
            it.forEach { item ->
                val stored = map.getOrElse(item.comfortLevel) { item.price to item.price }.let { (min, max) ->
                    val current = item.price
                    // Prices compare by amount only, and a level's first item seeds both bounds;
                    // for example, amounts 5, 3, 8 give (5,5), then (3,5), then (3,8).
                    val newMinimal = current.takeIf { it.amount < min.amount }
                    val newMax = item.price.takeIf { it.amount > max.amount }
                    (newMinimal ?: min) to (newMax ?: max)
                }
                map[item.comfortLevel] = stored
            }

            map
        }

}
