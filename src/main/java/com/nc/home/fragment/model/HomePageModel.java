/*
 * Empty BaseModel subclass that HomePageViewModel creates as its model.
 */
package com.nc.home.fragment.model;

import com.common.base.base_mvvm.BaseModel;

public class HomePageModel extends BaseModel {
}
