/*
 * Fixed integer ids naming the bindable properties used by this module's data binding.
 */
package com.nc.home;

public class BR {
  public static final int _all = 0;

  public static final int bitmap = 1;

  public static final int codeModel = 2;

  public static final int view = 3;

  public static final int viewModel = 4;
}
