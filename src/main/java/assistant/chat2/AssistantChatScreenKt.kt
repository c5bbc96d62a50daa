/*
 * Renders an assistant chat screen from one AssistantChatUiState and reports every user action to
 * the caller as a MessageContent value through onTriggerEvent. AssistantChatScreen builds a
 * scaffold with a top bar, a bottom input field and a body, and it picks the body by the ChatState
 * variant. ReadyState draws a reversed message list with optional spacing and an error card, then
 * scrolls back to the newest end when the list changes. The only state these composables hold is
 * the list scroll position, so each event has an effect only once the caller sends back an updated
 * state.
 */
package assistant.chat2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import assistant.R
import app.chat.component.AnswerMessage
import app.chat.component.QuestionMessage
import app.chat.component.TitleMessage
import app.chat3.AssistantChatUiState
import app.chat3.ChatMessage
import app.chat3.ChatState
import app.chat3.MessageContent
import app.search.model4.SearchVariantGroupItem
import ticket.SearchVariantItemCard
import app.spans.resolveText
import app.compose.lambda.informationCard
import app.compose.lambda.loader
import app.compose.lambda.StatusTone
import designsystem.icons.AppIcons
import designsystem.icons.illustrations.assistantAvatar
import designsystem.icons.illustrations.avatarDecoration
import designsystem.icons.outlined.send
import designsystem.input.AppInput
import app.ui.compose.IconAction
import designsystem.input.styles.chatInput
import app.theme.AppTheme
import designsystem.theme.InputStyles
import designsystem.AppSpacing
import designsystem.AppTextStyles
import assistant.chat2.ChatComposableSingletons.chatDividerLambda
import assistant.chat2.ChatComposableSingletons.chatHeaderLambda

/**
 * The caller's modifier is applied to the Scaffold, the TopAppBar, the bottom Column and whichever
 * body state is chosen, so any size or padding in it takes effect at each of those places.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun AssistantChatScreen(
  state: AssistantChatUiState,
  onTriggerEvent: (MessageContent) -> Unit,
  modifier: Modifier = Modifier,
) {
  Scaffold(
    modifier = modifier,
    topBar = {
      TopAppBar(
        title = { chatHeaderLambda() },
        modifier = modifier,
        navigationIcon = {
          IconButton({ onTriggerEvent(MessageContent.Empty) }) {
            // The button shows chatDividerLambda as its content, and a tap sends
            // MessageContent.Empty.
            chatDividerLambda()
          }
        },
        colors = TopAppBarDefaults.topAppBarColors(
          containerColor = AppTheme.colors.brand,
          scrolledContainerColor = AppTheme.colors.brand,
        ),
      )
    },
    bottomBar = {
      Column(modifier = modifier.fillMaxWidth().background(AppTheme.colors.brand)) {
        // The input is enabled in Loaded, and in ErrorState unless the error is FAULT_CONNECTION;
        // Idle and Sending disable it. The when has no else branch, so a new ChatState subtype
        // must be handled here before the code compiles.
        val isInputEnabled = when (val chatState = state.state) {
          is ChatState.ErrorState ->
            chatState.errorType != ChatState.ErrorState.ErrorType.FAULT_CONNECTION
          ChatState.Idle -> false
          is ChatState.Loaded -> true
          is ChatState.Sending -> false
        }
        // The field always shows state.inputText, and each edit sends TextContent with the whole
        // new text, so typed characters appear only after the caller stores them. The send icon
        // needs text with a non-whitespace character and no loading; for example, "  " keeps it
        // disabled. A tap on it sends Typing.
        AppInput(
          style = InputStyles.chatInput,
          modifier = Modifier.padding(horizontal = AppSpacing.spacingM),
          value = state.inputText,
          onValueChange = { onTriggerEvent(MessageContent.TextContent(it)) },
          enabled = isInputEnabled,
          label = stringResource(R.string.assistant_input_label),
          trailingIcon = IconAction(
            icon = AppIcons.send,
            enabled = !state.isLoading && state.inputText.isNotBlank(),
            description = null,
            onClick = { onTriggerEvent(MessageContent.Typing) },
          ),
          placeholder = if (state.isLoading) stringResource(R.string.assistant_input_loading) else "",
          isLoading = state.isLoading,
          maxLines = 15,
        )
        // Keeps a gap of spacingM below the input field.
        Spacer(Modifier.height(AppSpacing.spacingM))
      }
    },
    containerColor = AppTheme.colors.background,
  ) { innerPadding ->
    Box(
      modifier =
        Modifier.fillMaxSize().padding(innerPadding).border(1.dp, AppTheme.colors.border),
    ) {
      // The body uses the same variant as the input: Idle shows a loader, Loaded with no messages
      // shows EmptyState, and all other cases reuse ReadyState with either an errorType or the
      // sending flag.
      when (val chatState = state.state) {
        is ChatState.ErrorState -> {
          // An error keeps the existing messages on screen and adds an error card near the newest
          // end.
          ReadyState(
            messages = chatState.messages,
            errorType = chatState.errorType,
            isSending = false,
            modifier = modifier,
            onTriggerEvent = onTriggerEvent,
          )
        }

        ChatState.Idle -> {
          LoadingState()
        }

        is ChatState.Loaded -> {
          if (chatState.messages.isEmpty()) {
            EmptyState(modifier)
          } else {
            ReadyState(
              messages = chatState.messages,
              errorType = null,
              isSending = false,
              modifier = modifier,
              onTriggerEvent = onTriggerEvent,
            )
          }
        }

        is ChatState.Sending -> {
          ReadyState(
            messages = chatState.messages,
            errorType = null,
            isSending = true,
            modifier = modifier,
            onTriggerEvent = onTriggerEvent,
          )
        }
      }
    }
  }
}

/**
 * Stacks the avatar icon, a title and a description, all centred horizontally, with a fixed 80.dp
 * gap above them; the caller's modifier comes before the background and fillMaxSize.
 */
