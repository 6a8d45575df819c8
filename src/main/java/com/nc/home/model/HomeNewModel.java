package com.nc.home.model;

import com.common.base.base_mvvm.BaseModel;

/**
 * Empty model for the new-home screen.
 */
public class HomeNewModel extends BaseModel {
}
