package typewriter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import designsystem.Dimens

/**
 * Shows [texts] one after another. Each text is erased back to its first space
 * and the next one is typed from there on, followed by a cursor bar.
 */
@Composable
public fun TypewriterText(
    texts: Array<String>,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
    delays: TypewriterDelays = TypewriterDelays()
) {
    // Remembered without a key, so when a new texts array restarts the effect, the cycle resumes
    // from this index.
    var typingIndex by remember { mutableIntStateOf(0) }
    var textValue by remember { mutableStateOf(texts.firstOrNull() ?: "") }

    LaunchedEffect(texts) {
        if (texts.isEmpty()) return@LaunchedEffect

        // Erase the initially shown text before the cycle starts
        val startIndex = typingIndex % texts.size
        // The first text is shown in full, then erased down to its first space before the cycle
        // begins.
        val (startText, startRange) = computeWordAt(texts, startIndex)
        delay(delays.startDelay)
        for (i in startRange.reversed()) {
            textValue = startText.substring(0, i + 1)
            delay(delays.eraseCharDelay)
        }
        delay(delays.startDelay)
        // With a single text this wraps to 0, and that same text is retyped.
        var index = (startIndex + 1) % texts.size
        typingIndex = index

        // The modulo keeps index below texts.size, so this loops until the effect is cancelled.
        while (index < texts.size) {
            val (text, wordRange) = computeWordAt(texts, index)
            for (i in wordRange) {
                textValue = text.substring(0, i + 1)
                delay(delays.charDelay)
            }

            delay(delays.wordDelay)

            for (i in wordRange.reversed()) {
                textValue = text.substring(0, i + 1)
                delay(delays.eraseCharDelay)
            }

            // Go on with the next text
            index = (index + 1) % texts.size
            typingIndex = index

            delay(delays.startDelay)
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text
        Text(
            text = textValue,
            color = color,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = style
        )

        Spacer(
            modifier = Modifier.width(Dimens.spacing)
        )

        // Indicator
        TypingIndicator(
            dotSize = delays.dotSize.dp,
            textSize = style.fontSize.value,
            color = color,
            alpha = delays.dotAlpha
        )
    }
}

/**
 * Returns the text at [textIndex] of [texts] together with the range of its characters
 * from the first space (or from the start when there is none) to its end.
 */
private fun computeWordAt(
    texts: Array<String>,
    textIndex: Int
): Pair<String, IntRange> {
    val text = texts[textIndex]
    // With no space the range starts at 0, so all but the first character is erased. An empty text
    // gives an empty range and no steps.
    val firstSpaceIndex = text.indexOf(' ').let { if (it == -1) 0 else it }
    return text to IntRange(firstSpaceIndex, text.lastIndex)
}
