/*
 * Holds the option sheet values captured when the sheet is drawn. When invoked with a
 * LazyListScope, it forwards all of them plus that scope to OptionSheetKt.lazyColumnContent and
 * returns its result. The fields are final and set only in the constructor, so every invocation
 * passes the same objects.
 */
package app.search.optionsheet;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.search.filters.OptionElement;

import androidx.compose.runtime.MutableState;

// Captured option sheet state, handed on to the lazy list content builder.
public final class StateMapperFunction implements Function1 {
    public final OptionElement option;
    public final List items;
    public final String searchText;
    public final List groups;
    public final List extras;
    public final boolean enabled;
    /**
     * The fields are final, but these state holders themselves can change between invocations;
     * each call passes the same three holders.
     */
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;

    public StateMapperFunction(OptionElement option, List items, String searchText, List groups, List extras, boolean enabled, MutableState stateOne, MutableState stateTwo, MutableState stateThree) {
        this.option = option;
        this.items = items;
        this.searchText = searchText;
        this.groups = groups;
        this.extras = extras;
        this.enabled = enabled;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }

    @Override
    public final Object invoke(Object p0) {
        return OptionSheetKt.lazyColumnContent(this.option, this.items, this.searchText, this.groups, this.extras, this.enabled, this.stateOne, this.stateTwo, this.stateThree, (LazyListScope)p0);
    }
}
