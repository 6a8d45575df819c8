package com.nc.home.model;

import com.common.base.base_mvvm.BaseModel;

/**
 * Empty model for the splash screen.
 */
public class SplashModel extends BaseModel {
}
