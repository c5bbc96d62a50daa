/*
 * Declares observeFlag, which maps a Boolean argument to an Observable of Boolean values.
 */
package brand

import io.reactivex.rxjava3.core.Observable

interface BrandFlagSource {
    fun observeFlag(isZenvinex: Boolean): Observable<Boolean>
}
