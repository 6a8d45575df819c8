/*
 * Envelope whose data is the list of ads; it is null when the answer has none.
 */
package com.nc.lib_coremodel.bean;

import java.util.List;

public class AdsResponse extends BaseBean {
    private List<AdsBean> data;

    public List<AdsBean> getData() {
        return data;
    }
}
