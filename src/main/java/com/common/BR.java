/*
 * Integer ids that data binding uses for variable names in this module.
 */
package com.common;

public class BR {
    public static final int _all = 0;

    public static final int bitmap = 1;

    public static final int codeModel = 2;

    public static final int view = 3;

    public static final int viewModel = 4;
}
