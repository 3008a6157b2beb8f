package com.almevel.base.bean;

import android.text.TextUtils;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.SaveDate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The subject, textbook and chapter chosen on a screen. The static methods keep the choices
 * in the app settings (SaveDate), so they outlast a restart; before the app context is set
 * they are kept in memory only.
 */
public class ResourceId implements Serializable {
    private String dirId;
    private String subjectName;
    private String bookName;
    private String content;
    private String subjectId;
    private String bookId;
    private String studyPhaseName;
    private String studyPhase;

    private static final String KEY_SAVED = "resourceIds";

    /**
     * The saved selections, oldest first, one per subject and book; read from the settings once.
     */
    private static final List<ResourceId> saved = new ArrayList<>();
    private static boolean loaded;

    private static List<ResourceId> saved() {
        if (!loaded && GlobalVariable.getInstance().getContext() != null) {
            loaded = true;
            String json = (String) SaveDate.getInstance().getParam(KEY_SAVED, "");
            if (!TextUtils.isEmpty(json)) {
                List<ResourceId> stored = new Gson().fromJson(json, new TypeToken<List<ResourceId>>() {
                }.getType());
                if (stored != null) {
                    saved.addAll(0, stored);
                }
            }
        }
        return saved;
    }

    private static void store() {
        if (GlobalVariable.getInstance().getContext() != null) {
            SaveDate.getInstance().saveParam(KEY_SAVED, new Gson().toJson(saved));
        }
    }

    /**
     * Saves the selection, replacing the one saved before for the same subject and book.
     */
    public static synchronized void saveResourceId(ResourceId resourceId) {
        if (resourceId == null) {
            return;
        }
        List<ResourceId> list = saved();
        for (int i = list.size() - 1; i >= 0; i--) {
            ResourceId old = list.get(i);
            if (same(old.subjectId, resourceId.subjectId) && same(old.bookId, resourceId.bookId)) {
                list.remove(i);
            }
        }
        list.add(resourceId);
        store();
    }

    /**
     * The selection saved last for the book, or null. A null book id matches an empty one.
     */
    public static synchronized ResourceId findByBookId(String bookId) {
        List<ResourceId> list = saved();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (same(list.get(i).bookId, bookId)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * The selection saved last for the subject, or null.
     */
    public static synchronized ResourceId findBySubjectId(String subjectId) {
        List<ResourceId> list = saved();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (same(list.get(i).subjectId, subjectId)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Drops every selection saved for the book.
     */
    public static synchronized void deleteByBookId(String bookId) {
        List<ResourceId> list = saved();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (same(list.get(i).bookId, bookId)) {
                list.remove(i);
            }
        }
        store();
    }

    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getStudyPhaseName() {
        return studyPhaseName;
    }

    public void setStudyPhaseName(String studyPhaseName) {
        this.studyPhaseName = studyPhaseName;
    }

    public String getStudyPhase() {
        return studyPhase;
    }

    public void setStudyPhase(String studyPhase) {
        this.studyPhase = studyPhase;
    }
}
