/*
 * Each test first hands its Application to GlobalVariable. One test follows a single key through
 * save, reload and clear; the other checks an unknown key name.
 */
package com.almevel.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import com.almevel.base.base.GlobalVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A stored base address wins over the settings file, gets its "/", and clears back to the file's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropertiesUtilTest {

    /**
     * The address the settings file gives both task and wrong.
     */
    private static final String FILE_URL = "http://127.0.0.1:8080/";

    @Before
    public void setUp() {
        GlobalVariable.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedAddressReplacesTheFilesAndClearsBack() {
        assertEquals(FILE_URL, PropertiesUtil.task);

        PropertiesUtil.saveUrl("task", "http://127.0.0.1:9999/task");
        assertEquals("http://127.0.0.1:9999/task/", PropertiesUtil.task);
        // Saving one key leaves the other keys at the file's value.
        assertEquals(FILE_URL, PropertiesUtil.wrong);

        // The setting is stored: a later read (the next start) keeps it.
        PropertiesUtil.task = "";
        // task is blanked first, so the value seen after this reload can only have come from
        // storage.
        PropertiesUtil.readProperties(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:9999/task/", PropertiesUtil.task);

        PropertiesUtil.saveUrl("task", "");
        assertEquals(FILE_URL, PropertiesUtil.task);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownAddressNameIsRefused() {
        // Only key names PropertiesUtil knows are accepted; any other name throws.
        PropertiesUtil.saveUrl("nowhere", "http://127.0.0.1:1/");
    }
}
