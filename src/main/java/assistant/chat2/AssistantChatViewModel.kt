/*
 * A ViewModel for an assistant chat screen that keeps one AssistantChatUiState in a
 * MutableStateFlow and exposes it read-only. In init it starts collecting chatRepository.chats,
 * turning each chat's state and messages into a ChatState with per-day header rows, and then opens
 * the chat. UI events come in through onEvent, which edits the input text, sends it, reconnects,
 * opens a search form from a ticket link, or closes the chat and navigates back. Each background
 * call has its own exception handler that records the failure, and the connect and reconnect
 * handlers skip ChatStopException.
 */
package assistant.chat2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.Chat
import app.chat3.AssistantChatUiState
import app.chat3.ChatMessage
import app.chat3.ChatState
import app.chat3.ChatState.ErrorState.ErrorType
import app.chat3.MessageContent
import kotlinx.collections.immutable.toImmutableList
import app.locale.codes.CurrencyCode
import currency.CurrencyTool
import app.errors.UserCancelledException as ChatStopException
import app.logging.ExceptionLogger
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import app.search.mapping2.CarrierInfoMapper
import app.search.mapping2.DateFormatter
import app.search.mapping2.TripCardMapper
import app.search.mapping2.VariantSummaryFactory
import app.search.mapping2.DateTimeConverter.toJodaDateTime
import app.config5.AppConfigRepo
import app.chat2.ChatSource
import text.UiText
import pdf.ext.CurrentUser
import app.time.Locale
import app.time.TimeZones
import app.time.ZonedDays
import assistant.chat.CloseChatUseCase
import assistant.chat.OpenChatUseCase
import assistant.chat.ReconnectChatUseCase
import assistant.chat.SendMessageUseCase
import assistant.resources.TextColor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import rail.routing.TransportType
import ru.zenvinex.core.main.model.Price
import app.search.model4.SearchVariantGroupItem

