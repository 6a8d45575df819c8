/*
 * Empty BaseModel subclass that HomeMineViewModel creates as its model.
 */
package com.nc.home.fragment.model;

import com.common.base.base_mvvm.BaseModel;

public class HomeMineModel extends BaseModel {

}
