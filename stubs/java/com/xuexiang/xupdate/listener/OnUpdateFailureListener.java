// Stand-in for XUpdate (com.xuexiang.xupdate), written from this app's callers:
// told when a check, parse or download fails.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
