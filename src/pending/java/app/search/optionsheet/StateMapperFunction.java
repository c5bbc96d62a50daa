package app.search.optionsheet;

import d0.x_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.search.filters.OptionElement;

import y0.p1_2;

// Captured option sheet state, handed on to the lazy list content builder.
public final class StateMapperFunction implements Function1 {
    public final OptionElement option;
    public final List items;
    public final String searchText;
    public final List groups;
    public final List extras;
    public final boolean enabled;
    public final p1_2 stateOne;
    public final p1_2 stateTwo;
    public final p1_2 stateThree;

    public StateMapperFunction(OptionElement option, List items, String searchText, List groups, List extras, boolean enabled, p1_2 stateOne, p1_2 stateTwo, p1_2 stateThree) {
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
        return OptionSheetKt.lazyColumnContent(this.option, this.items, this.searchText, this.groups, this.extras, this.enabled, this.stateOne, this.stateTwo, this.stateThree, (x_2)p0);
    }
}
