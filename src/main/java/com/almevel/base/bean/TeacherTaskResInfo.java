/*
 * Wraps a list of ResourcesBean items, each holding a single DataBean under resourceInfo, so a
 * resource's data is reached as getResources().get(i).getResourceInfo().
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherTaskResInfo implements Serializable {
    private List<ResourcesBean> resources;

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * Static nested, so it can be built and serialized without an outer TeacherTaskResInfo
     * instance.
     */
    public static class ResourcesBean implements Serializable {
        private DataBean resourceInfo;

        public DataBean getResourceInfo() {
            return resourceInfo;
        }

        public void setResourceInfo(DataBean resourceInfo) {
            this.resourceInfo = resourceInfo;
        }
    }
}
