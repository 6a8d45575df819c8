/*
 * Empty BaseModel subclass; everything it does comes from BaseModel.
 */
package com.nc.secondary.fragment.model;

import com.common.base.base_mvvm.BaseModel;

public class WatchHistoryFragmentModel extends BaseModel {
}
