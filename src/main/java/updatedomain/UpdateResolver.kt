package updatedomain

import io.reactivex.rxjava3.core.Observable
import updatemodel.UpdateState

/**
 * The update states of the app, from the store.
 */
interface UpdateResolver {
    fun updateStates(): Observable<UpdateState>
}
