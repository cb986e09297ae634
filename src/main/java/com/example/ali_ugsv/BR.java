/*
 * Holds the data-binding variable ids: 0 for all variables and 1 for viewModel.
 */
package com.example.ali_ugsv;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
