/*
 * Defines the closed set of events the refund flow reacts to, from screen lifecycle and request
 * triggers to clicks and field edits. Nested sealed interfaces group events by the section that
 * raises them, so a handler can match first on the group and then exhaustively on its members.
 * Sealed subtypes may also be declared elsewhere in this package and module, as the cancel-click
 * event is. Every leaf except the screen events overrides toString to give a fixed label, and
 * events with parameters embed their values in that label.
 */
package app.refund2

import app.compose.lambda.TriState
import app.refund.state.Direction
import refund.CancellationKind
import refund.RefundReason
import refund.RefundScope
import refund.TransportType
import refund.analytics.RefundAnalyticsScreen

sealed interface RefundEvent {
    data object ExpireErrorEvent : RefundEvent {
        override fun toString(): String {
            return "OnExpireErrorEvent"
        }
    }

    /**
     * Carries the analytics screen the lifecycle event refers to. The five subclasses are plain
     * classes, not data classes, so two instances with the same screen are not equal, and they
     * print with the default class name and hash rather than a custom label.
     */
    sealed class ScreenEvent(val screen: RefundAnalyticsScreen) : RefundEvent {
        class OpenScreenEvent(screen: RefundAnalyticsScreen) : ScreenEvent(screen)
        class CloseScreenEvent(screen: RefundAnalyticsScreen) : ScreenEvent(screen)
        class BackScreenEvent(screen: RefundAnalyticsScreen) : ScreenEvent(screen)
        class RefreshScreenEvent(screen: RefundAnalyticsScreen) : ScreenEvent(screen)
        class ResetScreenEvent(screen: RefundAnalyticsScreen) : ScreenEvent(screen)
    }

    /**
     * This and the two request events below carry no payload; as data objects, each is a single
     * instance, so every use refers to the same object and compares equal.
     */
    data object CheckRefundDataEvent : RefundEvent {
        override fun toString(): String {
            return "CheckRefundData"
        }
    }

    data object AutoRefundRequestEvent : RefundEvent {
        override fun toString(): String {
            return "SendAutoRefundRequest"
        }
    }

    data object CreateTicketRequestEvent : RefundEvent {
        override fun toString(): String {
            return "CreateTicketRequest"
        }
    }

    sealed interface DescriptionEvent : RefundEvent {
        /**
         * Sent with the full edited text; the label embeds that text verbatim, so whatever was
         * typed appears wherever the event is printed.
         */
        data class DescriptionChanged(val description: String) : DescriptionEvent {
            override fun toString(): String {
                return "OnDescriptionChanged(description=$description)"
            }
        }

        /**
         * Its label OnNextClick is shared with the ticket and ticket-count next-click events, so
         * printed labels alone do not tell the three apart; matching on the type does.
         */
        data object DescriptionNextClick : DescriptionEvent {
            override fun toString(): String {
                return "OnNextClick"
            }
        }

        data object RzdLinkClick : DescriptionEvent {
            override fun toString(): String {
                return "OnRzdLinkClick"
            }
        }
    }

    sealed interface ReasonCategoryEvent : RefundEvent {
        /**
         * Carries the chosen cancellation kind; as a data class, two selections of the same kind
         * compare equal.
         */
        data class CategorySelect(val selectedCategory: CancellationKind) :
            ReasonCategoryEvent {
            override fun toString(): String {
                return "OnSelectCategory(selectedCategory=$selectedCategory)"
            }
        }

        /**
         * The reason is nullable, so a click may carry no reason; the label then reads
         * reason=null.
         */
        data class ReasonClick(val reason: RefundReason?) : ReasonCategoryEvent {
            override fun toString(): String {
                return "OnReasonClick(reason=$reason)"
            }
        }
    }

    /**
     * Groups the confirmation section's switch and link events; the switch event is the only one
     * that carries data.
     */
    sealed interface ConfirmationEvent : RefundEvent {
        data class ConfirmationSwitchRowChanged(val switchOn: Boolean) :
            ConfirmationEvent {
            override fun toString(): String {
                return "OnConfirmationSwitchRowChanged(switchOn=$switchOn)"
            }
        }

        data object RefundDocumentsLinkClick : ConfirmationEvent {
            override fun toString(): String {
                return "OnRefundDocumentsLinkClick"
            }
        }

        data object VoluntaryClick : ConfirmationEvent {
            override fun toString(): String {
                return "OnVoluntaryClick"
            }
        }

