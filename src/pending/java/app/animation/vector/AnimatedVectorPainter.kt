package app.animation.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import t.o1_2
import v.a_2
import v.w_2
import x1.p_2
import x1.q_2
import x1.u_2

@Composable
fun a_2.createPainter(atEnd: Boolean): Painter {
    return app.animation.vector.createPainter(this, atEnd) { group, overrides -> u_2.a(group, overrides) }
}

@Composable
internal fun createPainter(
    image: a_2,
    atEnd: Boolean,
    content: @Composable (q_2, Map<String, p_2>) -> Unit
): Painter {
    val painter = u_2.i(
        image.a().e(),
        image.a().d(),
        image.a().l(),
        image.a().k(),
        image.a().g(),
        image.a().j(),
        image.a().i(),
        true,
        { _, _ ->
            val progress = o1_2.g(atEnd, image.a().g())
            val map: MutableMap<String, w_2> = mutableMapOf()
            // The progress is computed once and shared by every group.
            for (vectorGroup in image.b()) {
                val transition = vectorGroup.a().c(progress, image.c())
                // When several groups share a name, the first transition is stored and later ones
                // are passed to its b instead of replacing it.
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
