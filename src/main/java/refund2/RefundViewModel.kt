/*
 * Lets callers use RefundViewModel as another name for Step2RefundViewModel.
 */
package refund2

internal typealias RefundViewModel = Step2RefundViewModel
