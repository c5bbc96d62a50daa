/*
 * Declares one callback that receives a suggestion result, which may be null.
 */
package app.inject.search

import suggest.SuggestItem

interface ResultCallback {

    fun onResult(result: SuggestItem?)

}
