/*
 * Holds composable content lambdas for the step-two screen: two shimmer placeholders, each
 * available bare and wrapped in KpbTheme.
 */
package app.step2.ui

import androidx.compose.runtime.Composable
import app.guarantee2.GuaranteeBannerShimmerBlock as showGuaranteeShimmerBlock
import app.theme.KpbTheme
import insurance.ShimmersBlock

object Step2Composables {
    val fragmentContent1: @Composable () -> Unit = @Composable {
        ShimmersBlock()
    }
    val fragmentContent2: @Composable () -> Unit = @Composable {
        // Same shimmer as fragmentContent1, rendered inside KpbTheme so it picks up the app theme.
        KpbTheme {
            fragmentContent1()
        }
    }
    val fragmentContent3: @Composable () -> Unit = @Composable {
        showGuaranteeShimmerBlock()
    }
    val fragmentContent4: @Composable () -> Unit = @Composable {
        KpbTheme {
            fragmentContent3()
        }
    }
}
