/*
 * The binding of the layout bonus_fragment_main in the form tools/AndroidResources.java generates, under the field
 * names that BonusFragment reads; its ids are the screen's own, as the included bonus_block_main uses the same
 * letters for its views, and views of one screen sharing an id overwrite each other's saved state.
 */
package ru.zenvinex.bonus.databinding;

/**
 * Holds the views of one inflated bonus_fragment_main layout. Every field is final and set once
 * from bind, so a binding stays tied to the root it was built from.
 */
public final class BonusFragmentMainBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root that bind received, returned by getRoot.
   */
  private final android.widget.LinearLayout rootView;
  public final com.google.android.material.appbar.AppBarLayout b;
  /**
   * A nested binding over the included view with id bonus_error, rather than the bare view.
   */
  public final ru.zenvinex.bonus.databinding.BonusBlockErrorBinding e;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout g;
  public final com.google.android.material.appbar.MaterialToolbar h;
  public final androidx.core.widget.NestedScrollView d;
  /**
   * A nested binding over the included view with id bonus_block.
   */
  public final ru.zenvinex.bonus.databinding.BonusBlockMainBinding c;
  public final android.widget.TextView f;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private BonusFragmentMainBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.AppBarLayout b, ru.zenvinex.bonus.databinding.BonusBlockErrorBinding e, androidx.swiperefreshlayout.widget.SwipeRefreshLayout g, com.google.android.material.appbar.MaterialToolbar h, androidx.core.widget.NestedScrollView d, ru.zenvinex.bonus.databinding.BonusBlockMainBinding c, android.widget.TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.g = g;
    this.h = h;
    this.d = d;
    this.c = c;
    this.f = f;
  }

  @Override public android.widget.LinearLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container.
   */
  public static BonusFragmentMainBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching is asked for, then adds the root
   * itself. Parent must therefore be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  public static BonusFragmentMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.example.travel.R.layout.bonus_fragment_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Looks up each view by id below rootView and fails at the first one missing. For example, a
   * layout without bonus_refresh throws a NullPointerException whose message ends in the full
   * resource name of that id, in the package:id/bonus_refresh form that getResourceName returns.
   */
  public static BonusFragmentMainBinding bind(android.view.View rootView) {
    com.google.android.material.appbar.AppBarLayout b = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_app_bar);
    if (b == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_app_bar));
    // The included block is found as a plain View and handed to the bind of its own binding.
    android.view.View eView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_error);
    if (eView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_error));
    ru.zenvinex.bonus.databinding.BonusBlockErrorBinding e = ru.zenvinex.bonus.databinding.BonusBlockErrorBinding.bind(eView);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout g = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_refresh);
    if (g == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_refresh));
    com.google.android.material.appbar.MaterialToolbar h = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_toolbar);
    if (h == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_toolbar));
    androidx.core.widget.NestedScrollView d = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_scroll);
    if (d == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_scroll));
    // Same two-step lookup as bonus_error: find the include's root view, then bind it.
    android.view.View cView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_block);
    if (cView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_block));
    ru.zenvinex.bonus.databinding.BonusBlockMainBinding c = ru.zenvinex.bonus.databinding.BonusBlockMainBinding.bind(cView);
    android.widget.TextView f = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.bonus_footer);
    if (f == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.bonus_footer));
    // The cast requires the layout's root to be a LinearLayout; any other root throws a
    // ClassCastException here.
    return new BonusFragmentMainBinding((android.widget.LinearLayout) rootView, b, e, g, h, d, c, f);
  }
}
