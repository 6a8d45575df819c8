/*
 * BaseModel subclass with no members; all behavior is inherited from BaseModel.
 */
package com.nc.secondary.fragment.model;

import com.common.base.base_mvvm.BaseModel;

public class MyMessageFragmentModel extends BaseModel {
}
