/*
 * Backs a data-binding layout with four strings. Each getter is marked @Bindable, so the binding
 * compiler generates the matching BR id, and each setter stores its value and then signals that id
 * so that only views bound to that property are updated.
 */
package com.almevel.mine.setting.teaching.addsubject.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.almevel.mine.BR;

/**
 * Observable holder for the subject picked on the add-subject screen. Each setter notifies bound
 * views under its own BR entry.
 */
public class AddSubjectBean extends BaseObservable {

    private String versionName;
    private String stageName;
    private String subjectId;
    private String subjectName;

    @Bindable
    public String getVersionName() {
        return versionName;
    }

    @Bindable
    public String getStageName() {
        return stageName;
    }

    @Bindable
    public String getSubjectId() {
        return subjectId;
    }

    @Bindable
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * No equality check is made, so setting the same value again still sends a change notification
     * and rebinds the views.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
        notifyPropertyChanged(BR.versionName);
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
        notifyPropertyChanged(BR.stageName);
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        notifyPropertyChanged(BR.subjectId);
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyPropertyChanged(BR.subjectName);
    }
}
