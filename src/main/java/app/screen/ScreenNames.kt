package app.screen

/*
 * The screen a search form is opened from, as the form's fragment names it.
 */

typealias SearchFormSourceType = Screen
