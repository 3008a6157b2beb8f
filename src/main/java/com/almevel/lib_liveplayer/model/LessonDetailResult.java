package com.almevel.lib_liveplayer.model;

import java.util.List;

/**
 * A lesson's detail from the course service (/course/lesson/detail); its payload (DataBean)
 * holds the lesson's materials.
 */
public class LessonDetailResult {

    public static class DataBean {
        private List<ResourceListBean> resourceList;

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        /** One material: its name, the lesson it belongs to, when it was published, its file type. */
        public static class ResourceListBean {
            private String name;
            private String lessonName;
            private String publishTime;
            private String fileType;

            public String getName() {
                return name;
            }

            public String getLessonName() {
                return lessonName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getFileType() {
                return fileType;
            }
        }
    }
}
