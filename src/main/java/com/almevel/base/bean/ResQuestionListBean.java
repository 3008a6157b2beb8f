package com.almevel.base.bean;

import android.text.TextUtils;

import com.almevel.base.R;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One exercise: its text, options, answers, scores and, once a task is done, the students'
 * answers. Several getters fall back to a second field the server may send instead (for example
 * questionChoices for choiceList, or id and uid for questionId).
 */
public class ResQuestionListBean implements Serializable, Cloneable {
    private String uid;
    private String id;
    private String questionId;
    private boolean isCard;
    private ExerciseCardInfo cardInfo;
    /**
     * The composite question this one belongs to, set on the children getSubQuestions builds.
     * Transient, like tempSubs, so that writing a question out does not loop from child to parent.
     */
    private transient ResQuestionListBean pBean;
    public boolean isChecked;
    /**
     * The selected option, -1 while none is selected.
     */
    private int position = -1;

    private String source;
    private String sourceName;
    private String analysis;
    private String content;
    private String operTypeName;
    private String operType;
    private String difficultyName;
    private List<Attach> attachments;

    private String objective;
    private String studentAnswer;
    private String comments;

    private List<String> capacityNames;
    private String correctRate;
    private String shareType;

    private List<ChoiceListBean> choiceList;
    private List<ChoiceListBean> questionChoices;
    private SharedInfo sharedInfo;

    private List<String> bookIds;
    private List<String> subjectIds;
    private List<String> subjectNames;
    private List<String> questionRateNames;
    private List<String> questionRateName;
    private List<String> pointIds;
    private List<String> pointNames;
    private List<String> chapterIds;
    private List<String> chapterNames;
    private List<String> knowledgeNames;
    private String chapterId;
    private String subjectId;

    private List<Float> score;
    private float scoreTotal;

    private String questionType;
    private String questionTypeName;
    private String filterType;
    private String filterTypeName;
    private String questionFilterTypeName;

    private String status;
    private String singleStatus;
    private List<Student> students;
    private List<Student> wrongStudents;
    private Map<String, Float> percentMap;
    private QustionsAnswers doingAnswers;

    private List<BlankAnswer> blankAnswers;
    private List<BlankAnswer> studentBlankAnswers;
    private List<BlankAnswer> studentBlankAnswerVOs;

    /**
     * The children of a composite question as the server sends them.
     */
    private List<SubResQuestionListBean> subQuestions;
    /**
     * The children built from subQuestions, kept once built; setTempSubs replaces them.
     */
    private transient List<ResQuestionListBean> tempSubs;

    private String optionSize;
    private float studentScore;
    private String studentScoreName;
    private String favoriteFlag;
    private String select_answer;
    private String newQuestionNum;
    private int oldQuestionIndex;
    private String useTime;
    private String useTimes;
    private String questionNum;
    private boolean isComplexGroup;
    private List<String> answer;
    private String creator;
    private String isCorrected;
    private String phaseCode;
    private String taskType;
    private String url;
    private WrongRemark remakr;

