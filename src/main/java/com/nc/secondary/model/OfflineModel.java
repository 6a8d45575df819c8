/*
 * Empty BaseModel subclass that declares nothing beyond its parent class.
 */
package com.nc.secondary.model;

import com.common.base.base_mvvm.BaseModel;

public class OfflineModel extends BaseModel {
}
