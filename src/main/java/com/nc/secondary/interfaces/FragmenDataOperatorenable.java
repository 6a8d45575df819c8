/*
 * Single-method callback interface that hands one value of type T to its implementer.
 */
package com.nc.secondary.interfaces;

public interface FragmenDataOperatorenable<T> {
    void data(T t);
}
