/*
 * Serializable record of a subject with its study phase codes and names and the books that go with
 * it, each book held as a TeachingMaterialBean. A static helper filters a list of these records by
 * subject id.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeaGiveLessons implements Serializable {
    private String subjectName;
    private String subjectId;
    private String studyPhase;
    private List<TeachingMaterialBean> teachingMaterial;
    private String studyPhaseName;
    private String phaseCodeName;
    private String phaseCode;

    /**
     * One entry per subject, the first one met for each subject id, in list order.
     */
    public static List<TeaGiveLessons> getSubjectBeanByTeaGiveLessons(List<TeaGiveLessons> lessons) {
        List<TeaGiveLessons> subjects = new ArrayList<>();
        // A null input yields a new empty list instead of null, so callers can iterate the result
        // directly.
        if (lessons == null) {
            return subjects;
        }
        // Set.add returns false for an id already present, and that is what drops later
        // duplicates. Example: ids [A, B, A, C] keep the entries at positions 0, 1 and 3.
        Set<String> seen = new HashSet<>();
        for (TeaGiveLessons lesson : lessons) {
            // Null entries are skipped. Entries with a null subject id count as a single id,
            // because a HashSet holds only one null, so only the first of them is kept.
            if (lesson != null && seen.add(lesson.getSubjectId())) {
                // The original object is added, not a copy, so its teachingMaterial is that of the
                // first entry; books on later duplicates are not merged in.
                subjects.add(lesson);
            }
        }
        return subjects;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getStudyPhase() {
        return studyPhase;
    }

    public void setStudyPhase(String studyPhase) {
        this.studyPhase = studyPhase;
    }

    public List<TeachingMaterialBean> getTeachingMaterial() {
        return teachingMaterial;
    }

    public void setTeachingMaterial(List<TeachingMaterialBean> teachingMaterial) {
        this.teachingMaterial = teachingMaterial;
    }

    public String getStudyPhaseName() {
        return studyPhaseName;
    }

    public void setStudyPhaseName(String studyPhaseName) {
        this.studyPhaseName = studyPhaseName;
    }

    public String getPhaseCodeName() {
        return phaseCodeName;
    }

    public void setPhaseCodeName(String phaseCodeName) {
        this.phaseCodeName = phaseCodeName;
    }

    public String getPhaseCode() {
        return phaseCode;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
    }

    /**
     * One book, given as an id and a name, in a record's teaching material list.
     */
    public static class TeachingMaterialBean implements Serializable {
        private String bookId;
        private String bookName;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }
    }
}
