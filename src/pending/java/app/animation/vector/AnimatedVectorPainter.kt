/*
 * Builds a Compose Painter for an AnimatedImageVector whose state follows atEnd. The public
 * extension supplies a default content lambda. The internal createPainter passes the image's
 * values and a builder lambda to VectorPainterKt.i. That lambda fills a fresh map, keyed by each
 * element of image.b(), before handing it to content along with a group.
 */
package app.animation.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import v.w_2
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainterKt

@Composable
fun AnimatedImageVector.createPainter(atEnd: Boolean): Painter {
    return app.animation.vector.createPainter(this, atEnd) { group, overrides -> VectorPainterKt.a(group, overrides) }
}

@Composable
internal fun createPainter(
    image: AnimatedImageVector,
    atEnd: Boolean,
    content: @Composable (VectorGroup, Map<String, VectorConfig>) -> Unit
): Painter {
    val painter = VectorPainterKt.i(
        image.a().e(),
        image.a().d(),
        image.a().l(),
        image.a().k(),
        image.a().g(),
        image.a().j(),
        image.a().i(),
        true,
        { _, _ ->
            val progress = TransitionKt.g(atEnd, image.a().g())
            val map: MutableMap<String, w_2> = mutableMapOf()
            for (vectorGroup in image.b()) {
                val transition = vectorGroup.a().c(progress, image.c())
                // If the key already has an entry, b is called on it with the new value; if the
                // key is absent or that call yields null, the new value is stored.
                map[vectorGroup.b()]?.b(transition) ?: kotlin.run {
                    map[vectorGroup.b()] = transition
                }
            }

            content(
                image.a().h(),
                map,
            )
        }
    )
    return painter
}
