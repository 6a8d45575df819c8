/*
 * Base model whose constructor fills mHandler from the subclass's makeHandler, which therefore
 * runs before subclass field initializers.
 */
package com.common.base.base_mvp;

import com.common.base.BaseHandler;

public abstract class BaseModel<T extends BaseHandler> {

    protected final String TAG = getClass().getName();
    protected T mHandler;

    public BaseModel() {
        this.mHandler = makeHandler();
    }

    /**
     * @return 创建Model中的Handler
     */
    protected abstract T makeHandler();
}
