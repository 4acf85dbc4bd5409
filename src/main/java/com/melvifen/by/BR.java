package com.melvifen.by;

/**
 * Binding variable ids: _all is 0 and the others count up from 1 in alphabetical order, the same
 * ids as the library modules' BR; m, the model of BRV's rows, came later and takes the next id.
 */
public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int host = 2;

  public static final int modelView = 3;

  public static final int viewModel = 4;

  public static final int m = 5;
}
