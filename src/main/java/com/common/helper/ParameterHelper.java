/*
 * Collects request parameters as string key/value pairs in a HashMap, filled through chained calls
 * that start from build(). Values come from single add calls or from each property of an object
 * after a fastjson round trip. A repeated key overwrites the earlier value. The result is read as
 * the live map or as a new JSONObject copy.
 */
package com.common.helper;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数构建，可从JavaBean转换
 */
public class ParameterHelper {

    private final transient String TAG = getClass().getName();

    private Map<String, String> parameterMap;

    private ParameterHelper() {
        parameterMap = new HashMap<>();
    }

    public static ParameterHelper build() {
        return new ParameterHelper();
    }

    public ParameterHelper add(String key, String val) {
        // Null or empty keys and null values are dropped without notice; an empty-string value is
        // kept.
        if (!StringUtils.isEmpty(key) && val != null){
            parameterMap.put(key, val);
        }
        return this;
    }

    public ParameterHelper addPojo(Object pojo) {
        if (pojo == null){
            return this;
        }
        try{
            // The round trip turns each property into its JSON name and string value. On any
            // exception the failure is only logged, and entries already put stay in the map.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(pojo));
            for(String key : jsonObject.keySet()){
                parameterMap.put(key, jsonObject.getString(key));
            }
        }catch (Exception e){
            Log.d(TAG, "addPojo: failed. " + e.getMessage());
        }
        return this;
    }

    public ParameterHelper remove(String key) {
        if (!StringUtils.isEmpty(key)) {
            try{
                parameterMap.remove(key);
            }catch (Exception ignored){}
        }
        return this;
    }

    public Map<String, String> getMap() {
        // Returns the internal map itself, so a caller's changes to it show up here.
        return parameterMap;
    }

    public JSONObject toJson()
    {
        JSONObject jsonObject = new JSONObject();
        for(String key : parameterMap.keySet()){
            jsonObject.put(key, parameterMap.get(key));
        }
        return jsonObject;
    }
}
