/*
 * Loads an AnimatedImageVector from an XML resource. The composable reads resources and theme from
 * the current context and remembers the result for each resId, while loadVector opens the XML,
 * passes it through vector.b and builds the image from it and its attribute set.
 */
package app.animation.vector

import android.content.res.Resources
import android.util.Xml
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.animation.graphics.res
import androidx.compose.animation.graphics.vector

@Composable
internal fun AnimatedImageVector.a_3.animatedVectorResource(resId: Int): AnimatedImageVector {
    val context = LocalContext.current
    val res = context.resources
    val theme = context.theme
    // Keyed only on resId, so a changed theme alone does not reload.
    return remember(resId) { loadVector(theme, res, resId) }
}

@Throws(XmlPullParserException::class, IOException::class)
fun loadVector(theme: Resources.Theme?, res: Resources, resId: Int): AnimatedImageVector {

    val xmlPullParser = res.getXml(resId)
        .let(vector::b)

    return res.a(
        xmlPullParser,
        res,
        theme,
        Xml.asAttributeSet(xmlPullParser)
    )
}
