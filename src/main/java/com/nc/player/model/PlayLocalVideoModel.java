/*
 * Empty subclass of BaseModel that adds no fields or methods.
 */
package com.nc.player.model;

import com.common.base.base_mvvm.BaseModel;

public class PlayLocalVideoModel extends BaseModel {

}
