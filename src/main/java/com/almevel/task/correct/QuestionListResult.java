package com.almevel.task.correct;

import com.almevel.base.bean.ResQuestionListBean;

import java.util.List;

/** The questions to mark, each with the submitted students' answers. */
public class QuestionListResult extends ListResult<ResQuestionListBean> {

    public QuestionListResult(boolean success, List<ResQuestionListBean> data, String message, boolean goNext) {
        super(success, data, message, goNext);
    }
}
