package ui.material

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import s0.e_2
import androidx.compose.material3.Strings_androidKt
import androidx.compose.material3.Strings
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.R.string

/* Snackbar content: a filled icon described by a string resource. */
object SnackbarComposables {
    /**
     * Stored as a value, so every caller shares this one lambda instance.
     */
    val snackbarContent: @Composable () -> Unit = {
        val vector: ImageVector = e_2.a(Icons.a_3)
        Icon(
            imageVector = vector,
            contentDescription = Strings_androidKt.a(Strings(string.j)),
        )
    }
}
