/*
 * Builds a bordered card for one refund record: a parent checkbox with a title row and, when
 * passengers are shown, one child checkbox row per passenger. RecordCard picks the colours from
 * the parent check state and turns each PassengerState into a ChildElement through toChildElement.
 * toChildElement passes each passenger to getChildDescription, which chooses one of three
 * description builders, or none. Checkbox changes and link clicks are forwarded unchanged to the
 * caller's callbacks, so the card keeps no selection state of its own beyond the child list it
 * hands to RefundCheckboxGroup.
 */
package refund.ui.recordcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.refund.summary.RecordTitle as recordTitle
import app.common.text.asComposeString
import app.refund.state.PassengerState
import app.refund.state.RecordState
import ui.text.annotatedStringResource as linkAnnotatedString
import app.theme.AppTheme
import text.UiText
import app.compose.lambda.TriState as CheckboxState
import app.compose.lambda.isActive
import designsystem.Dimens
import components.ChildElement
import components.ParentElement
import components.RefundCheckboxGroup

/**
 * The border and background both switch on the same isActive() check, so an active parent state
 * uses the active pair of colours and any other state uses the inactive pair.
 */
@Composable
internal fun RecordCard(
    state: RecordState,
    onParentElementChanged: (CheckboxState) -> Unit,
    onChildElementChanged: (List<Boolean>) -> Unit,
    modifier: Modifier = Modifier,
    onPassDescriptionClick: (() -> Unit)? = null,
    onStandardDescriptionClick: (() -> Unit)? = null,
    childModifier: Modifier = Modifier,
) {
    val borderColor = if (state.checkedState.isActive()) {
        AppTheme.colors.borderActive
    } else {
        AppTheme.colors.borderInactive
    }

    val backgroundColor = if (state.checkedState.isActive()) {
        AppTheme.colors.backgroundActive
    } else {
        AppTheme.colors.backgroundInactive
    }
    // Card-payable passengers open the pass description, the rest the standard one
    val children = if (state.showPassengers) {
        state.passengers.map {
            toChildElement(it, if (it.isCardPayable()) onPassDescriptionClick else onStandardDescriptionClick)
        }.toMutableStateList()
    } else {
        // While passengers are hidden, an empty list is remembered, so the same instance is kept
        // across recompositions. When they are shown, a fresh list is mapped from state.passengers
        // on every recomposition.
        remember { mutableStateListOf<ChildElement>() }
    }

    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        border = BorderStroke(2.dp, borderColor),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
    ) {
        // The enabled flag comes from isSelectable, and child rows are shown only under the same
        // showPassengers flag that decides whether the list above is filled.
        RefundCheckboxGroup(
            parent = ParentElement(
                state = state.checkedState,
                title = state.direction,
            ),
            modifier = childModifier.padding(Dimens.groupPadding),
            enabled = state.isSelectable,
            showChildren = state.showPassengers,
            childElements = children,
            onChildElementChanged = { childrenStateList -> onChildElementChanged(childrenStateList) },
            onParentElementChanged = { parentsState -> onParentElementChanged(parentsState) },
            onParentClick = onStandardDescriptionClick,
            content = {
                recordTitle(
                    date = state.date,
                    iconRes = state.iconRes,
                    modifier = Modifier.padding(start = Dimens.titlePaddingStart, top = Dimens.titlePaddingTop),
                    isNeedChangesStyle = state.isSelectable,
                    needFareStyle = state.isFareClickable,
                    dotText = state.fare,
                    fareAssimilationText = state.fareDescription,
                    fareAssimilationTypeText = state.fareDescriptionLink,
                    dotTextClick = onPassDescriptionClick,
                    fareAssimilationTypeTextClick = onStandardDescriptionClick,
                )
            },
        )
    }
}

/**
 * Returns the description under a passenger row, or null when no branch applies, in which case the
 * ChildElement gets no description.
 */
