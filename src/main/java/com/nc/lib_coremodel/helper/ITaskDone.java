/*
 * Callback for a finished watch-time task. Its threshold defaults to an integer read from
 * LibSPUtils under the TIME_WATCH_THRESHOLD key.
 */
package com.nc.lib_coremodel.helper;

import com.common.utils.LibSPUtils;

public interface ITaskDone {

    String TIME_WATCH_THRESHOLD = "task_watch_video_threshold";


    void finishedEvent();

    /**
     * 获取阈值
     */
    default int threshold(){
        return LibSPUtils.getInteger(TIME_WATCH_THRESHOLD);
    }

}
