package com.hhl.library;

/**
 * Replacement for FlowTagLayout's OnInitSelectedPosition (library not served): tells which tags
 * start selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
