// Stand-in for the multipart file holder com.android.volley.model.FormFile, an addition to Volley
// that is not part of the Volley artifact served here.
package com.android.volley.model;

import java.io.File;

/** One file part of a multipart form: its file name, contents, form field and content type. */
public class FormFile {
    private final String fileName;
    private final File file;
    private final String parameterName;
    private final String contentType;

    /** A null contentType is sent as application/octet-stream. */
    public FormFile(String fileName, File file, String parameterName, String contentType) {
        this.fileName = fileName;
        this.file = file;
        this.parameterName = parameterName;
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }
}
