/*
 * Checked IOException subtype for a frozen (blacklisted) account, with the four standard exception
 * constructors.
 */
package com.nc.lib_coremodel.model;

import java.io.IOException;

/**
 * 冻结（拉黑）异常
 */
public class FreezeException extends IOException {
    public FreezeException() {
    }

    public FreezeException(String message) {
        super(message);
    }

    public FreezeException(String message, Throwable cause) {
        super(message, cause);
    }

    public FreezeException(Throwable cause) {
        super(cause);
    }
}
