package com.jaydenxiao.common.base;

/**
 * Replacement for com.jaydenxiao.common's BaseModel (library not served): marker for models.
 */
public interface BaseModel {
}
