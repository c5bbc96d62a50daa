/*
 * Injects a CurrencyTool into an OrderFragment by assigning its currencyTool field.
 */
package app.booking.orderdetails;

import currency.CurrencyTool;

public final class ScreenBinder {
  public static void bindNavigator(OrderFragment instance, CurrencyTool navigator) {
    instance.currencyTool = navigator;
  }
}
