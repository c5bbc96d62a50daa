/*
 * Contract for delivering a result object tagged with its request id.
 */
package app.component7

interface ResultCallback {

  fun onResult(requestId: String, result: Any): Unit

}