@Composable
private fun EmptyState(modifier: Modifier) {
  Column(
    modifier = modifier.background(AppTheme.colors.brand).fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Spacer(Modifier.height(80.dp))
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
      Icon(
        imageVector = AppIcons.assistantAvatar,
        contentDescription = null,
        modifier = Modifier.width(64.dp).height(64.dp).avatarDecoration(),
      )
    }
    Spacer(Modifier.height(AppSpacing.spacingL))
    Text(
      text = stringResource(R.string.assistant_empty_title),
      modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.spacingM),
      color = AppTheme.colors.textPrimary,
      textAlign = TextAlign.Center,
      style = AppTextStyles.mobileHeadlineH3Default(),
    )
    Spacer(Modifier.height(AppSpacing.spacingS))
    Text(
      text = stringResource(R.string.assistant_empty_description),
      modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.spacingM),
      color = AppTheme.colors.textSecondary,
      textAlign = TextAlign.Center,
      style = AppTextStyles.mobileTextMediumNormal(),
    )
  }
}

/**
 * Ignores the caller's modifier and centres a loader of size spacingXL in the whole body.
 */
@Composable
private fun LoadingState() {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    loader(
      modifier = Modifier.size(AppSpacing.spacingXL),
      color = AppTheme.colors.textPrimary,
    )
  }
}

/**
 * Because reverseLayout is set, the first emitted item sits at the bottom. For Sending with two
 * messages, the items run as follows: index 0 is a spacer, 1 is a second spacer, 2 is the newest
 * message, 3 is the older message and 4 is the spacingL spacer at the top.
 */
