package com.almevel.question.view;

import android.graphics.Color;

/**
 * The school subjects a student task can belong to, with a colour each and the icon shown for a
 * subject (one placeholder icon for all of them).
 */
public class SubjectIconManager {

    private static final SubjectIconManager INSTANCE = new SubjectIconManager();

    private final String[] names = {"语文", "数学", "英语", "物理", "化学", "生物", "政治", "历史", "地理", "科学", "音乐", "美术", "体育", "信息技术"};
    private final int[] colors = {Color.parseColor("#F5A623"), Color.parseColor("#4A90E2"), Color.parseColor("#7ED321"),
            Color.parseColor("#9013FE"), Color.parseColor("#50E3C2"), Color.parseColor("#B8E986"), Color.parseColor("#D0021B"),
            Color.parseColor("#8B572A"), Color.parseColor("#417505"), Color.parseColor("#BD10E0"), Color.parseColor("#F8E71C"),
            Color.parseColor("#FF6F61"), Color.parseColor("#2D8CF0"), Color.parseColor("#4A4A4A")};

    public static SubjectIconManager getInstance() {
        return INSTANCE;
    }

    /** Subject names. */
    public String[] getSubjectNames() {
        return names;
    }

    /** One colour a subject, in the order of the names. */
    public int[] getSubjectColors() {
        return colors;
    }

    /** Icon of a subject by its name. */
    public int getSubjectIcon(String subjectName) {
        return R.drawable.modul_mumu_task_subject_deafult;
    }
}
