/*
 * Callback contract with one no-argument method, called to signal completion.
 */
package app.whats_new.callbacks

interface OnCompleteListener {
    fun onComplete()
}
