// Stand-in for XUpdate (com.xuexiang.xupdate), written from this app's callers:
// where an asynchronous parser delivers its result.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