    /**
     * A shallow copy: lists and the parent are shared with this bean.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getUid() {
        return getQuestionId();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * questionId, else id, else uid: the server names the key differently per list.
     */
    public String getQuestionId() {
        if (!TextUtils.isEmpty(questionId)) {
            return questionId;
        }
        return !TextUtils.isEmpty(id) ? id : uid;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getId() {
        return getQuestionId();
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setIsCard(boolean isCard) {
        this.isCard = isCard;
    }

    public ExerciseCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(ExerciseCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public ResQuestionListBean getpBean() {
        return pBean;
    }

    public void setpBean(ResQuestionListBean pBean) {
        this.pBean = pBean;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * "无" when the question has no analysis.
     */
    public String getAnalysis() {
        return TextUtils.isEmpty(analysis) ? "无" : analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getDifficultyName() {
        return difficultyName;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public List<Attach> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attach> attachments) {
        this.attachments = attachments;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    /**
     * The teacher's comment replaces the student's answer when there is one;
     * getOriginalStudentAnserImg gives the answer itself.
     */
    public String getStudentAnswer() {
        return TextUtils.isEmpty(comments) ? studentAnswer : comments;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getOriginalStudentAnserImg() {
        return studentAnswer;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<String> getCapacityNames() {
        return capacityNames;
    }

    public void setCapacityNames(List<String> capacityNames) {
        this.capacityNames = capacityNames;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * The options, from questionChoices when choiceList is empty. Matching questions (QT009) get
     * their options row by row: the first option of every column, then the second, and so on.
     */
    public List<ChoiceListBean> getChoiceList() {
        if (StringUtils.isEmpty(choiceList) && !StringUtils.isEmpty(questionChoices)) {
            choiceList = questionChoices;
        }
        if ("QT009".equals(getFilterType()) && !StringUtils.isEmpty(choiceList)) {
            choiceList = rowsOfColumns(choiceList);
        }
        return choiceList;
    }

    public void setChoiceList(List<ChoiceListBean> choiceList) {
        this.choiceList = choiceList;
    }

    /**
     * Options of a matching question are named by column letter and row number ("A1", "B2").
     * Returns them ordered by row, then column.
     */
    private static List<ChoiceListBean> rowsOfColumns(List<ChoiceListBean> options) {
        List<ChoiceListBean> ordered = new ArrayList<>(options);
        Collections.sort(ordered, new Comparator<ChoiceListBean>() {
            @Override
            public int compare(ChoiceListBean a, ChoiceListBean b) {
                int byRow = Integer.compare(row(a.getOption()), row(b.getOption()));
                return byRow != 0 ? byRow : column(a.getOption()).compareTo(column(b.getOption()));
            }
        });
        return ordered;
    }

    private static int row(String option) {
        if (option == null || option.length() < 2) {
            return 0;
        }
        try {
            return Integer.parseInt(option.substring(1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String column(String option) {
        return option == null || option.isEmpty() ? "" : option.substring(0, 1);
    }

    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    public void setSharedInfo(SharedInfo sharedInfo) {
        this.sharedInfo = sharedInfo;
    }

    public List<String> getBookIds() {
        return bookIds;
    }

    public void setBookIds(List<String> bookIds) {
        this.bookIds = bookIds;
    }

    /** The learning areas (学习领域) the question belongs to: ids and names. */
    public List<String> getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(List<String> subjectIds) {
        this.subjectIds = subjectIds;
    }

    public List<String> getSubjectNames() {
        return subjectNames;
    }

    public void setSubjectNames(List<String> subjectNames) {
        this.subjectNames = subjectNames;
    }

    /**
     * The difficulty names, under whichever of the two keys the server used.
     */
    public List<String> getQuestionRateNames() {
        return StringUtils.isEmpty(questionRateNames) ? questionRateName : questionRateNames;
    }

    public void setQuestionRateNames(List<String> questionRateNames) {
        this.questionRateNames = questionRateNames;
    }

    public List<String> getPointIds() {
        return pointIds;
    }

    public void setPointIds(List<String> pointIds) {
        this.pointIds = pointIds;
    }

    public List<String> getPointNames() {
        return pointNames;
    }

    public void setPointNames(List<String> pointNames) {
        this.pointNames = pointNames;
    }

    public List<String> getChapterIds() {
        return chapterIds;
    }

    public void setChapterIds(List<String> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public List<String> getChapterNames() {
        return chapterNames;
    }

    public void setChapterNames(List<String> chapterNames) {
        this.chapterNames = chapterNames;
    }

    /**
     * The knowledge points, from pointNames when the server sent no knowledgeNames.
     */
    public List<String> getKnowledgeNames() {
        return StringUtils.isEmpty(knowledgeNames) ? pointNames : knowledgeNames;
    }

    public void setKnowledgeNames(List<String> knowledgeNames) {
        this.knowledgeNames = knowledgeNames;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public List<Float> getScore() {
        return score;
    }

    public void setScore(List<Float> score) {
        this.score = score;
    }

    /**
     * The full marks; without a positive total, the first entry of the score list.
     */
    public float getScoreTotal() {
        if (scoreTotal <= 0 && !StringUtils.isEmpty(score) && score.get(0) != null) {
            return score.get(0);
        }
        return scoreTotal;
    }

    public void setScoreTotal(float scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public String getScoreTotalStr() {
        return StringUtils.formatFloat(getScoreTotal());
    }

    /**
     * The type code; questions that carry only filterType use it.
     */
    public String getQuestionType() {
        return isTypeCode(questionType) ? questionType : (isTypeCode(filterType) ? filterType : questionType);
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeName() {
        return TextUtils.isEmpty(questionTypeName) ? filterTypeName : questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    /**
     * The type code ("QT001" …). Without one, it is made from operType ("T001" gives "QT001"),
     * then taken from questionType.
     */
    public String getFilterType() {
        if (isTypeCode(filterType)) {
            return filterType;
        }
        if (!TextUtils.isEmpty(operType)) {
            return operType.toUpperCase().startsWith("QT") ? operType : "Q" + operType;
        }
        return isTypeCode(questionType) ? questionType : filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    private static boolean isTypeCode(String code) {
        return code != null && code.toUpperCase().contains("QT");
    }

    public String getFilterTypeName() {
        return !TextUtils.isEmpty(filterTypeName) ? filterTypeName : getTypeString();
    }

    public void setFilterTypeName(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public String getQuestionFilterTypeName() {
        return !TextUtils.isEmpty(questionFilterTypeName) ? questionFilterTypeName : filterTypeName;
    }

    public void setQuestionFilterTypeName(String questionFilterTypeName) {
        this.questionFilterTypeName = questionFilterTypeName;
    }

    /**
     * The type group the views are chosen by: blanks (QT003, QT007) and matching (QT009, QT010)
     * are one group each; "" for an unknown or missing code.
     */
    public String getType() {
        String code = getFilterType();
        if (code == null) {
            return "";
        }
        switch (code) {
            case "QT001":
            case "QT002":
            case "QT004":
            case "QT005":
            case "QT006":
            case "QT008":
                return code;
            case "QT003":
            case "QT007":
                return "QT003";
            case "QT009":
            case "QT010":
                return "QT009";
            default:
                return "";
        }
    }

    /**
     * The name of the type; for an unknown code the name the server gave.
     */
    public String getTypeString() {
        String code = getFilterType();
        if (code == null) {
            return operTypeName;
        }
        switch (code) {
            case "QT001":
                return "单选题";
            case "QT002":
                return "多选题";
            case "QT003":
            case "QT007":
                return "填空题";
            case "QT004":
                return "判断题";
            case "QT005":
                return "解答题";
            case "QT006":
                return "完形填空";
            case "QT008":
                return "复合题";
            case "QT009":
            case "QT010":
                return "匹配题";
            default:
                return operTypeName;
        }
    }

    /**
     * Whether the question holds sub-questions, by the rule the exercise grouping uses.
     */
    public boolean isComlex() {
        return ExercisesGroupingUtils.getInstence().isComplex(this);
    }

    /**
     * Answered with a picture: subjective (QT005) and the blank type QT007.
     */
    public boolean isNeedPictureAnswer() {
        String code = getFilterType();
        return "QT005".equals(code) || "QT007".equals(code);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSingleStatus() {
        return singleStatus;
    }

    public void setSingleStatus(String singleStatus) {
        this.singleStatus = singleStatus;
    }

    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public List<Student> getWrongStudents() {
        return wrongStudents;
    }

    public void setWrongStudents(List<Student> wrongStudents) {
        this.wrongStudents = wrongStudents;
    }

    /**
     * The students whose answer still waits for marking: every status other than "001".
     */
    /** As the marking screen's spinner names it: number, type and, with students, how many still wait. */
    @Override
    public String toString() {
        String name = (questionNum == null ? "" : "第" + questionNum + "题 ") + (operTypeName == null ? "" : operTypeName);
        return students == null ? name : name + "（待批" + getDaipigaiCount() + "）";
    }

    public int getDaipigaiCount() {
        int count = 0;
        if (students != null) {
            for (Student student : students) {
                if (!"001".equals(student.getStatus())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The colour of the question's number on the marking card: blue while it waits for marking
     * ("002"), green for full marks, orange for part of them, red otherwise.
     */
    public int getBgResouseId() {
        float total = getScoreTotal();
        if ("002".equals(status)) {
            return R.drawable.shape_circle_ex_blue;
        } else if (total > 0 && studentScore >= total) {
            return R.drawable.shape_circle_ex_green;
        } else if (studentScore > 0) {
            return R.drawable.shape_circle_ex_orange;
        }
        return R.drawable.shape_circle_ex_red;
    }

    public Map<String, Float> getPercentMap() {
        return percentMap;
    }

    public void setPercentMap(Map<String, Float> percentMap) {
        this.percentMap = percentMap;
    }

    public QustionsAnswers getDoingAnswers() {
        return doingAnswers;
    }

    public void setDoingAnswers(QustionsAnswers doingAnswers) {
        this.doingAnswers = doingAnswers;
    }

    public List<BlankAnswer> getBlankAnswers() {
        return blankAnswers;
    }

    public void setBlankAnswers(List<BlankAnswer> blankAnswers) {
        this.blankAnswers = blankAnswers;
    }

    public List<BlankAnswer> getStudentBlankAnswers() {
        return studentBlankAnswers;
    }

    public void setStudentBlankAnswers(List<BlankAnswer> studentBlankAnswers) {
        this.studentBlankAnswers = studentBlankAnswers;
    }

    /**
     * The student's blank answers, under whichever of the two keys the server used.
     */
    public List<BlankAnswer> getStudentBlankAnswerVOs() {
        return StringUtils.isEmpty(studentBlankAnswerVOs) ? studentBlankAnswers : studentBlankAnswerVOs;
    }

    public void setStudentBlankAnswerVOs(List<BlankAnswer> studentBlankAnswerVOs) {
        this.studentBlankAnswerVOs = studentBlankAnswerVOs;
    }

    public List<SubResQuestionListBean> getSoureSubs() {
        return subQuestions;
    }

    public void setSoureSubs(List<SubResQuestionListBean> subQuestions) {
        this.subQuestions = subQuestions;
        this.tempSubs = null;
    }

    /**
     * Sets the sub-questions directly, in place of those built from the server's list.
     */
    public void setSubQuestions(List<ResQuestionListBean> subQuestions) {
        this.tempSubs = subQuestions;
    }

    public List<ResQuestionListBean> getTempSubs() {
        return tempSubs;
    }

    public void setTempSubs(List<ResQuestionListBean> tempSubs) {
        this.tempSubs = tempSubs;
    }

    /**
     * The sub-questions of a composite question as questions of their own, each pointing back to
     * this one as its parent. Built once from the server's list and kept.
     */
    public List<ResQuestionListBean> getSubQuestions() {
        if (tempSubs != null) {
            return tempSubs;
        }
        List<ResQuestionListBean> children = new ArrayList<>();
        if (subQuestions != null) {
            for (SubResQuestionListBean sub : subQuestions) {
                children.add(sub.toQuestion(this));
            }
        }
        tempSubs = children;
        return children;
    }

    /**
     * The column names of a matching question: the option names of the first row, by column.
     */
    public List<String> getClassifitionColumnName() {
        TreeMap<String, ChoiceListBean> firstPerColumn = new TreeMap<>();
        if (getChoiceList() != null) {
            for (ChoiceListBean choice : choiceList) {
                String column = column(choice.getOption());
                ChoiceListBean seen = firstPerColumn.get(column);
                if (seen == null || row(choice.getOption()) < row(seen.getOption())) {
                    firstPerColumn.put(column, choice);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (ChoiceListBean choice : firstPerColumn.values()) {
            names.add(choice.getSortName());
        }
        return names;
    }

    /**
     * The number of rows of a matching question: the highest row number among the options, at
     * least 1.
     */
    public int getMatchingNum() {
        int rows = 1;
        if (getChoiceList() != null) {
            for (ChoiceListBean choice : choiceList) {
                rows = Math.max(rows, row(choice.getOption()));
            }
        }
        return rows;
    }

    public String getOptionSize() {
        return optionSize;
    }

    public void setOptionSize(String optionSize) {
        this.optionSize = optionSize;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public String getStudentScoreName() {
        return studentScoreName;
    }

    public void setStudentScoreName(String studentScoreName) {
        this.studentScoreName = studentScoreName;
    }

    public String getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getSelect_answer() {
        return select_answer;
    }

    public void setSelect_answer(String select_answer) {
        this.select_answer = select_answer;
    }

    public String getNewQuestionNum() {
        return newQuestionNum;
    }

    public void setNewQuestionNum(String newQuestionNum) {
        this.newQuestionNum = newQuestionNum;
    }

    public int getOldQuestionIndex() {
        return oldQuestionIndex;
    }

    public void setOldQuestionIndex(int oldQuestionIndex) {
        this.oldQuestionIndex = oldQuestionIndex;
    }

    /**
     * How often the question was used, "0" when the server sent neither key.
     */
    public String getUseTime() {
        if (!TextUtils.isEmpty(useTime)) {
            return useTime;
        }
        return !TextUtils.isEmpty(useTimes) ? useTimes : "0";
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public boolean isComplexGroup() {
        return isComplexGroup;
    }

    public void setComplexGroup(boolean complexGroup) {
        isComplexGroup = complexGroup;
    }

    /**
     * The right answers joined with commas: ["A", "C"] gives "A,C"; "" when there are none.
     */
    public String getAnswer() {
        return answer == null ? "" : TextUtils.join(",", answer);
    }

    public List<String> getAnswerList() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getIsCorrected() {
        return isCorrected;
    }

    public void setIsCorrected(String isCorrected) {
        this.isCorrected = isCorrected;
    }

    public String getPhaseCode() {
        return phaseCode;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * The answer picture; the student's answer when none was set.
     */
    public String getUrl() {
        return TextUtils.isEmpty(url) ? studentAnswer : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WrongRemark getRemakr() {
        return remakr;
    }

    public void setRemakr(WrongRemark remakr) {
        this.remakr = remakr;
    }

    public static class Attach implements Serializable {
        private String fileName;
        private String type;
        private String url;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One blank's answer and whether it was right.
     */
    public static class BlankAnswer implements Serializable {
        private String singleAnswer;
        private String singleStatus;

        public BlankAnswer() {
        }

        public BlankAnswer(String singleAnswer, String singleStatus) {
            this.singleAnswer = singleAnswer;
            this.singleStatus = singleStatus;
        }

        public String getSingleAnswer() {
            return singleAnswer;
        }

        public void setSingleAnswer(String singleAnswer) {
            this.singleAnswer = singleAnswer;
        }

        public String getSingleStatus() {
            return singleStatus;
        }

        public void setSingleStatus(String singleStatus) {
            this.singleStatus = singleStatus;
        }
    }

    /**
     * One student's answer to the question and its marking.
     */
    public static class Student implements Serializable {
        private String studentId;
        private String studentName;
        private String studentAnswer;
        private String comments;
        private String status;
        private float studentScore;
        private List<BlankAnswer> studentBlankAnswers;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        /**
         * The teacher's comment replaces the answer when there is one.
         */
        public String getStudentAnswer() {
            return TextUtils.isEmpty(comments) ? studentAnswer : comments;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getOriginalStudentAnserImg() {
            return studentAnswer;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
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

        public List<BlankAnswer> getStudentBlankAnswers() {
            return studentBlankAnswers;
        }

        public void setStudentBlankAnswers(List<BlankAnswer> studentBlankAnswers) {
            this.studentBlankAnswers = studentBlankAnswers;
        }
    }
}
