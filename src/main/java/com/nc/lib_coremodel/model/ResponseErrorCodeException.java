/*
 * Unchecked exception carrying the server's msg for a non-zero response code.
 */
package com.nc.lib_coremodel.model;

/**
 * 响应返回错误码时抛出的异常。
 */
public class ResponseErrorCodeException extends RuntimeException {
    public ResponseErrorCodeException(String message) {
        super(message);
    }
}
