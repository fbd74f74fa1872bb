package com.jaydenxiao.common.commonutils;

import com.alibaba.fastjson.JSON;

/**
 * Replacement for com.jaydenxiao.common's JsonUtils (library not served): the value of a
 * top-level key as a string (objects and arrays as their JSON text), null when absent.
 */
public class JsonUtils {
    public static String getValue(String json, String key) {
        return JSON.parseObject(json).getString(key);
    }
}
