/*
 * View binding for the seat picker fragment's layout. inflate builds the view tree from
 * Layouts.cyrovia_fragment_seat_picker, and bind collects each view this class declares from under
 * the root into final fields, while getRoot returns the ConstraintLayout root. For an included
 * layout, bind first finds the include's root by ID and then passes it to that layout's own
 * binding class, whose bind may throw in turn if its children are missing. The first view that
 * cannot be found ends the lookups, and bind then throws a NullPointerException naming its
 * resource ID.
 */
package ru.zenvinex.cyrovia.seatselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;

import resources.Layouts;
import resources.ViewIds;

import ru.zenvinex.cyrovia.aviaseatselection.reserve_seats.view.widget.SeatConfirmationView;
import ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view.CalreNiaWebView;
import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.core.android.views.LoaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the seat picker screen. Eight of its fields are nested bindings for included layouts
 * rather than plain views.
 */
public final class CyroviaFragmentCalreNiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * infoCard and warningCard share the InformationCardView type but are separate views found by
   * different IDs.
   */
  @NonNull
  public final InformationCardView infoCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding, so the included layout's views are reached through this object, for example
   * contentLayout.getRoot() for the include's root.
   */
  @NonNull
  public final CyroviaCalreNiaPriceListBinding contentLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the included flight information layout, whose bind requires its root to be a
   * ConstraintLayout with flightList, backButton and nextButton children.
   */
  @NonNull
  public final CyroviaFlightInformationLayoutBinding flightInformation;

  @NonNull
  public final InformationCardView warningCard;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CyroviaNoSeatsAvailableBinding noSeatsView;

  @NonNull
  public final CyroviaPassengerTabLayoutBinding passengerTabs;

  @NonNull
  public final SeatConfirmationView seatConfirmation;

  @NonNull
  public final CalreNiaWebView calreNiaWebView;

  @NonNull
  public final CyroviaSeatMapLoadingBinding seatMapLoading;

  @NonNull
  public final CyroviaSeatsReservingBinding seatsReserving;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A LinearLayout container; retryButton is its own field, found by its own ID under the same
   * root rather than through this one.
   */
  @NonNull
  public final LinearLayout error;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final TextView flightDirection;

  @NonNull
  public final TextView freeSeatsInformation;

  @NonNull
  public final CyroviaCalreNiaChooseLaterBinding chooseLaterLayout;

  @NonNull
  public final CyroviaCalreNiaFlightHeaderBinding flightHeader;

  @NonNull
  public final CyroviaCalreNiaUnavailableBinding unavailableLayout;

  /**
   * Private, so instances come only from bind, which passes an argument here only after it was
   * found.
   */
  private CyroviaFragmentCalreNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull InformationCardView infoCard, @NonNull NestedScrollView scrollView,
      @NonNull CyroviaCalreNiaPriceListBinding contentLayout, @NonNull Button confirmButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CyroviaFlightInformationLayoutBinding flightInformation,
      @NonNull InformationCardView warningCard, @NonNull LinearLayout bottomLayout,
      @NonNull LoaderView loader, @NonNull CyroviaNoSeatsAvailableBinding noSeatsView,
      @NonNull CyroviaPassengerTabLayoutBinding passengerTabs,
      @NonNull SeatConfirmationView seatConfirmation, @NonNull CalreNiaWebView calreNiaWebView,
      @NonNull CyroviaSeatMapLoadingBinding seatMapLoading,
      @NonNull CyroviaSeatsReservingBinding seatsReserving, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout error, @NonNull Button retryButton, @NonNull TextView flightDate,
      @NonNull TextView flightDirection, @NonNull TextView freeSeatsInformation,
      @NonNull CyroviaCalreNiaChooseLaterBinding chooseLaterLayout,
      @NonNull CyroviaCalreNiaFlightHeaderBinding flightHeader,
      @NonNull CyroviaCalreNiaUnavailableBinding unavailableLayout) {
    this.rootView = rootView;
    this.infoCard = infoCard;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.flightInformation = flightInformation;
    this.warningCard = warningCard;
    this.bottomLayout = bottomLayout;
    this.loader = loader;
    this.noSeatsView = noSeatsView;
    this.passengerTabs = passengerTabs;
    this.seatConfirmation = seatConfirmation;
    this.calreNiaWebView = calreNiaWebView;
    this.seatMapLoading = seatMapLoading;
    this.seatsReserving = seatsReserving;
    this.toolbar = toolbar;
    this.error = error;
    this.retryButton = retryButton;
    this.flightDate = flightDate;
    this.flightDirection = flightDirection;
    this.freeSeatsInformation = freeSeatsInformation;
    this.chooseLaterLayout = chooseLaterLayout;
    this.flightHeader = flightHeader;
    this.unavailableLayout = unavailableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyroviaFragmentCalreNiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, the same as calling the three-argument overload
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyroviaFragmentCalreNiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added by hand,
    // so bind still receives the layout root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(Layouts.cyrovia_fragment_seat_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyroviaFragmentCalreNiaBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, and the labeled block lets any failed lookup break out with
    // id still naming that view, which the code after the block reports.
    int id;
    missingId: {
      id = ViewIds.infoCard;
      // findChildViewById searches the root's descendants, so a view may sit at any depth under
      // the root, not only directly beneath it.
      InformationCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      // For an included layout the lookup yields a plain View, the include's root, which is then
      // bound by that layout's own binding class.
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      // Binding the included layout can throw its own exception for a view missing inside it; that
      // exception leaves bind directly and skips the message code after this block.
      CyroviaCalreNiaPriceListBinding contentLayout = CyroviaCalreNiaPriceListBinding.bind(contentLayoutView);

      id = ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.flightInformation;
      View flightInformationView = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationView == null) {
        break missingId;
      }
      // CyroviaFlightInformationLayoutBinding.bind casts this view to ConstraintLayout, so an
      // included root of any other type throws ClassCastException here.
      CyroviaFlightInformationLayoutBinding flightInformation = CyroviaFlightInformationLayoutBinding.bind(flightInformationView);

      id = ViewIds.warningCard;
      InformationCardView warningCard = ViewBindings.findChildViewById(rootView, id);
      if (warningCard == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.noSeatsView;
      View noSeatsViewView = ViewBindings.findChildViewById(rootView, id);
      if (noSeatsViewView == null) {
        break missingId;
      }
      CyroviaNoSeatsAvailableBinding noSeatsView = CyroviaNoSeatsAvailableBinding.bind(noSeatsViewView);

      id = ViewIds.passengerTabs;
      View passengerTabsView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTabsView == null) {
        break missingId;
      }
      CyroviaPassengerTabLayoutBinding passengerTabs = CyroviaPassengerTabLayoutBinding.bind(passengerTabsView);

      id = ViewIds.seatConfirmation;
      SeatConfirmationView seatConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (seatConfirmation == null) {
        break missingId;
      }

      id = ViewIds.calreNiaWebView;
      // Looked up like any other view; bind does not set up the web view in any way.
      CalreNiaWebView calreNiaWebView = ViewBindings.findChildViewById(rootView, id);
      if (calreNiaWebView == null) {
        break missingId;
      }

      id = ViewIds.seatMapLoading;
      View seatMapLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (seatMapLoadingView == null) {
        break missingId;
      }
      CyroviaSeatMapLoadingBinding seatMapLoading = CyroviaSeatMapLoadingBinding.bind(seatMapLoadingView);

      id = ViewIds.seatsReserving;
      View seatsReservingView = ViewBindings.findChildViewById(rootView, id);
      if (seatsReservingView == null) {
        break missingId;
      }
      CyroviaSeatsReservingBinding seatsReserving = CyroviaSeatsReservingBinding.bind(seatsReservingView);

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.flightDate;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = ViewIds.flightDirection;
      TextView flightDirection = ViewBindings.findChildViewById(rootView, id);
      if (flightDirection == null) {
        break missingId;
      }

      id = ViewIds.freeSeatsInformation;
      TextView freeSeatsInformation = ViewBindings.findChildViewById(rootView, id);
      if (freeSeatsInformation == null) {
        break missingId;
      }

      id = ViewIds.chooseLaterLayout;
      View chooseLaterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (chooseLaterLayoutView == null) {
        break missingId;
      }
      CyroviaCalreNiaChooseLaterBinding chooseLaterLayout = CyroviaCalreNiaChooseLaterBinding.bind(chooseLaterLayoutView);

      id = ViewIds.flightHeader;
      View flightHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (flightHeaderView == null) {
        break missingId;
      }
      CyroviaCalreNiaFlightHeaderBinding flightHeader = CyroviaCalreNiaFlightHeaderBinding.bind(flightHeaderView);

      // The last lookup; a miss here still reports unavailableLayout, because id was updated
      // before the search.
      id = ViewIds.unavailableLayout;
      View unavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLayoutView == null) {
        break missingId;
      }
      CyroviaCalreNiaUnavailableBinding unavailableLayout = CyroviaCalreNiaUnavailableBinding.bind(unavailableLayoutView);

      // Reached only when all 25 lookups succeed. The root is cast to ConstraintLayout here, so a
      // root of any other type throws ClassCastException rather than the missing-view error.
      return new CyroviaFragmentCalreNiaBinding((ConstraintLayout) rootView, infoCard,
          scrollView, contentLayout, confirmButton, titleText, subtitleText, flightInformation,
          warningCard, bottomLayout, loader, noSeatsView, passengerTabs, seatConfirmation,
          calreNiaWebView, seatMapLoading, seatsReserving, toolbar, error, retryButton, flightDate,
          flightDirection, freeSeatsInformation, chooseLaterLayout, flightHeader, unavailableLayout);
    }
    // Reached only through a break, so id is the ID of the first missing view. getResourceName
    // throws Resources.NotFoundException if that ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view here gives the same exception type that
    // CyroviaFlightInformationLayoutBinding.bind throws for its own missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