@Composable
internal fun getChildDescription(
    state: PassengerState,
    onPassDescriptionClick: (() -> Unit)?,
): AnnotatedString? {
    // Branches are tried in order, so the third one is reached only when the passenger is disabled
    // but fare or fareDescriptionLink is null, the passenger is not card-payable, and age is
    // present. A passenger with null age who also fails the second branch gets null.
    return if (!state.isDisabledState && state.age != null) {
        getStandardDescription(
            state.age,
            state.childAge,
            state.rateInfo,
            state.fare,
            state.warning,
            onPassDescriptionClick,
        )
    } else if (state.isDisabledState && state.fare != null && state.fareDescriptionLink != null) {
        getDisabledPassDescription(state.fare, state.fareDescriptionLink, onPassDescriptionClick)
    } else if (!state.isCardPayable() && state.age != null) {
        getDisabledCardDescription(state.age, state.childAge)
    } else {
        null
    }
}

/**
 * Writes the age in secondary colour, followed by ", " and the child age when one is given, with
 * no link.
 */
@Composable
fun getDisabledCardDescription(
    age: UiText,
    childAge: UiText?,
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = AppTheme.colors.textSecondary,
            ),
        ) {
            append(age.asComposeString())
            if (childAge != null) {
                append(", ")
                append(childAge.asComposeString())
            }
        }
    }
}

@Composable
fun getDisabledPassDescription(
    fare: UiText,
    link: Int,
    onPassDescriptionClick: (() -> Unit)?,
): AnnotatedString {
    // The link text is built from the Int resource before buildAnnotatedString, with separate
    // colours for its link and plain parts.
    val fareLink = linkAnnotatedString(link, AppTheme.colors.textLink, AppTheme.colors.textSecondary)
    return buildAnnotatedString {
        // The whole link string sits inside one clickable annotation, so a tap anywhere on it
        // calls onPassDescriptionClick. When the callback is null, the tap does nothing.
        withLink(
            LinkAnnotation.Clickable(
                tag = "description",
                linkInteractionListener = {
                    onPassDescriptionClick?.invoke()
                },
            ),
        ) {
            append(fareLink)
        }
        // The fare is appended directly after the link text with no separator, in secondary
        // colour.
        withStyle(
            SpanStyle(
                color = AppTheme.colors.textSecondary,
            ),
        ) {
            append(fare.asComposeString())
        }
    }
}

/**
 * With age "A", childAge "C", rateInfo "R" and fare "F", the result is "A, C, R, " in secondary
 * colour followed by "F" as a link. Null optional parts drop out along with their separators.
 */
@Composable
fun getStandardDescription(
    age: UiText,
    childAge: UiText?,
    rateInfo: UiText?,
    fare: UiText?,
    warning: UiText?,
    onClick: (() -> Unit)?,
): AnnotatedString {
    return buildAnnotatedString {
        // A warning replaces the whole description
        if (warning != null) {
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.textSecondary,
                ),
            ) {
                append(warning.asComposeString())
            }
        } else {
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.textSecondary,
                ),
            ) {
                append(age.asComposeString())
                if (childAge != null) {
                    append(", ")
                    append(childAge.asComposeString())
                }
                if (rateInfo != null) {
                    append(", ")
                    append(rateInfo.asComposeString())
                }
                // The separator before the fare is added inside the secondary span, so only the
                // fare value itself takes the link style.
                if (fare != null) {
                    append(", ")
                }
            }

            if (fare != null) {
                val spanStyle = SpanStyle(AppTheme.colors.textLink)
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "description",
                        linkInteractionListener = {
                            onClick?.invoke()
                        },
                        styles = TextLinkStyles(spanStyle),
                    ),
                ) {
                    append(fare.asComposeString())
                }
            }
        }
    }
}

/**
 * Maps one passenger to a checkbox row. Its selected flag comes straight from the state, and the
 * row is enabled only when the passenger is card-payable.
 */
@Composable
private fun toChildElement(
    state: PassengerState,
    onClick: (() -> Unit)?,
): ChildElement {
    // A passenger with an accompanying child is titled "name + childName", for example "N + K".
    // Otherwise the name is used as is.
    val name = if (state.childName != null) {
        "${state.name} + ${state.childName}"
    } else {
        state.name
    }

    val description = getChildDescription(state, onClick)

    return ChildElement(
        title = name,
        isSelected = state.isSelected,
        enabled = state.isCardPayable(),
        description = description,
    )
}
