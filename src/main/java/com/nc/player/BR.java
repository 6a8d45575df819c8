/*
 * Integer ids for this module's data-binding variables; 0 is the id that stands for all
 * properties.
 */
package com.nc.player;

public class BR {
    public static final int _all = 0;

    public static final int bitmap = 1;

    public static final int codeModel = 2;

    public static final int view = 3;

    public static final int viewModel = 4;
}
