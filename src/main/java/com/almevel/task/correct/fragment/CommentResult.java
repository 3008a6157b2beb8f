package com.almevel.task.correct.fragment;

import java.io.File;

/** A saved marked-up picture: its address on the server and the local file it was sent from. */
public class CommentResult {

    private final String imageUrl;
    private final File file;

    public CommentResult(String imageUrl, File file) {
        this.imageUrl = imageUrl;
        this.file = file;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public File getFile() {
        return file;
    }
}
