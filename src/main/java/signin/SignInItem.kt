package signin

import androidx.annotation.DrawableRes

/**
 * One page of the profile's sign-in carousel: a picture, a title and a text.
 */
data class SignInItem(
    @DrawableRes val image: Int,
    val title: String,
    val text: String,
)
