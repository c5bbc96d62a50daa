/*
 * The ViewBinding of the layout item_railway_seats_passenger_container, in the form the build writes, written here
 * because the passenger holders name its card three ways (container, card, d): the three fields hold the same view.
 */
package ru.zenvinex.railway.ui.databinding;

/**
 * Holds the inflated root and its views found by ID. Both inflate overloads end in bind, which is
 * the only path that builds an instance.
 */
public final class ItemRailwaySeatsPassengerContainerBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.google.android.material.card.MaterialCardView container;
  public final com.google.android.material.card.MaterialCardView card;
  public final com.google.android.material.card.MaterialCardView d;
  public final android.widget.TextView ageLabel;
  public final android.widget.TextView b;

  private ItemRailwaySeatsPassengerContainerBinding(android.widget.LinearLayout rootView, com.google.android.material.card.MaterialCardView container, android.widget.TextView ageLabel, android.widget.TextView b) {
    this.rootView = rootView;
    this.container = container;
    // card and d are the same object as container, so a change made through any of the three shows
    // in the other two.
    this.card = container;
    this.d = container;
    this.ageLabel = ageLabel;
    this.b = b;
  }

  @Override public android.widget.LinearLayout getRoot() { return rootView; }

  public static ItemRailwaySeatsPassengerContainerBinding inflate(android.view.LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes give it no LayoutParams until something
    // adds it to a view.
    return inflate(inflater, null, false);
  }

  public static ItemRailwaySeatsPassengerContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. parent supplies the LayoutParams
    // for the root's attributes, and it may be null only when attachToParent is false.
    android.view.View root = inflater.inflate(com.example.travel.R.layout.item_railway_seats_passenger_container, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemRailwaySeatsPassengerContainerBinding bind(android.view.View rootView) {
    com.google.android.material.card.MaterialCardView container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.container);
    // Each required view is looked up among rootView's children; a missing one throws with its
    // ID's resource name.
    if (container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.container));
    android.widget.TextView ageLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.ageLabel);
    if (ageLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.ageLabel));
    android.widget.TextView b = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.example.travel.R.id.b);
    if (b == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.example.travel.R.id.b));
    // The cast assumes the layout's root is a LinearLayout; any other root throws
    // ClassCastException.
    return new ItemRailwaySeatsPassengerContainerBinding((android.widget.LinearLayout) rootView, container, ageLabel, b);
  }
}
