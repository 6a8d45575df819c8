/*
 * Keeps at most one DomianCheckThread per domain string, lets callers start all of them together,
 * and later stops and forgets them all. The expected order of calls is add, then startAll, then
 * removeAllThread. A listener given to add is set on the thread itself.
 */
package com.nc.lib_coremodel.helper;

import com.nc.lib_coremodel.thread.DomianCheckThread;

import java.util.HashMap;
import java.util.Map;

/*********************************************
 *
 * 域名检测辅助类
 *
 ********************************************/
public class DomainCheckThreadHelper {

    private Map<String, DomianCheckThread> map;
    private Map<String, DomianCheckThread.DomainCheckResult> listenerMap;

    public DomainCheckThreadHelper() {
        map = new HashMap<>();
        listenerMap = new HashMap<>();
    }

    /**
     * 增加域名检测线程,同一个域名只保留一个检测线程
     * @param domain 域名
     * @param thread 检测线程
     * @param listener 监听事件
     */
    public void add(String domain,
                    DomianCheckThread  thread,
                    DomianCheckThread.DomainCheckResult listener) {
        if(listener != null){
            thread.setDomainCheckResult(listener);
        }
        // A second add for the same domain replaces the earlier entry in the map without stopping
        // that thread. A null listener leaves the thread's own listener as it was.
        map.put(domain,thread);

    }

    public void startAll() {
        for (Map.Entry<String, DomianCheckThread> entry : map.entrySet()) {
            DomianCheckThread  thread = entry.getValue();
            thread.start();
        }
    }

    /**
     * 移除所有的线程
     */
    public void removeAllThread(){

        for (Map.Entry<String, DomianCheckThread> entry : map.entrySet()) {
            DomianCheckThread thread = entry.getValue();
            if(thread != null){
                // Null entries are skipped. Both maps are cleared afterwards, so a startAll after
                // this starts nothing until add is called again.
                thread.forceStop();
            }
        }
        listenerMap.clear();
        map.clear();
    }
}
