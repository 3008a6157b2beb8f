/*
 * Holds one sub-question as it arrives nested in a composite question. toQuestion turns it into a
 * standalone ResQuestionListBean so it can be handled like any other question. Each call builds a
 * fresh bean, links it to the given parent, copies most fields one to one, and reshapes score and
 * questionRateName into lists. Only some fields have accessors in this class; inside this class
 * the others are read only by toQuestion.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One sub-question of a composite question, as the server sends it inside its parent.
 */
public class SubResQuestionListBean implements Serializable {
    private String questionId;
    private String questionType;
    private String questionTypeName;
    private String filterType;
    private String operType;
    private String operTypeName;
    private String content;
    private List<ChoiceListBean> choiceList;
    private List<String> answerList;
    private String analysis;
    private String objective;
    private String correctRate;
    /**
     * A boxed Float, so an absent score stays null; toQuestion turns null into an empty score list
     * rather than a zero.
     */
    private Float score;
    /**
     * Primitive fields such as scoreTotal, oldQuestionIndex and studentScore read 0 when never
     * set, so a missing value looks the same as a real zero, both here and on the converted
     * question.
     */
    private float scoreTotal;
    private String questionNum;
    private int oldQuestionIndex;
    private String questionRateName;
    private String difficultyName;
    private SharedInfo sharedInfo;
    private List<String> knowledgeNames;
    private List<String> chapterIds;
    private List<String> chapterNames;
    private List<String> pointIds;
    private List<String> pointNames;
    private List<String> bookIds;
    private String comments;
    private String studentAnswer;
    private String status;
    private float studentScore;
    private String studentScoreName;
    private List<ResQuestionListBean.BlankAnswer> blankAnswers;
    private List<ResQuestionListBean.BlankAnswer> studentBlankAnswerVOs;
    private List<ResQuestionListBean.Student> students;
    private List<ResQuestionListBean.Student> wrongStudents;

    /**
     * This sub-question as a question of its own, with parent as its composite question. A
     * single score becomes a one-entry score list, a difficulty name a one-entry list.
     */
    public ResQuestionListBean toQuestion(ResQuestionListBean parent) {
        ResQuestionListBean question = new ResQuestionListBean();
        // The parent link is set first so the new question knows its composite question; a null
        // parent is passed on unchanged.
        question.setpBean(parent);
        question.setQuestionId(questionId);
        question.setQuestionType(questionType);
        question.setQuestionTypeName(questionTypeName);
        question.setFilterType(filterType);
        question.setOperType(operType);
        question.setOperTypeName(operTypeName);
        question.setContent(content);
        // This method makes no copies of choiceList or any other list field; it hands each
        // reference to the matching setter as it is.
        question.setChoiceList(choiceList);
        // answerList is stored through setAnswer, the target's setter under a different name.
        question.setAnswer(answerList);
        question.setAnalysis(analysis);
        question.setObjective(objective);
        question.setCorrectRate(correctRate);
        // Worked case: a score of 2.5 gives [2.5], while a null score gives an empty list, never a
        // list holding null or 0.
        List<Float> scores = new ArrayList<>();
        if (score != null) {
            scores.add(score);
        }
        question.setScore(scores);
        question.setScoreTotal(scoreTotal);
        question.setQuestionNum(questionNum);
        // oldQuestionIndex and questionNum are carried over unchanged; this method does no
        // renumbering.
        question.setOldQuestionIndex(oldQuestionIndex);
        // A questionRateName of null or "" gives an empty list; any other value gives a one-entry
        // list, including "  ", because isEmpty does not trim.
        List<String> rateNames = new ArrayList<>();
        if (questionRateName != null && !questionRateName.isEmpty()) {
            rateNames.add(questionRateName);
        }
        question.setQuestionRateNames(rateNames);
        // difficultyName is passed as a single value, unlike questionRateName above.
        question.setDifficultyName(difficultyName);
        question.setSharedInfo(sharedInfo);
        question.setKnowledgeNames(knowledgeNames);
        question.setChapterIds(chapterIds);
        question.setChapterNames(chapterNames);
        question.setPointIds(pointIds);
        question.setPointNames(pointNames);
        question.setBookIds(bookIds);
        question.setComments(comments);
        question.setStudentAnswer(studentAnswer);
        question.setStatus(status);
        question.setStudentScore(studentScore);
        question.setStudentScoreName(studentScoreName);
        question.setBlankAnswers(blankAnswers);
        question.setStudentBlankAnswerVOs(studentBlankAnswerVOs);
        question.setStudents(students);
        question.setWrongStudents(wrongStudents);
        // Each call returns a new object; calling twice gives two beans that share the same list
        // references taken from this sub-question.
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<ChoiceListBean> choiceList) {
        this.choiceList = choiceList;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public float getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(float scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public List<ResQuestionListBean.Student> getStudents() {
        return students;
    }

    public void setStudents(List<ResQuestionListBean.Student> students) {
        this.students = students;
    }
}
