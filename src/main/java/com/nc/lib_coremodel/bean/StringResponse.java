/*
 * Envelope whose data is a single string, null when absent.
 */
package com.nc.lib_coremodel.bean;

public class StringResponse extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
