/*
 * Keeps a token string and a gateway URL string together in one Serializable object; both are
 * returned exactly as set.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class FuziTokenBean implements Serializable {
    private String token;
    private String fuziGateWayUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFuziGateWayUrl() {
        return fuziGateWayUrl;
    }

    public void setFuziGateWayUrl(String fuziGateWayUrl) {
        this.fuziGateWayUrl = fuziGateWayUrl;
    }
}