class AssistantChatViewModel(
    private val closeChatUseCase: CloseChatUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val chatRepository: ChatSource,
    private val currencyTool: CurrencyTool,
    private val tripUiDataMapper: TripCardMapper,
    private val appConfigurationRepo: AppConfigRepo,
    private val logoUiDataMapper: CarrierInfoMapper,
    private val baggageUiDataMapper: VariantSummaryFactory,
    private val openChatUseCase: OpenChatUseCase,
    private val reconnectChatUseCase: ReconnectChatUseCase,
    private val router: AppNavigator,
    private val logger: ExceptionLogger,
    private val getLocalizationUseCase: LocaleSettingSupplier,
) : ViewModel() {

    /**
     * All writes go through update with copy, so the collector's state changes and the input-text
     * edits replace only their own field and do not overwrite each other.
     */
    private val stateFlow = MutableStateFlow(AssistantChatUiState())
    /**
     * Holds the latest close-and-navigate job so a repeated back press cancels the earlier attempt
     * before starting a new one.
     */
    private var backJob: Job? = null

    init {
        viewModelScope.launch {
            // A null chat becomes ChatState.Idle; otherwise the chat is mapped with mapChat, and
            // inputText is kept.
            chatRepository.chats.collect { chat ->
                stateFlow.update { state -> state.copy(state = chat?.mapChat() ?: ChatState.Idle) }
            }
        }
        // The chat is opened only after the collector has been launched, and any failure goes to
        // ConnectErrorHandler instead of the scope's default handling.
        connect()
    }

    private fun connect() {
        viewModelScope.launch(ConnectErrorHandler()) {
            openChatUseCase()
        }
    }

    /**
     * Idle, Paused and Waiting show the loaded list, Failed and Done become errors of different
     * types, and Typing maps to Idle, which carries no message list. Because the when is an
     * expression, it must cover every chat state.
     */
    private fun Chat.mapChat(): ChatState {
        return when (state) {
            Chat.ChatState.IdleState,
            Chat.ChatState.PausedState,
            Chat.ChatState.WaitingState -> ChatState.Loaded(messages.groupMessages())
            is Chat.ChatState.FailedState -> {
                ChatState.ErrorState(
                    messages.groupMessages(),
                    ErrorType.COMMON
                )
            }
            Chat.ChatState.DoneState -> ChatState.ErrorState(
                messages.groupMessages(),
                ErrorType.FAULT_CONNECTION
            )
            Chat.ChatState.SendingState -> ChatState.Sending(messages.groupMessages())
            Chat.ChatState.TypingState -> ChatState.Idle
        }
    }

    val state: StateFlow<AssistantChatUiState>
        get() = stateFlow.asStateFlow()

    /**
     * groupBy keeps first-seen key order and the order within each group, so messages A and B from
     * one day followed by C from another give Title, A, B, Title, C. Same-day messages that are
     * not adjacent still join the first group for that day.
     */
    private fun List<Chat.ChatMessage>.groupMessages(): List<ChatMessage> {
        return groupBy { message ->
            val zonedDate = ZonedDays.of(
                message.date,
                TimeZones.current(),
            )
            // The key is the message's day in the current time zone, so messages near midnight are
            // grouped by the local day.
            zonedDate.day()
        }.mapKeys { (date, messages) ->
            // Today's messages get a fixed header, other days a formatted date
            if (date == getCurrentLocale().day()) {
                UiText.Res(TextColor.today)
            } else {
                // groupBy never produces an empty group, so first() always finds a message, and
                // its date is used for the header.
                val localDate = messages.first().date
                UiText.Str(DateFormatter.formatLongDate(localDate))
            }
        }.map { (header, messages) ->
            listOf(ChatMessage.TitleMessage(header)) + messages.map { it.mapMessage() }
        }.flatten()
    }

    private fun getCurrentLocale(): Locale {
        val user = CurrentUser.get()
        val zonedDate = ZonedDays.of(user, TimeZones.current())
        return zonedDate
    }

    private fun Chat.ChatMessage.mapMessage(): ChatMessage {
        return when (this) {
            is Chat.ChatMessage.OutgoingMessage -> {
                // An outgoing message counts as sent once it has a message id.
                ChatMessage.UserMessage(
                    text = text,
                    isSent = hasMessageId,
                )
            }
            is Chat.ChatMessage.TextMessage -> {
                ChatMessage.DefaultMessage(text)
            }
            is Chat.ChatMessage.SearchMessage -> mapTicketMessage()
        }
    }

    private fun Chat.ChatMessage.SearchMessage.mapTicketMessage(): ChatMessage.TicketMessage {
        // The first variant drives the whole card. The second variant, if present, is used only
        // for the baggage summary.
        val dToPath = searchResult.variants.first()
        val backPath = searchResult.variants.getOrNull(1)
        // Trips that the mapper turns into null are dropped from the card.
        val trips = dToPath.trips.mapNotNull { path ->
            tripUiDataMapper.toTripCard(
                path,
                searchResult.extras,
                appConfigurationRepo.getCurrentConfig().isTrainOrdersEnabled
            )
        }.toImmutableList()
        // Connections are deduplicated, so two trips that share one connection count as 1 for
        // marketingOperatingCarriersCount.
        val connections = dToPath.trips.flatMap { it.connections }.toSet()
        // True when any trip of the first variant has TransportType.TRAIN among its legs.
        val hasRzd = dToPath.trips.any { path -> rail.routing.TransportType.TRAIN in path.legs }
        return ChatMessage.TicketMessage(
            messageId = id,
            uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                Uri.EMPTY
            },
            variant = SearchVariantGroupItem(
                groupId = dToPath.route,
                hasPromo = false,
                hasRzd = hasRzd,
                price = currencyTool.format(
                    ru.zenvinex.core.main.model.Price(
                        amount = dToPath.price.amount,
                        currency = CurrencyCode(dToPath.price.currency.code),
                    )
                ),
                marketingOperatingCarriersCount = connections.size,
                airlineLogos = logoUiDataMapper.buildCarrierInfos(connections, searchResult.extras.carriers.filterValues { carrier -> carrier.isRzd }.keys),
                trips = trips,
                baggageData = baggageUiDataMapper.buildVariantSummary(dToPath, backPath)
            )
        )
    }

    fun onEvent(event: MessageContent) {
        when (event) {
            MessageContent.Loading -> reconnect()
            MessageContent.Typing -> sendMessageAndClearInput()
            is MessageContent.ImageContent -> handleDeepLink(event.url)
            is MessageContent.TextContent -> {
                stateFlow.update { state -> state.copy(inputText = event.text) }
            }
            MessageContent.Empty -> onBackClicked()
        }
    }

    private fun clearInput() {
        stateFlow.update { state ->
            state.copy(inputText = "")
        }
    }

    private fun handleDeepLink(uri: Uri) {
        // All three counts must be present and numeric. For example, adult=2&child=0&infant=0
        // passes, but child=abc or a missing infant makes the method return without navigating.
        val adult = uri.getQueryParameter("adult")?.toIntOrNull() ?: return
        val child = uri.getQueryParameter("child")?.toIntOrNull() ?: return
        val infant = uri.getQueryParameter("infant")?.toIntOrNull() ?: return
        val localesInfo = getLocalizationUseCase()
        // The third path segment becomes searchVariantId, so a URI with fewer than three segments
        // is ignored.
        val locale = uri.pathSegments.getOrNull(2) ?: return

        router.openSearchForm(
            searchVariantId = locale,
            adults = adult,
            children = child,
            infants = infant,
            currency = localesInfo.currency.code,
            languageCode = localesInfo.language.code,
            country = localesInfo.country,
        )
    }

    private fun reconnect() {
        viewModelScope.launch(ReconnectErrorHandler()) {
            reconnectChatUseCase.reconnect()
        }
    }

    fun onBackClicked() {
        // Only the most recent back press is allowed to finish the close-and-pop sequence.
        backJob?.cancel()
        backJob = viewModelScope.launch(BackClickErrorHandler()) {
            closeChatUseCase()
            // The back stack is popped only after closeChatUseCase returns. If the call throws,
            // BackClickErrorHandler still pops, so the screen is left either way. Cancellation is
            // not passed to the handler, so a cancelled job does not pop.
            router.popBackStack()
        }
    }

    private fun sendMessageAndClearInput() {
        // The text is read before clearing, so the typed text is what gets sent while the field
        // empties right away.
        val current = stateFlow.value.inputText
        clearInput()
        viewModelScope.launch {
            sendMessageUseCase.sendText(current)
        }
    }

    /**
     * Used as the launch context element, it receives uncaught failures of the back job.
     */
    private inner class BackClickErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            logger.recordException(exception)
            router.popBackStack()
        }
    }

    private inner class ConnectErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // A ChatStopException counts as an expected stop and is not recorded.
            if (exception is ChatStopException) return
            logger.recordException(exception)
        }
    }

    private inner class ReconnectErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Like ConnectErrorHandler, it ignores ChatStopException and records every other
            // failure of reconnect.
            if (exception is ChatStopException) return
            logger.recordException(exception)
        }
    }

}
