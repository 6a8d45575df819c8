/*
 * Keeps an estimate of server time by pinning one server timestamp to the device's
 * elapsed-realtime clock and adding the time that has passed since. The object is built either
 * with a known time or with a URL; with a URL, the first getServerTime call fetches that URL with
 * OkHttp, reads the HTTP Date header and parses it into the anchor. A fair ReentrantLock guards
 * the anchor fields and the lazily built client. If the fetch or parse fails, the call returns the
 * device wall clock and leaves the anchor unset, so the next call tries again.
 */
package com.nc.lib_coremodel.model;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class TimeRecord {
    private String timeServerUrl;
    private long mFirstServerTime;
    private long mFirstServerRecordLocalTime;
    private final ReentrantLock mLock;

    TimeRecord(long time) {
        // Zero cannot be accepted, because getServerTime treats a zero anchor as "not fetched
        // yet".
        if (time <= 0) {
            throw new IllegalArgumentException("time is 0");
        }
        this.mFirstServerTime = time;
        // elapsedRealtime counts from boot and does not move when the user changes the wall clock,
        // so later offsets from it stay correct.
        this.mFirstServerRecordLocalTime = SystemClock.elapsedRealtime();
        this.mLock = new ReentrantLock(true);
    }


    TimeRecord(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("server url is empty");
        }
        // mFirstServerTime stays 0 here, which makes the first getServerTime call fetch from this
        // URL.
        this.timeServerUrl = url;
        this.mLock = new ReentrantLock(true);
    }

    private OkHttpClient mTempClient = null;

    long getServerTime(){
        try {
            mLock.lock();
            // The fetch happens while the lock is held, so concurrent callers wait for it instead
            // of each starting their own request.
            if(mFirstServerTime==0){
                if(mTempClient==null){
                    mTempClient = new OkHttpClient.Builder()
                            .readTimeout(3000, TimeUnit.MILLISECONDS)
                            .connectTimeout(3000, TimeUnit.MILLISECONDS)
                            .build();
                }
                Request request = new Request.Builder().url(timeServerUrl).build();
                Call call = mTempClient.newCall(request);
                try {
                    // 获取服务器时间并设置
                    Response response = call.execute();
                    set(response);
                }catch (IOException e) {
                    e.printStackTrace();
                    // The fallback is not stored, so every call fetches again until one fetch
                    // succeeds.
                    return System.currentTimeMillis();
                }catch (ParseException e) {
                    e.printStackTrace();
                    return System.currentTimeMillis();
                }catch (NullPointerException e){
                    e.printStackTrace();
                    return System.currentTimeMillis();
                }catch (Exception e){
                    e.printStackTrace();
                    return System.currentTimeMillis();
                }
            }
            // Example: with an anchor of 1,000,000 recorded at elapsed 5,000, a call at elapsed
            // 8,000 returns 1,003,000.
            return mFirstServerTime + (SystemClock.elapsedRealtime() - mFirstServerRecordLocalTime);
        } finally {
            mLock.unlock();
        }
    }

    private long parseTime(String time) throws ParseException {
        // Locale.ENGLISH keeps the day and month names parsable whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        // Applies the time zone to this formatter only.
        sdf.setTimeZone(timeZone);
        Date parse = sdf.parse(time);
        return parse.getTime();
    }

    void set(long time) {
        try {
            mLock.lock();
            this.mFirstServerTime = time;
            this.mFirstServerRecordLocalTime = SystemClock.elapsedRealtime();
            // The client is only needed until an anchor exists, so it is released once one is set.
            if (mTempClient != null) {
                mTempClient = null;
            }
        } finally {
            mLock.unlock();
        }
    }

    void set(String time) throws ParseException {
        set(parseTime(time));
    }

    void set(Response response) throws ParseException,NullPointerException {
        // OkHttp returns null when the response has no Date header.
        String servertime = response.header("Date");
        set(servertime);
    }
}
