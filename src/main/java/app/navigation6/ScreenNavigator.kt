/*
 * Cicerone navigator that turns open, close and close-all commands into activity starts, dialogs,
 * bottom sheets and fragment transactions in one container. For Open, the first presenter in
 * screenViewFactories that returns a presentation decides how the screen appears. Fragment and
 * bottom sheet transactions go on the back stack named with the screen key, and their ids are
 * recorded in screenIds. screenIds is the only state that close, close-all and back consult. A
 * back stack listener reconciles screenIds with the real stack after each change and enables the
 * back callback only while a tracked screen remains.
 */
package app.navigation6

import android.content.ActivityNotFoundException
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.logging.MessageLogger
import com.github.terrakok.cicerone.Screen as Direction
import routing.UploadCommand
import com.github.terrakok.cicerone.Navigator as UploaderNavigator
import service.ServiceProvider as ApplicationServiceProvider

/**
 * The default logger is looked up from the application context: the cast throws if the application
 * is not a ServiceProvider, and the non-null assertion throws if no MessageLogger is registered;
 * this class's logging calls go through it.
 */
class ScreenNavigator(
        private val activity: FragmentActivity,
        private val containerId: Int,
        private val screenViewFactories: Array<ScreenPresenter>,
        private val fragmentManager: FragmentManager = activity.supportFragmentManager,
        private val logger: MessageLogger = (activity.applicationContext as ApplicationServiceProvider)
                .getService(MessageLogger::class.java)!! as MessageLogger
): UploaderNavigator, MessageLogger by logger {

    /**
     * Commit ids of the fragment and bottom sheet transactions this navigator put on the back
     * stack, oldest first.
     */
    private val screenIds: MutableList<Int> = mutableListOf()

    private fun popBackStackToScreen(callback: OnBackPressedCallback) {
        // With nothing tracked, back presses must fall through to other handlers.
        if (screenIds.isEmpty()) {
            callback.isEnabled = false
            return
        }
        // Текущие id в стеке
        val currentStackIds = fragmentManager.backStackEntries.map { it.id }.toList()
        // Ищем последний из наших id, который ещё есть в стеке
        val entryIndex = screenIds.indexOfLast { it in currentStackIds }
        // Если ничего не нашли - все наши экраны уже сняты со стека, зачищаем список
        if (entryIndex == -1) {
            screenIds.clear()
            callback.isEnabled = false
            // Больше и не о чем задумываться, валим из колбека
            return
        }
        // The newest tracked screen is still on the stack, so nothing is trimmed and back stays
        // handled here.
        if (entryIndex == screenIds.lastIndex) {
            callback.isEnabled = true
            return
        }
        if (entryIndex >= screenIds.lastIndex) {
            check(false) { "Невозможное состояние: удаляемая транзакция находится вне стека" }
        }
        // Удаляем id, стоявшие после найденного
        screenIds.subList(entryIndex + 1, screenIds.size).clear()
        // Example: screenIds [3, 5, 8] with stack ids [3, 5] gives entryIndex 1, so 8 is dropped,
        // [3, 5] remains and the callback is enabled.
        callback.isEnabled = screenIds.isNotEmpty()
    }

    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Pops the newest tracked screen; when none is tracked, disabling the callback hands
            // later presses to other handlers.
            if (popBackStackToKey(null)) return
            isEnabled = false
            logw("Локальная копия стека пуста. Бэкхендлер отключен во избежание блокироваки навигации назад")
        }
    }

    init {
        // Fires after each back stack change, whether this class or other code caused it, so ids
        // the stack has lost are dropped from screenIds.
        fragmentManager.addOnBackStackChangedListener { popBackStackToScreen(backCallback) }
        // Registered with the activity as lifecycle owner; it starts disabled and is enabled only
        // by the listener once a tracked screen is on the stack.
        activity.onBackPressedDispatcher.addCallback(activity, backCallback)
    }

    private fun dispatchCommand(command: UploadCommand) {
        logMessage("Обработка команды: $command")
        when (command) {
            is NavigationRouter.Open -> showScreen(command)

            is NavigationRouter.Close -> closeScreen(command)

            is NavigationRouter.CloseAll -> popLastScreen()

            else -> {
                // Unknown commands are skipped with a warning rather than thrown.
                logw("Получена неподдерживаемая команда: $command")
            }
        }
    }

    private fun closeScreen(command: NavigationRouter.Close) {
        // A key with no tracked back stack entry is only logged, not treated as an error.
        val success = popBackStackToKey(command.screenKey)
        if (success) {
            return
        }
        logMessage("Невозможно закрыть экран ${command.screenKey}")
    }

    private fun popLastScreen() {
        // Targets the oldest tracked entry and forgets every tracked id; with none tracked it
        // returns without touching the stack.
        val id: Int = screenIds.firstOrNull() ?: return
        screenIds.clear()
        fragmentManager.popBackStack(id, 1)
    }

    private fun findScreenView(screen: Direction): ScreenPresenter.ScreenPresentation? {
        // Array order is priority: the first non-null presentation wins, and later presenters are
        // not asked.
        for (factory in screenViewFactories) {
            val presentation = factory.present(screen)
            if (presentation != null) {
                return presentation
            }
        }
        return null
    }

    private fun showScreen(command: NavigationRouter.Open) {
        val screen: Direction = command.screen
        val screenView = findScreenView(screen)
        if (screenView == null) {
            logw("Невозможно создать экран: $screen")
            return
        }
        // Activity and dialog screens are never added to screenIds, so back and close do not pop
        // them through this class.
        when (screenView) {
            is ScreenPresenter.ActivityView -> {
                startActivityScreen(screenView, screen)
            }
            is ScreenPresenter.FragmentPresentation -> {
                replaceScreen(screenView, screen)
            }
            is ScreenPresenter.BottomSheetPresentation -> {
                showFragmentScreen(screenView, screen)
            }
            is ScreenPresenter.DialogPresentation -> {
                showDialogScreen(screenView)
            }
        }
    }

    /**
     * A null key targets the newest tracked screen. Otherwise the first back stack entry named
     * with the key is used. Example: with screenIds [3, 5, 8] and a key whose entry has id 5, id 5
     * is passed on and [3] remains.
     */
    private fun popBackStackToKey(screenKey: String?): Boolean {
        val entryIndex: Int
        if (screenKey != null) {
            // id записи стека с этим ключом
            val currentStackIds = fragmentManager.backStackEntries
                    .firstOrNull { it.name == screenKey }
                    ?.id
            // With no entry of that name the id is null, which a list of Ints never contains, so
            // the index is -1; an entry not committed by this navigator also gives -1.
            entryIndex =  screenIds.indexOf(currentStackIds)
            if (entryIndex == -1) {
                logMessage("Экран с ключём $screenKey отсутствует в стеке")
                return false
            }
        } else {
            entryIndex = screenIds.lastIndex
            if (entryIndex == -1) {
                logMessage("Стек пуст")
                return false
            }
        }
        // A live view over the tail of screenIds, so clearing it after the pop removes the popped
        // id and all newer ones from the list itself.
        val currentStackToDelete = screenIds.subList(entryIndex, screenIds.size)
        val idToPop = currentStackToDelete.first()
        val randomPop = 1
        // The pop is applied asynchronously, but screenIds is trimmed right away, so a second back
        // press before it completes already targets the next older screen.
        fragmentManager.popBackStack(idToPop, randomPop)
        currentStackToDelete.clear()
        return true
    }

    private fun startActivityScreen(
            activityView: ScreenPresenter.ActivityView, screen: Direction
    ) {
        try {
            // Starting an activity leaves screenIds untouched, and a missing handler for the
            // intent is logged here instead of escaping.
            activity.startActivity(activityView.intent, activityView.startActivityOptions)
        } catch (e: ActivityNotFoundException) {
            logw("Невозможно открыть Activity с intent: ${activityView.intent}")
        }
    }

    private fun showDialogScreen(
            screenView: ScreenPresenter.DialogPresentation
    ) {
        // The dialog is shown directly, outside any fragment transaction.
        screenView.dialog.show()
    }

    private fun showFragmentScreen(
            screenView: ScreenPresenter.BottomSheetPresentation, screen: Direction
    ) {
        val transaction = fragmentManager.beginTransaction()
        // The entry is named with the screen key so that popBackStackToKey can find it by name.
        transaction.addToBackStack(screen.screenKey)
        val id = screenView.bottomSheet.show(transaction, screen.screenKey)
        // An id of -1 is not recorded, so back and close ignore such an entry.
        if (id != -1) {
            screenIds.add(id)
        }
    }

    private fun replaceScreen(
            screenView: ScreenPresenter.FragmentPresentation, screen: Direction
    ) {
        val fragment = screenView.fragment
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        // Replace removes the fragments currently in the container; add places the new fragment on
        // top and keeps the previous one attached underneath.
        if (screenView.swap) {
            transaction.replace(containerId, fragment, screen.screenKey)
        } else {
            transaction.add(containerId, fragment, screen.screenKey)
        }
        transaction.addToBackStack(screen.screenKey)
        // commit schedules the transaction and returns its back stack id, which the listener later
        // compares against entry ids.
        val id = transaction.commit()
        if (id != -1) {
            screenIds.add(id)
        }
    }

    override fun applyCommands(commands: Array<out UploadCommand>) {
        // Running pending transactions first makes earlier commits, and the listener's trimming of
        // screenIds, take effect before these commands read them.
        fragmentManager.executePendingTransactions()
        commands.forEach {
            // A RuntimeException from one command is logged, and the remaining commands still run.
            try {
                dispatchCommand(it)
            } catch (e: RuntimeException) {
                logException("Ошибка при обработке команды $it", e)
            }
        }
    }

}
