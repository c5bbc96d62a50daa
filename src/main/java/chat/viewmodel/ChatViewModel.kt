/*
 * Holds chat screen dependencies built from search screen dependencies for the view model's
 * lifetime.
 */
package chat.viewmodel

import androidx.lifecycle.ViewModel
import app.component8.ScreenComponent as ChatScreenDeps
import app.inject.SearchScreenDependencies

class ChatViewModel(
    deps: SearchScreenDependencies,
) : ViewModel() {

    var chatDeps: ChatScreenDeps? = ChatScreenDeps.create(deps)
        private set

    override fun onCleared() {
        super.onCleared()
        // After clearing, readers get null.
        chatDeps = null
    }
}
