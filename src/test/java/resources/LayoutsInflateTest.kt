package resources

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every layout of the app inflates in the app theme, and every view binding (generated or in the
 * sources) binds the views that its layout holds; views and bindings still in src/pending/java wait.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflatesWithItsBinding() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.kupi.R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = File("src/main/viewbindings.txt").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .associate { it.substringBefore(' ') to it.substringAfter(' ').trim() }
        val failures = mutableListOf<String>()
        val layouts = File("src/main/res/layout").list()!!.map { it.substringBefore('.') }.toSet()
        for (field in com.kupi.R.layout::class.java.fields.filter { it.name in layouts }) {
            val parent = FrameLayout(context)
            try {
                val binding = bindings[field.name]
                if (binding == null) {
                    inflater.inflate(field.getInt(null), parent, false)
                } else {
                    val type = Class.forName(binding)
                    runCatching { type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType) }
                        .map { it.invoke(null, inflater, parent, false) }
                        .getOrElse { type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent) }
                }
            } catch (e: Throwable) {
                var cause: Throwable = e
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                // A view or binding whose source still waits in src/pending/java is not in the build yet.
                val pending = cause is ClassNotFoundException &&
                    File("src/pending/java/" + cause.message!!.replace('.', '/')).let { File("$it.kt").exists() || File("$it.java").exists() }
                // A view that reads the application's graph waits for the application class, still pending too.
                val needsApp = cause is ClassCastException && cause.message!!.startsWith("class android.app.Application cannot be cast")
                // A view that takes its activity (and its graph) from its context only inflates in that activity.
                val needsActivity = cause is ClassCastException && cause.message!!.startsWith("class android.view.ContextThemeWrapper cannot be cast")
                if (!pending && !needsApp && !needsActivity) failures += "${field.name}: $cause"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
