/*
 * BaseModel subclass that declares nothing and inherits all its behavior.
 */
package com.nc.secondary.fragment.model;

import com.common.base.base_mvvm.BaseModel;

public class SearchVideoResultFragmentModel extends BaseModel {
}
