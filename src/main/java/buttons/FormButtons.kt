package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ui.button.ButtonDefaultPrimaryLarge
import ui.button.ButtonDefaultPromoLarge

/**
 * The search form's call to action where the form is the screen's main content (the main screen):
 * the design system's promo button.
 */
@Composable
fun AccentButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ButtonDefaultPromoLarge(text = text, modifier = modifier, onClick = onClick)

/**
 * The search form's call to action on the form opened over another screen: the primary button.
 */
@Composable
fun PrimaryButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ButtonDefaultPrimaryLarge(text = text, modifier = modifier, onClick = onClick)
