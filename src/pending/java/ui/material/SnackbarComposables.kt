package ui.material

import androidx.compose.runtime.Composable
import app.state.a_2
import s0.e_2
import w0.a0_2
import w0.z_2
import x1.d_2

/* Snackbar content: a filled icon described by a string resource. */
object SnackbarComposables {
    /**
     * Stored as a value, so every caller shares this one lambda instance.
     */
    val snackbarContent: @Composable () -> Unit = {
        val vector: d_2 = e_2.a(a_2.a_3)
        Icon(
            imageVector = vector,
            contentDescription = a0_2.a(z_2(r1_2.j)),
        )
    }
}
