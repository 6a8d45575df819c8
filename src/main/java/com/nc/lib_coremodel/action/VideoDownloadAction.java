/*
 * Wraps one download status code, one of DOWNLOADING, PAUSE, ERROR or FINISH, built through
 * create. create does not check the code, so any int is passed through unchanged.
 */
package com.nc.lib_coremodel.action;

public class VideoDownloadAction {
    public static final int DOWNLOADING = 1;
    public static final int PAUSE = 2;
    public static final int ERROR = 3;
    public static final int FINISH = 4;

    private int eventId;

    public static VideoDownloadAction create(int eventId) {
        return new VideoDownloadAction(eventId);
    }

    private VideoDownloadAction(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }
}
