/*
 * Keeps two SQLite tables in one on-device database, reached through a single lazily built
 * instance: an upload table of UploadResInfo rows keyed by an autoincrement id, and a file table
 * of FileInfo rows keyed by resource id. The helper creates both tables the first time the
 * database is opened. Each method then opens a handle, runs one statement and maps rows to beans
 * and back by column name. A download record gets its address and subject once, through
 * insertFileInfo; later updateFileInfo calls change only its name, type, code and progress.
 */
package com.almevel.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.almevel.base.bean.FileInfo;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own records on the device (SQLite): the resources waiting to be uploaded and the
 * downloaded files with their state.
 */
public class DBAppBeenManager {

    private static final String DB_NAME = "app_been.db";
    /**
     * Raising this number makes the helper call onUpgrade, which as written leaves both tables
     * unchanged.
     */
    private static final int DB_VERSION = 1;
    private static final String T_UPLOAD = "upload_res";
    private static final String T_FILE = "file_info";

    /**
     * Built on the first getInstance call and then shared by every caller, together with its one
     * helper.
     */
    private static DBAppBeenManager instance;

    private final SQLiteOpenHelper helper;

    private DBAppBeenManager(Context context) {
        // The application context is used so that the lasting singleton holds no reference to the
        // shorter-lived context passed in.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id is AUTOINCREMENT, so ids are not reused after a delete, and ordering by _id
                // gives insertion order.
                db.execSQL("CREATE TABLE " + T_UPLOAD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " file_path TEXT, file_name TEXT, location TEXT, file_category INTEGER,"
                        + " chapter_id TEXT, size TEXT, suffix TEXT, state INTEGER, progress TEXT,"
                        + " file_type TEXT, date TEXT, file_id TEXT)");
                // res_id is the primary key, so the table holds at most one row per resource. url
                // and the subject columns are written only on insert.
                db.execSQL("CREATE TABLE " + T_FILE + " (res_id TEXT PRIMARY KEY, real_name TEXT,"
                        + " file_name TEXT, file_type TEXT, url TEXT, finished_code INTEGER, progress TEXT,"
                        + " subject_name TEXT, subject_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized DBAppBeenManager getInstance() {
        if (instance == null) {
            instance = new DBAppBeenManager(Utils.getContext());
        }
        return instance;
    }

    /**
     * Adds the resources to the upload list.
     */
    public void insertUploadResList(List<UploadResInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // All rows go in one transaction. endTransaction commits only if setTransactionSuccessful
        // was reached, so an exception mid-loop rolls back every row inserted so far.
        db.beginTransaction();
        try {
            for (UploadResInfo info : list) {
                ContentValues values = new ContentValues();
                values.put("file_path", info.getFilePath());
                values.put("file_name", info.getFileName());
                values.put("location", info.getLocation());
                values.put("file_category", info.getFileCategory());
                values.put("chapter_id", info.getChapterId());
                values.put("size", info.getSize());
                values.put("suffix", info.getSuffix());
                values.put("state", info.getState());
                values.put("progress", info.getProgress());
                values.put("file_type", info.getFileType());
                values.put("date", info.getDate());
                values.put("file_id", info.getFileId());
                // insert returns the new row id, or -1 when the row could not be written; it does
                // not throw in that case. The id is stored in the bean so that deleteUploadResInfo
                // can find the row later.
                info.setId(db.insert(T_UPLOAD, null, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The upload list, oldest first.
     */
    public List<UploadResInfo> queryAllUploadResInfoList() {
        List<UploadResInfo> list = new ArrayList<>();
        // Ordered by _id ascending, which follows insertion order. The try-with-resources closes
        // the cursor even when a column lookup throws.
        try (Cursor c = helper.getReadableDatabase().query(T_UPLOAD, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                UploadResInfo info = new UploadResInfo();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so
                // these names must match the CREATE statement.
                info.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
                info.setFilePath(c.getString(c.getColumnIndexOrThrow("file_path")));
                info.setFileName(c.getString(c.getColumnIndexOrThrow("file_name")));
                info.setLocation(c.getString(c.getColumnIndexOrThrow("location")));
                info.setFileCategory(c.getInt(c.getColumnIndexOrThrow("file_category")));
                info.setChapterId(c.getString(c.getColumnIndexOrThrow("chapter_id")));
                info.setSize(c.getString(c.getColumnIndexOrThrow("size")));
                info.setSuffix(c.getString(c.getColumnIndexOrThrow("suffix")));
                info.setState(c.getInt(c.getColumnIndexOrThrow("state")));
                info.setProgress(c.getString(c.getColumnIndexOrThrow("progress")));
                info.setFileType(c.getString(c.getColumnIndexOrThrow("file_type")));
                info.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                info.setFileId(c.getString(c.getColumnIndexOrThrow("file_id")));
                list.add(info);
            }
        }
        return list;
    }

    public void deleteUploadResInfo(UploadResInfo info) {
        if (info != null) {
            // Matches on the bean's id alone. An id that is not in the table, such as -1 from a
            // failed insert, deletes nothing.
            helper.getWritableDatabase().delete(T_UPLOAD, "_id = ?", new String[]{String.valueOf(info.getId())});
        }
    }

    /**
     * The downloaded (or downloading) files.
     */
    public List<FileInfo> queryFileInfoList() {
        List<FileInfo> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(T_FILE, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(fileInfo(c));
            }
        }
        return list;
    }

    public FileInfo queryFileInfo(String resId) {
        try (Cursor c = helper.getReadableDatabase().query(T_FILE, null, "res_id = ?", new String[]{resId},
                null, null, null)) {
            // res_id is unique, so at most one row matches; no match gives null.
            return c.moveToFirst() ? fileInfo(c) : null;
        }
    }

    /**
     * The address the file is downloaded from, or null.
     */
    public String queryFileUrl(String resId) {
        try (Cursor c = helper.getReadableDatabase().query(T_FILE, new String[]{"url"}, "res_id = ?",
                new String[]{resId}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Stores a new download record, with the address to download from.
     */
    public void insertFileInfo(FileInfo info, String url, String subjectName, String subjectId) {
        // fileValues carries only the five changeable columns; the key, the address and the
        // subject columns are added here.
        ContentValues values = fileValues(info);
        values.put("res_id", info.getResId());
        values.put("url", url);
        values.put("subject_name", subjectName);
        values.put("subject_id", subjectId);
        // CONFLICT_REPLACE deletes any existing row with the same res_id and inserts this one.
        // Storing a resource again therefore resets its code, progress, address and subject.
        helper.getWritableDatabase().insertWithOnConflict(T_FILE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores the record's state and progress.
     */
    public void updateFileInfo(FileInfo info) {
        // Writes only the fileValues columns, leaving res_id, url and the subject columns as
        // stored. If no row has this res_id, nothing is written and no row is created.
        helper.getWritableDatabase().update(T_FILE, fileValues(info), "res_id = ?", new String[]{info.getResId()});
    }

    public void deleteFileInfo(String resId) {
        helper.getWritableDatabase().delete(T_FILE, "res_id = ?", new String[]{resId});
    }

    private static ContentValues fileValues(FileInfo info) {
        ContentValues values = new ContentValues();
        values.put("real_name", info.getRealName());
        values.put("file_name", info.getFileName());
        values.put("file_type", info.getFileType());
        values.put("finished_code", info.getFinishedCode());
        values.put("progress", info.getProgress());
        return values;
    }

    /**
     * Reads the cursor's current row. url and the subject columns are not copied into the bean.
     */
    private static FileInfo fileInfo(Cursor c) {
        FileInfo info = new FileInfo();
        info.setResId(c.getString(c.getColumnIndexOrThrow("res_id")));
        info.setRealName(c.getString(c.getColumnIndexOrThrow("real_name")));
        info.setFileName(c.getString(c.getColumnIndexOrThrow("file_name")));
        info.setFileType(c.getString(c.getColumnIndexOrThrow("file_type")));
        info.setFinishedCode(c.getInt(c.getColumnIndexOrThrow("finished_code")));
        info.setProgress(c.getString(c.getColumnIndexOrThrow("progress")));
        return info;
    }
}
