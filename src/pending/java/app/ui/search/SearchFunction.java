/*
 * Holds every argument of one RefundChangesNotFoundWithDefaults call in final fields and, when
 * invoked with a composer and a changed-flags value, calls that function again with the same
 * captured values. The instance keeps no other state, so each invoke replays identical arguments
 * apart from the two it receives.
 */
package app.ui.search;

import refund.analytics.RefundAnalyticsScreen;
import androidx.compose.runtime.Composer;
import app.refund2.RefundNoChangesFoundState;
import app.uploader.UploaderUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda: re-invokes the composable with the captured arguments.
public final class SearchFunction
    implements Function2 {
    /**
     * Field declaration order differs from call order; invoke follows the constructor's parameter
     * order, not this list.
     */
    public final UploaderUiState config;
    public final String message;
    public final Long progress;
    public final int title;
    public final Function0 uiState;
    public final Function0 onCloseClick;
    public final Function1 onNextClick;
    public final Function0 onVoluntaryClick;
    public final RefundAnalyticsScreen analyticsScreen;
    public final Function0 onSupportServiceClick;
    public final boolean supportEnabled;
    public final Function0 onVoluntaryInfoClick;
    public final Function0 onSupportInfoClick;
    public final boolean voluntaryEnabled;
    public final Function1 onVoluntaryChanged;
    public final Function1 onSupportChanged;
    /**
     * The first argument of the replayed call.
     */
    public final RefundNoChangesFoundState $event;
    public final Function1 onSupportItemChanged;
    /**
     * Both change masks are captured from the original call and passed back unchanged on every
     * invoke; only the Integer flag argument varies between invocations.
     */
    public final int $changed;
    public final int $changed1;

    public SearchFunction(RefundNoChangesFoundState event, UploaderUiState config, boolean supportEnabled,
                   boolean voluntaryEnabled, RefundAnalyticsScreen analyticsScreen, Function1 onNextClick, Function0 uiState,
                   Function0 onCloseClick, Function0 onVoluntaryClick, Function0 onSupportServiceClick, Function0 onVoluntaryInfoClick,
                   Function0 onSupportInfoClick, Function1 onVoluntaryChanged, Function1 onSupportChanged, Function1 onSupportItemChanged,
                   Long progress, String message, int title, int changed, int changed1) {
        super();
        $event = event;
        this.config = config;
        this.supportEnabled = supportEnabled;
        this.voluntaryEnabled = voluntaryEnabled;
        this.analyticsScreen = analyticsScreen;
        this.onNextClick = onNextClick;
        this.uiState = uiState;
        this.onCloseClick = onCloseClick;
        this.onVoluntaryClick = onVoluntaryClick;
        this.onSupportServiceClick = onSupportServiceClick;
        this.onVoluntaryInfoClick = onVoluntaryInfoClick;
        this.onSupportInfoClick = onSupportInfoClick;
        this.onVoluntaryChanged = onVoluntaryChanged;
        this.onSupportChanged = onSupportChanged;
        this.onSupportItemChanged = onSupportItemChanged;
        this.progress = progress;
        this.message = message;
        this.title = title;
        $changed = changed;
        $changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Arguments follow the constructor's parameter order exactly, so adding a parameter means
        // inserting it at the matching position in the constructor, the fields and this call.
        return RefundChangesNotFoundKt.RefundChangesNotFoundWithDefaults($event, config, supportEnabled, voluntaryEnabled, analyticsScreen, onNextClick, uiState, onCloseClick, onVoluntaryClick, onSupportServiceClick, onVoluntaryInfoClick, onSupportInfoClick, onVoluntaryChanged, onSupportChanged, onSupportItemChanged, progress, message, title,
                $changed, $changed1, (Composer) composer, (Integer) changedFlags);
    }
}
