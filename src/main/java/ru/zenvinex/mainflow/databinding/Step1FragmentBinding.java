/*
 * Binds the first-step screen layout, whose root is a CoordinatorLayout, to typed references for
 * its app bar, scroll view, text views, button, information cards, lists, toolbar, custom views
 * and shimmer placeholders. The inflate overloads inflate the layout and delegate to bind. bind
 * searches the root's children for each required ID in sequence and throws a NullPointerException
 * naming the first one that is absent. Two included sub-layouts are not exposed as plain views.
 * Their root views are located first and then passed to the binds of their own binding classes, so
 * their children are checked as well.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.mainflow.ViewIds;
import app.mainflow.AppLayouts;

import ru.zenvinex.core.android.views.EmptyPageView;
import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.mainflow.step1.fares.view.Step1TravelDetailsShimmersView;
import ru.zenvinex.mainflow.step1.payment_summary.view.Step1PaymentDetailsShimmersView;
import ru.zenvinex.paymentdetails.step1.ui.view.Step1PaymentDetailsView;
import ru.zenvinex.views.Step1PersonContactsView;
import ru.zenvinex.views.order.FlightInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only by the private constructor that bind calls after every lookup
 * has succeeded.
 */
public final class Step1FragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final Button button;

  @NonNull
  public final InformationCardView firstInfoCard;

  @NonNull
  public final InformationCardView secondInfoCard;

  @NonNull
  public final EmptyPageView emptyPageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final FlightInfoView flightInfoView;

  /**
   * Holds the nested binding built from the included itinerary shimmer layout; its root is reached
   * through itineraryShimmers.getRoot().
   */
  @NonNull
  public final Step1ItineraryShimmersLayoutBinding itineraryShimmers;

  /**
   * Holds the nested binding built from the included passengers shimmer layout.
   */
  @NonNull
  public final Step1PassengersShimmersLayoutBinding passengersShimmers;

  @NonNull
  public final Step1PaymentDetailsView paymentDetailsView;

  @NonNull
  public final Step1PaymentDetailsShimmersView paymentDetailsShimmers;

  @NonNull
  public final Step1TravelDetailsShimmersView travelDetailsShimmers;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Step1PersonContactsView personContactsView;

  @NonNull
  public final TextView footerTextView;

  private Step1FragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView headerTextView,
      @NonNull Button button, @NonNull InformationCardView firstInfoCard,
      @NonNull InformationCardView secondInfoCard, @NonNull EmptyPageView emptyPageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView priceTextView,
      @NonNull FlightInfoView flightInfoView,
      @NonNull Step1ItineraryShimmersLayoutBinding itineraryShimmers,
      @NonNull Step1PassengersShimmersLayoutBinding passengersShimmers,
      @NonNull Step1PaymentDetailsView paymentDetailsView,
      @NonNull Step1PaymentDetailsShimmersView paymentDetailsShimmers,
      @NonNull Step1TravelDetailsShimmersView travelDetailsShimmers,
      @NonNull RecyclerView secondRecyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull Step1PersonContactsView personContactsView, @NonNull TextView footerTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.headerTextView = headerTextView;
    this.button = button;
    this.firstInfoCard = firstInfoCard;
    this.secondInfoCard = secondInfoCard;
    this.emptyPageView = emptyPageView;
    this.recyclerView = recyclerView;
    this.priceTextView = priceTextView;
    this.flightInfoView = flightInfoView;
    this.itineraryShimmers = itineraryShimmers;
    this.passengersShimmers = passengersShimmers;
    this.paymentDetailsView = paymentDetailsView;
    this.paymentDetailsShimmers = paymentDetailsShimmers;
    this.travelDetailsShimmers = travelDetailsShimmers;
    this.secondRecyclerView = secondRecyclerView;
    this.toolbar = toolbar;
    this.personContactsView = personContactsView;
    this.footerTextView = footerTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the root is attached depends solely
    // on the addView call below.
    View root = inflater.inflate(AppLayouts.step1Fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1FragmentBinding bind(@NonNull View rootView) {
    // id records the ID currently being searched, so the error path below can report which lookup
    // failed.
    int id;
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.firstInfoCard;
      InformationCardView firstInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoCard == null) {
        break missingId;
      }

      id = ViewIds.secondInfoCard;
      InformationCardView secondInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoCard == null) {
        break missingId;
      }

      id = ViewIds.emptyPageView;
      EmptyPageView emptyPageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds.flightInfoView;
      FlightInfoView flightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View under its include ID, which the layout
      // is expected to give the included root.
      id = ViewIds.itineraryShimmers;
      View itineraryShimmersView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryShimmersView == null) {
        break missingId;
      }
      // If the included root exists but one of its own children is missing, the nested bind throws
      // its own NullPointerException naming that child. It does not break to this block's error
      // path, so id here is never reported in that case.
      Step1ItineraryShimmersLayoutBinding itineraryShimmers = Step1ItineraryShimmersLayoutBinding.bind(itineraryShimmersView);

      id = ViewIds.passengersShimmers;
      View passengersShimmersView = ViewBindings.findChildViewById(rootView, id);
      if (passengersShimmersView == null) {
        break missingId;
      }
      // The same delegation as for the itinerary shimmers: a failure inside the passengers layout
      // is reported by Step1PassengersShimmersLayoutBinding.bind itself.
      Step1PassengersShimmersLayoutBinding passengersShimmers = Step1PassengersShimmersLayoutBinding.bind(passengersShimmersView);

      id = ViewIds.paymentDetailsView;
      Step1PaymentDetailsView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsView == null) {
        break missingId;
      }

      id = ViewIds.paymentDetailsShimmers;
      Step1PaymentDetailsShimmersView paymentDetailsShimmers = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsShimmers == null) {
        break missingId;
      }

      // Step1PaymentDetailsShimmersView and Step1TravelDetailsShimmersView are looked up as
      // ordinary custom views, not as nested bindings, so their contents are not checked here.
      id = ViewIds.travelDetailsShimmers;
      Step1TravelDetailsShimmersView travelDetailsShimmers = ViewBindings.findChildViewById(rootView, id);
      if (travelDetailsShimmers == null) {
        break missingId;
      }

      id = ViewIds.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.personContactsView;
      Step1PersonContactsView personContactsView = ViewBindings.findChildViewById(rootView, id);
      if (personContactsView == null) {
        break missingId;
      }

      id = ViewIds.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all twenty lookups and both nested binds
      // have succeeded.
      return new Step1FragmentBinding((CoordinatorLayout) rootView, appBar, scrollView,
          headerTextView, button, firstInfoCard, secondInfoCard, emptyPageView, recyclerView,
          priceTextView, flightInfoView, itineraryShimmers, passengersShimmers, paymentDetailsView,
          paymentDetailsShimmers, travelDetailsShimmers, secondRecyclerView, toolbar,
          personContactsView, footerTextView);
    }
    // Reached only through a break, with id set to the first top-level ID that was not found. For
    // example, a layout lacking the toolbar but holding every earlier view makes id equal
    // ViewIds.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