        data object SupportClick : ConfirmationEvent {
            override fun toString(): String {
                return "OnSupportClick"
            }
        }
    }

    sealed interface CancelSeatsEvent : RefundEvent {
        data class SeatsSwitchRowChanged(val isSelected: Boolean) :
            CancelSeatsEvent {
            override fun toString(): String {
                return "OnCancelSeatsSwitchRowChangedEvent(isSelected=$isSelected)"
            }
        }

        /**
         * The chosen seat option appears in the label through its own toString.
         */
        data class SelectCancelSeatsVariant(val selectedVariant: CancelSeatOption) :
            CancelSeatsEvent {
            override fun toString(): String {
                return "OnSelectCancelSeatsVariant(selectedVariant=$selectedVariant)"
            }
        }
    }

    sealed interface TicketEvent : RefundEvent {
        data object RzdFareClick : TicketEvent {
            override fun toString(): String {
                return "OnRzdFareClick"
            }
        }

        data object TicketNextClick : TicketEvent {
            override fun toString(): String {
                return "OnNextClick"
            }
        }

        /**
         * The card is addressed by the pair of id and direction, and parentsState carries the
         * tri-state value of the card's parent control.
         */
        data class CardParentChanged(
            val id: Int,
            val type: Direction,
            val parentsState: TriState
        ) : TicketEvent {
            override fun toString(): String {
                return "OnCardParentChanged(id=$id, type=$type, parentsState=$parentsState)"
            }
        }

        /**
         * Carries one tri-state value for the all-tickets control rather than per-card states.
         */
        data class AllTicketClicked(val state: TriState) : TicketEvent {
            override fun toString(): String {
                return "OnAllTicketClicked(state=$state)"
            }
        }

        /**
         * Carries one Boolean per child entry of the card named by id and direction; as a data
         * class, two events are equal only when their lists hold the same values in the same
         * order.
         */
        data class CardChildChanged(
            val id: Int,
            val type: Direction,
            val childrenStateList: List<Boolean>
        ) : TicketEvent {
            override fun toString(): String {
                return "OnCardChildChanged(id=$id, type=$type, childrenStateList=$childrenStateList)"
            }
        }

        /**
         * Names the transport type whose fare description was requested, and prints it in the
         * label.
         */
        data class FareDescriptionClick(val type: TransportType) : TicketEvent {
            override fun toString(): String {
                return "OnFareDescriptionClick(type=$type)"
            }
        }
    }

    sealed interface TicketCountEvent : RefundEvent {
        data object CountNextClick : TicketCountEvent {
            override fun toString(): String {
                return "OnNextClick"
            }
        }

        /**
         * The selected count is a refund scope value rather than a number.
         */
        data class SelectTicketCount(val selectedCount: RefundScope) : TicketCountEvent {
            override fun toString(): String {
                return "OnSelectTicketCount(selectedCount=$selectedCount)"
            }
        }

        /**
         * As with the description event, the label embeds the comment text verbatim.
         */
        data class TicketCountCommentChanged(val comment: String) : TicketCountEvent {
            override fun toString(): String {
                return "OnTicketCountCommentChanged(comment=$comment)"
            }
        }
    }

    /**
     * Groups the three footer buttons; none carries data, so each is a singleton.
     */
    sealed interface FooterClickEvent : RefundEvent {
        data object RetryClick : FooterClickEvent {
            override fun toString(): String {
                return "OnRetryClick"
            }
        }

        data object ChatClick : FooterClickEvent {
            override fun toString(): String {
                return "OnChatClick"
            }
        }

        data object SubmitClick : FooterClickEvent {
            override fun toString(): String {
                return "OnSubmitClick"
            }
        }
    }

    /**
     * These last four sit directly under the root interface, so no group match covers them and
     * only a match over the whole hierarchy does.
     */
    data object CloseButtonClick : RefundEvent {
        override fun toString(): String {
            return "OnCloseButtonClick"
        }
    }

    data object CompelledLinkClick : RefundEvent {
        override fun toString(): String {
            return "OnCompelledLinkClick"
        }
    }

    /**
     * Kept outside the footer group, so matching on the footer group does not catch it even though
     * the footer also has a submit click.
     */
    data object LoadingSubmitClick : RefundEvent {
        override fun toString(): String {
            return "OnLoadingSubmitClick"
        }
    }

    data object RuleLinkClick : RefundEvent {
        override fun toString(): String {
            return "OnRuleLinkClick"
        }
    }
}
