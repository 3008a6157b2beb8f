/*
 * ViewModel that exposes three LiveData streams fed by a nested BaseModel, which sends HTTP posts
 * through HttpClient. Each load method hands a Result callback to the model, and the callback
 * copies the list into a new ArrayList and posts it with postValue, so observers get it on the
 * main thread. The teacher request regroups flat book rows into one TeaGiveLessons per subject
 * first. Directory results are paired with the book name passed in. Each request is registered
 * with addDisposable and calls loadComplete in onFinish.
 */
package com.almevel.mumuview.selectunit;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.User;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 切换教材章节的数据：老师的授课科目和教材、学生的教材、一本教材的目录。
 */
public class ChangeBookAndDirViewModel extends BaseViewModel<ChangeBookAndDirViewModel.BookAndDirModel, Object> {

    /**
     * The getters return these as MutableLiveData, so callers can post to them too.
     */
    private final MutableLiveData<ArrayList<TeaGiveLessons>> lessonsLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<GiveLessonsSubjectBean>> subjectsLiveData = new MutableLiveData<>();
    private final MutableLiveData<DirectoryResult> directoryLiveData = new MutableLiveData<>();

    public ChangeBookAndDirViewModel() {
        super(BookAndDirModel.class);
    }

    public MutableLiveData<ArrayList<TeaGiveLessons>> getLessonsLiveData() {
        return lessonsLiveData;
    }

    public MutableLiveData<ArrayList<GiveLessonsSubjectBean>> getSubjectsLiveData() {
        return subjectsLiveData;
    }

    public MutableLiveData<DirectoryResult> getDirectoryLiveData() {
        return directoryLiveData;
    }

    public void loadTeacherLessons() {
        // The list is copied because the LiveData holds an ArrayList while the model hands over a
        // List. Nothing is posted unless onSuccess2000 runs, because only that method calls the
        // callback.
        model.loadTeacherLessons(lessons -> lessonsLiveData.postValue(new ArrayList<>(lessons)));
    }

    public void loadStudentBooks() {
        model.loadStudentBooks(books -> subjectsLiveData.postValue(new ArrayList<>(books)));
    }

    public void loadDirectories(String bookId, String bookName) {
        // bookName is not sent to the server; it only labels the DirectoryResult.
        model.loadDirectories(bookId,
                dirs -> directoryLiveData.postValue(new DirectoryResult(bookName, new ArrayList<>(dirs))));
    }

    /** 一次请求的结果。 */
    public interface Result<T> {
        /**
         * The model methods here always pass a non-null list.
         */
        void onResult(List<T> list);
    }

    public static class BookAndDirModel extends BaseModel {

        /**
         * When there is no user, an empty uid is still sent as the parameter.
         */
        private static String currentUid() {
            User user = GlobalVariable.getInstance().getUser();
            return user == null ? "" : user.getUid();
        }

        /** 老师的授课科目和教材：接口每行一本教材，按科目归成 TeaGiveLessons（教材放进 teachingMaterial）。 */
        public void loadTeacherLessons(Result<TeaGiveLessons> result) {
            Map<String, Object> params = new TreeMap<>();
            params.put("teacherId", currentUid());
            params.put("identity", "101");
            // The teacher and student trees use the interfaces base URL, while the chapter tree
            // uses the question one.
            addDisposable(HttpClient.post("api/edu/getTeachSubjectTree").baseUrl(PropertiesUtil.interfaces)
                    .params(params).execute(new BaseBallBack<List<GiveLessonsSubjectBean>>() {
                        @Override
                        public void onSuccess2000(List<GiveLessonsSubjectBean> list) {
                            result.onResult(groupBySubject(list));
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            loadComplete();
                        }
                    }));
        }

        /**
         * Groups by subjectId in a LinkedHashMap, so subjects keep the order they are first seen
         * and books keep list order within each subject. For example, rows (math, A), (english,
         * B), (math, C) give [math: A, C] and [english: B]. Null input gives an empty list.
         */
        static List<TeaGiveLessons> groupBySubject(List<GiveLessonsSubjectBean> books) {
            Map<String, TeaGiveLessons> bySubject = new java.util.LinkedHashMap<>();
            if (books == null) {
                return new ArrayList<>();
            }
            for (GiveLessonsSubjectBean book : books) {
                // A null subjectId is also a valid key, so all rows without one share a single
                // group.
                TeaGiveLessons lessons = bySubject.get(book.getSubjectId());
                if (lessons == null) {
                    lessons = new TeaGiveLessons();
                    lessons.setSubjectId(book.getSubjectId());
                    // Subject and phase names come from each subject's first row; later rows'
                    // values are ignored.
                    lessons.setSubjectName(book.getSubjectName());
                    lessons.setStudyPhase(book.getStudyPhase());
                    lessons.setStudyPhaseName(book.getStudyPhaseName());
                    lessons.setTeachingMaterial(new ArrayList<>());
                    bySubject.put(book.getSubjectId(), lessons);
                }
                // A row without a bookId still creates its subject, leaving an empty material
                // list.
                if (book.getBookId() != null) {
                    TeaGiveLessons.TeachingMaterialBean material = new TeaGiveLessons.TeachingMaterialBean();
                    material.setBookId(book.getBookId());
                    material.setBookName(book.getBookName());
                    lessons.getTeachingMaterial().add(material);
                }
            }
            return new ArrayList<>(bySubject.values());
        }

        /** 学生各科的教材。 */
        public void loadStudentBooks(Result<GiveLessonsSubjectBean> result) {
            Map<String, Object> params = new TreeMap<>();
            params.put("studentId", currentUid());
            addDisposable(HttpClient.post("v1/student/subject/material/tree").baseUrl(PropertiesUtil.interfaces)
                    .params(params).execute(new BaseBallBack<List<GiveLessonsSubjectBean>>() {
                        @Override
                        public void onSuccess2000(List<GiveLessonsSubjectBean> list) {
                            // A null body becomes an empty list, so observers always get a list.
                            result.onResult(list == null ? new ArrayList<>() : list);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            loadComplete();
                        }
                    }));
        }

        /** 教材的章节目录。 */
        public void loadDirectories(String bookId, Result<DirOrPointBean> result) {
            Map<String, Object> params = new TreeMap<>();
            // bookId is sent as given; a null value still goes into the map.
            params.put("bookId", bookId);
            addDisposable(HttpClient.post("external/chapterTree.api").baseUrl(PropertiesUtil.question)
                    .params(params).execute(new BaseBallBack<List<DirOrPointBean>>() {
                        @Override
                        public void onSuccess2000(List<DirOrPointBean> list) {
                            result.onResult(list == null ? new ArrayList<>() : list);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            loadComplete();
                        }
                    }));
        }
    }
}
