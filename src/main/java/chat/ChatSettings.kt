package chat

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.getChatSettings();
 * no code in the app reads a member of it.
 */
class ChatSettings @Inject constructor()
