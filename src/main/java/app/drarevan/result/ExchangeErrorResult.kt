/*
 * Stateless result singleton without fields; its status keeps the default null.
 */
package app.drarevan.result

data object ExchangeErrorResult : OperationResult
