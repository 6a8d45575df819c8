/*
 * Integer ids of the data-binding variables in this module; _all (0) refers to every property.
 */
package com.caldetro.lib_videoplayer;

public class BR {
  public static final int _all = 0;

  public static final int bitmap = 1;

  public static final int codeModel = 2;

  public static final int view = 3;

  public static final int viewModel = 4;
}
