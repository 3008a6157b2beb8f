// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): one file of a multipart upload.
package com.zhouyou.http.model;

import java.io.File;

/** The file is sent under fileName, which servers read back as the original name. */
public class UploadFile {

    private final String fileName;
    private final File file;

    public UploadFile(String fileName, File file) {
        this.fileName = fileName;
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }
}
