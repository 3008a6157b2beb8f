/*
 * Holds nested message types; ChangeName has no fields, so only its type carries meaning.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class EventBusMsg implements Serializable {
    public static class ChangeName implements Serializable {
    }
}
