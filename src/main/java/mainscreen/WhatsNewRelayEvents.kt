package mainscreen

/* What the main screen's view model passes through its own "What's new" relay. */

/** The user opened the "What's new" sheet. */
internal data object WhatsNewOpened

/** The "What's new" banner is to be hidden and its state stored as shown. */
internal data object WhatsNewDismissed
