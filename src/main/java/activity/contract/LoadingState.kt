package activity.contract

import app.mainflow.R
import text.UiText

/**
 * The stages of an order's processing after the payment is sent, in the order they follow each
 * other: the payment is in progress, then it takes long, then it is completed and the order is
 * being issued, then the issuing takes long. [title] is what the processing card shows and
 * [message] what is logged for the stage; they are the same text, so a stage is logged once.
 */
enum class LoadingState(val title: UiText, val message: UiText) {
    PAYMENT_IN_PROGRESS(R.string.payment_loading_in_progress),
    PAYMENT_IN_PROGRESS_LONG(R.string.payment_loading_in_progress_long),
    PAYMENT_COMPLETED(R.string.payment_loading_completed),
    PAYMENT_COMPLETED_LONG(R.string.payment_loading_completed_long),
    ;

    constructor(text: Int) : this(UiText.fromRes(text), UiText.fromRes(text))
}
