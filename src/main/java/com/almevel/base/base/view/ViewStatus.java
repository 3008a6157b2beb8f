package com.almevel.base.base.view;

/**
 * The state of a screen's data load, published by BaseViewModel and read by the Mvvm screens.
 */
public enum ViewStatus {
    /** A request is running. */
    LOADING,
    /** The request finished, with or without data. */
    LOAD_COMPLETE,
    /** The request succeeded but returned nothing to show. */
    EMPTY,
    /** The request failed. */
    LOAD_ERROR
}
