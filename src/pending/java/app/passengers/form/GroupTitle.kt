package app.passengers.form

import k20.UiText

internal class GroupTitle(
    val index: Int,
    val title: UiText
) : TravellerAction
