package com.common.base.base_mvvm;

/**
 * Super of the MVVM models; the models hold their own calls.
 */
public abstract class BaseModel {
}
