package com.almevel.base.util.upload;

/**
 * Told to refresh the count texts after the selection (the question basket) changed.
 */
public interface UpdataTextListener {
    void updateCountUI();
}
