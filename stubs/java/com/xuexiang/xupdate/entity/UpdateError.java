// Stand-in for XUpdate (com.xuexiang.xupdate), written from this app's callers:
// a failed check, parse or download, with its code (XUpdate's CHECK_FAILED, PARSE_FAILED,
// DOWNLOAD_FAILED) and cause.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    private final int code;

    public UpdateError(int code, Throwable cause) {
        super("update error " + code, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
