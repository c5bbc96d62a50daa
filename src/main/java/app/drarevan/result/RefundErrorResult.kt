/*
 * Singleton result without data; status keeps the null default.
 */
package app.drarevan.result

data object RefundErrorResult : OperationResult