@Composable
private fun ReadyState(
  messages: List<ChatMessage>,
  errorType: ChatState.ErrorState.ErrorType?,
  isSending: Boolean,
  modifier: Modifier,
  onTriggerEvent: (MessageContent) -> Unit,
) {
  // This scroll position is remembered across recompositions, and the effect at the end scrolls
  // it.
  val listState = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()
  // Links the list's scrolling to the nested scrolling of an enclosing Android View parent.
  val nestedScrollConnection = rememberNestedScrollInteropConnection()
  // The list is laid out in reverse, so the newest message comes first
  LazyColumn(
    modifier = modifier
      .background(AppTheme.colors.brand)
      .nestedScroll(nestedScrollConnection)
      .fillMaxSize(),
    state = listState,
    reverseLayout = true,
  ) {
    // A bottom gap is added whenever the list has anything to show below or among the messages.
    if (isSending || errorType != null || messages.isNotEmpty()) {
      item {
        Spacer(Modifier.height(AppSpacing.spacingS))
      }
    }
    // While sending, this second spacer doubles the gap below the newest message.
    if (isSending) {
      item {
        Spacer(Modifier.height(AppSpacing.spacingS))
      }
    }
    if (errorType != null) {
      item {
        // The card is emitted before the messages, so it appears just below the newest one.
        when (errorType) {
          ChatState.ErrorState.ErrorType.COMMON -> {
            informationCard(
              modifier =
                Modifier.padding(horizontal = AppSpacing.spacingM, vertical = AppSpacing.spacingXS),
              status = StatusTone.DANGER,
              headline = stringResource(R.string.assistant_error_common_title),
            )
          }

          ChatState.ErrorState.ErrorType.FAULT_CONNECTION -> {
            // Messages are ordered oldest first, so lastOrNull is the most recent one. The card
            // shows the not-sent wording only when that message is a UserMessage whose isSent flag
            // is false. The card button sends Loading.
            val lastMessage = messages.lastOrNull()
            val isNotSent = lastMessage is ChatMessage.UserMessage && !lastMessage.isSent
            informationCard(
              modifier =
                Modifier.padding(horizontal = AppSpacing.spacingM, vertical = AppSpacing.spacingXS),
              status = StatusTone.DANGER,
              headline =
                if (isNotSent) {
                  stringResource(R.string.assistant_error_not_sent_title)
                } else {
                  stringResource(R.string.assistant_error_title)
                },
              description =
                if (isNotSent) {
                  stringResource(R.string.assistant_error_not_sent_description)
                } else {
                  stringResource(R.string.assistant_error_description)
                },
              showButton = true, onButtonClick = { onTriggerEvent(MessageContent.Loading) },
            )
          }
        }
      }
    }
    // Reversing the list puts the newest message at index 0 so that reverseLayout draws it at the
    // bottom. No key is given, so items are matched by position. Each message gets spacingS above
    // and below it, so neighbouring messages are 2×spacingS apart.
    items(items = messages.reversed()) { message ->
      Spacer(Modifier.height(AppSpacing.spacingS))
      when (message) {
        is ChatMessage.DefaultMessage -> {
          // Lets the user select and copy the answer text.
          SelectionContainer {
            AnswerMessage(
              message.text,
              modifier = Modifier.padding(horizontal = AppSpacing.spacingM),
            )
          }
        }

        is ChatMessage.TicketMessage -> {
          // The card's action sends ImageContent carrying this message's uri.
          SearchVariantItemCard(
            message.variant,
            onActionClick = {
              onTriggerEvent(MessageContent.ImageContent(message.uri))
            },
            modifier = Modifier.padding(horizontal = AppSpacing.spacingM),
          )
        }

        is ChatMessage.UserMessage -> {
          SelectionContainer {
            // A user question gets the larger spacingXL inset at the start and spacingM at the
            // end, while answers get spacingM on both sides.
            QuestionMessage(
              message.text,
              modifier = Modifier.fillMaxWidth()
                .padding(start = AppSpacing.spacingXL, end = AppSpacing.spacingM),
            )
          }
        }

        is ChatMessage.TitleMessage -> {
          // The title value goes through resolveText before it is displayed.
          TitleMessage(
            resolveText(message.title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.spacingM),
          )
        }
      }
      Spacer(Modifier.height(AppSpacing.spacingS))
    }
    // This is emitted last, so it sits at the top and leaves a spacingL gap above the oldest
    // message.
    item {
      Spacer(Modifier.height(AppSpacing.spacingL))
    }
  }
  // Scroll back to the newest message whenever the content changes
  LaunchedEffect(messages.size, isSending, errorType) {
    // The scroll is launched in the remembered composition scope rather than the effect's own, so
    // when a key changes and the effect restarts, a scroll already in progress is not cancelled.
    coroutineScope.launch {
      // Index 0 with offset 0 is the first bottom item, which puts the newest message and any
      // error card in view.
      listState.animateScrollToItem(0, 0)
    }
  }
}
