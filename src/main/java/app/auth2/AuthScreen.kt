/*
 * Lays out two full-width primary buttons stacked at the top of a column. Each button forwards a
 * fixed AuthEvent to the caller's onTriggerEvent, so the screen keeps no state and leaves all
 * sign-up and sign-in handling to whoever supplies the callback.
 */
package app.auth2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.auth.presentation.AuthEvent
import designsystem.Spacing
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium

@Composable
fun AuthScreen(onTriggerEvent: (AuthEvent) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button labelled SingUp goes through submitLogin, which emits AuthEvent.SignUp with
        // hard-coded credentials.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString("SingUp"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.verticalGap),
            onClick = { submitLogin(onTriggerEvent) }
        )
        // The button labelled SingIn goes through onSignUpClick, which emits the argument-less
        // AuthEvent.SignIn.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString("SingIn"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.verticalGap),
            onClick = { onSignUpClick(onTriggerEvent) }
        )
    }
}


private fun submitLogin(onTriggerEvent: (AuthEvent) -> Unit) {
    onTriggerEvent(AuthEvent.SignUp("test.user+6@mail.example", "PASSWORD_PLACEHOLDER"))
}

private fun onSignUpClick(onTriggerEvent: (AuthEvent) -> Unit) {
    onTriggerEvent(AuthEvent.SignIn)
}
