package order.status.view

/**
 * The processing stage that a LoadingWrapperState carries: the stages of the payment and issuing
 * (activity.contract.LoadingState), with the title the processing view shows and the message that
 * is logged once for each change.
 */
typealias LoadingState = activity.contract.LoadingState
