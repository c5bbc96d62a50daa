/*
 * Gives the store of outcome-wrapped railway states and seat actions its own type, delegating
 * every member to the wrapped store.
 */
package app.railway.epics

import app.seatmap.action2.SeatAction
import outcome.Outcome
import store.FavouriteSubscriptionStorage

class RailwayStateStore(store: FavouriteSubscriptionStorage<Outcome<RailwayState>, SeatAction>) :
    FavouriteSubscriptionStorage<Outcome<RailwayState>, SeatAction> by store
