/*
 * Empty type: it declares no fields or methods.
 */
package com.nc.lib_coremodel.bean;

public class ScoreBean {
}
