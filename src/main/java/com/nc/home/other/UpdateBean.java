package com.nc.home.other;

/**
 * The update check's answer: {data: {updateStatus, apkUrl}} (read by CustomUpdateParser).
 */
public class UpdateBean {
    private Data data;

    /**
     * There are no setters, so data stays null unless its field is filled directly. Callers check
     * for null.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private int updateStatus;
        private String apkUrl;

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }
}
