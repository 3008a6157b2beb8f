package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ResQuestionListBean implements Serializable {
    private String filterTypeName;
    private boolean isCard;
    private String questionNum;
    private ResQuestionListBean pBean;
    private String operTypeName;
    private String operType;
    private int bgResouseId;
    private String filterType;
    private List<ResQuestionListBean> subQuestions;
    private float scoreTotal;
    private float studentScore;
    private String status;
    private boolean needPictureAnswer;
    private String questionId;
    private boolean comlex;
    private List<BlankAnswer> studentBlankAnswerVOs;
    private String studentAnswer;
    private String select_answer;
    private String singleStatus;
    private List<String> classifitionColumnName;
    private String answer;
    private List<ChoiceListBean> choiceList;
    private String url;
    private boolean card;
    private List<String> answerList;
    private int position;
    private String scoreTotalStr;
    private String content;
    private List<Attach> attachments;
    private List<Student> wrongStudents;
    private String analysis;
    private List<String> questionRateNames;
    private List<String> chapterNames;
    private List<String> knowledgeNames;
    private List<String> capacityNames;
    private String source;
    private WrongRemark remakr;
    private SharedInfo sharedInfo;
    private String sourceName;
    private String studentScoreName;
    private List<Student> students;
    private String id;
    private int daipigaiCount;
    private String taskType;
    private String pointNames;
    private String shareType;
    private String difficultyName;
    private String originalStudentAnserImg;
    private String comments;
    private List<String> chapterIds;
    private List<String> pointIds;
    private Map<String, Float> percentMap;
    private String isCorrected;
    private String favoriteFlag;
    private List<BlankAnswer> studentBlankAnswers;
    private String creator;
    private String useTime;
    private List<String> bookIds;
    private String phaseCode;
    private String questionType;
    private String questionTypeName;
    private String typeString;
    private ExerciseCardInfo cardInfo;
    private int matchingNum;
    private QustionsAnswers doingAnswers;
    private String newQuestionNum;
    private List<BlankAnswer> blankAnswers;
    private int oldQuestionIndex;
    private String objective;
    private boolean complexGroup;
    private List<SubResQuestionListBean> soureSubs;
    private List<Float> score;
    private List<ResQuestionListBean> tempSubs;
    private String uid;
    private String questionFilterTypeName;
    private String optionSize;
    private String chapterId;
    public boolean isChecked;

    public String getFilterTypeName() {
        return filterTypeName;
    }

    public void setFilterTypeName(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public boolean getIsCard() {
        return isCard;
    }

    public void setIsCard(boolean isCard) {
        this.isCard = isCard;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public ResQuestionListBean getpBean() {
        return pBean;
    }

    public void setpBean(ResQuestionListBean pBean) {
        this.pBean = pBean;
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

    public int getBgResouseId() {
        return bgResouseId;
    }

    public void setBgResouseId(int bgResouseId) {
        this.bgResouseId = bgResouseId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public List<ResQuestionListBean> getSubQuestions() {
        return subQuestions;
    }

    public void setSubQuestions(List<ResQuestionListBean> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public float getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(float scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isNeedPictureAnswer() {
        return needPictureAnswer;
    }

    public void setNeedPictureAnswer(boolean needPictureAnswer) {
        this.needPictureAnswer = needPictureAnswer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isComlex() {
        return comlex;
    }

    public void setComlex(boolean comlex) {
        this.comlex = comlex;
    }

    public List<BlankAnswer> getStudentBlankAnswerVOs() {
        return studentBlankAnswerVOs;
    }

    public void setStudentBlankAnswerVOs(List<BlankAnswer> studentBlankAnswerVOs) {
        this.studentBlankAnswerVOs = studentBlankAnswerVOs;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getSelect_answer() {
        return select_answer;
    }

    public void setSelect_answer(String select_answer) {
        this.select_answer = select_answer;
    }

    public String getSingleStatus() {
        return singleStatus;
    }

    public void setSingleStatus(String singleStatus) {
        this.singleStatus = singleStatus;
    }

    public List<String> getClassifitionColumnName() {
        return classifitionColumnName;
    }

    public void setClassifitionColumnName(List<String> classifitionColumnName) {
        this.classifitionColumnName = classifitionColumnName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<ChoiceListBean> choiceList) {
        this.choiceList = choiceList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCard() {
        return card;
    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getScoreTotalStr() {
        return scoreTotalStr;
    }

    public void setScoreTotalStr(String scoreTotalStr) {
        this.scoreTotalStr = scoreTotalStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Attach> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attach> attachments) {
        this.attachments = attachments;
    }

    public List<Student> getWrongStudents() {
        return wrongStudents;
    }

    public void setWrongStudents(List<Student> wrongStudents) {
        this.wrongStudents = wrongStudents;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public List<String> getQuestionRateNames() {
        return questionRateNames;
    }

    public void setQuestionRateNames(List<String> questionRateNames) {
        this.questionRateNames = questionRateNames;
    }

    public List<String> getChapterNames() {
        return chapterNames;
    }

    public void setChapterNames(List<String> chapterNames) {
        this.chapterNames = chapterNames;
    }

    public List<String> getKnowledgeNames() {
        return knowledgeNames;
    }

    public void setKnowledgeNames(List<String> knowledgeNames) {
        this.knowledgeNames = knowledgeNames;
    }

    public List<String> getCapacityNames() {
        return capacityNames;
    }

    public void setCapacityNames(List<String> capacityNames) {
        this.capacityNames = capacityNames;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public WrongRemark getRemakr() {
        return remakr;
    }

    public void setRemakr(WrongRemark remakr) {
        this.remakr = remakr;
    }

    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    public void setSharedInfo(SharedInfo sharedInfo) {
        this.sharedInfo = sharedInfo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStudentScoreName() {
        return studentScoreName;
    }

    public void setStudentScoreName(String studentScoreName) {
        this.studentScoreName = studentScoreName;
    }

    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDaipigaiCount() {
        return daipigaiCount;
    }

    public void setDaipigaiCount(int daipigaiCount) {
        this.daipigaiCount = daipigaiCount;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getPointNames() {
        return pointNames;
    }

    public void setPointNames(String pointNames) {
        this.pointNames = pointNames;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getDifficultyName() {
        return difficultyName;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public String getOriginalStudentAnserImg() {
        return originalStudentAnserImg;
    }

    public void setOriginalStudentAnserImg(String originalStudentAnserImg) {
        this.originalStudentAnserImg = originalStudentAnserImg;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<String> getChapterIds() {
        return chapterIds;
    }

    public void setChapterIds(List<String> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public List<String> getPointIds() {
        return pointIds;
    }

    public void setPointIds(List<String> pointIds) {
        this.pointIds = pointIds;
    }

    public Map<String, Float> getPercentMap() {
        return percentMap;
    }

    public void setPercentMap(Map<String, Float> percentMap) {
        this.percentMap = percentMap;
    }

    public String getIsCorrected() {
        return isCorrected;
    }

    public void setIsCorrected(String isCorrected) {
        this.isCorrected = isCorrected;
    }

    public String getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public List<BlankAnswer> getStudentBlankAnswers() {
        return studentBlankAnswers;
    }

    public void setStudentBlankAnswers(List<BlankAnswer> studentBlankAnswers) {
        this.studentBlankAnswers = studentBlankAnswers;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public List<String> getBookIds() {
        return bookIds;
    }

    public void setBookIds(List<String> bookIds) {
        this.bookIds = bookIds;
    }

    public String getPhaseCode() {
        return phaseCode;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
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

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public ExerciseCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(ExerciseCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public int getMatchingNum() {
        return matchingNum;
    }

    public void setMatchingNum(int matchingNum) {
        this.matchingNum = matchingNum;
    }

    public QustionsAnswers getDoingAnswers() {
        return doingAnswers;
    }

    public void setDoingAnswers(QustionsAnswers doingAnswers) {
        this.doingAnswers = doingAnswers;
    }

    public String getNewQuestionNum() {
        return newQuestionNum;
    }

    public void setNewQuestionNum(String newQuestionNum) {
        this.newQuestionNum = newQuestionNum;
    }

    public List<BlankAnswer> getBlankAnswers() {
        return blankAnswers;
    }

    public void setBlankAnswers(List<BlankAnswer> blankAnswers) {
        this.blankAnswers = blankAnswers;
    }

    public int getOldQuestionIndex() {
        return oldQuestionIndex;
    }

    public void setOldQuestionIndex(int oldQuestionIndex) {
        this.oldQuestionIndex = oldQuestionIndex;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public boolean isComplexGroup() {
        return complexGroup;
    }

    public void setComplexGroup(boolean complexGroup) {
        this.complexGroup = complexGroup;
    }

    public List<SubResQuestionListBean> getSoureSubs() {
        return soureSubs;
    }

    public void setSoureSubs(List<SubResQuestionListBean> soureSubs) {
        this.soureSubs = soureSubs;
    }

    public List<Float> getScore() {
        return score;
    }

    public void setScore(List<Float> score) {
        this.score = score;
    }

    public List<ResQuestionListBean> getTempSubs() {
        return tempSubs;
    }

    public void setTempSubs(List<ResQuestionListBean> tempSubs) {
        this.tempSubs = tempSubs;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQuestionFilterTypeName() {
        return questionFilterTypeName;
    }

    public void setQuestionFilterTypeName(String questionFilterTypeName) {
        this.questionFilterTypeName = questionFilterTypeName;
    }

    public String getOptionSize() {
        return optionSize;
    }

    public void setOptionSize(String optionSize) {
        this.optionSize = optionSize;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public static class Student implements Serializable {
        private String studentName;
        private float studentScore;
        private String status;
        private String studentAnswer;
        private String studentId;
        private String originalStudentAnserImg;
        private String comments;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public float getStudentScore() {
            return studentScore;
        }

        public void setStudentScore(float studentScore) {
            this.studentScore = studentScore;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getOriginalStudentAnserImg() {
            return originalStudentAnserImg;
        }

        public void setOriginalStudentAnserImg(String originalStudentAnserImg) {
            this.originalStudentAnserImg = originalStudentAnserImg;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

    }

    public static class Attach implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    public static class BlankAnswer implements Serializable {
        private String singleAnswer;
        private String singleStatus;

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
}
