/*
 * Holds one exercise question as a serializable, cloneable data object and works out display
 * values from its raw fields when asked. Many getters choose between paired fields that carry the
 * same data under different names (questionId, id and uid; choiceList and questionChoices;
 * pointIds and knowledgeIds; useTime and useTimes). Several of them write the chosen value back,
 * so later reads keep it even if the source field changes. The code in filterType, with
 * questionType as fallback, drives the type label, the group code, the numeric type and the grid
 * reordering of matching options. Composite questions expose child objects built from
 * SubResQuestionListBean records, each linked back to this object as its parent and cached in
 * tempSubs.
 */
package com.almevel.mumuclass.lib_common.entity;

import android.text.TextUtils;

import com.almevel.mumuclass.lib_common.R;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 习题实体
 */
public class ResQuestionListBean implements Serializable,Cloneable {

    /**
     * One of three identifier fields. getId, getQuestionId and getUid all return questionId if it
     * is non-empty, then id, then this one.
     */
    private String uid;
    private boolean isCard; //标识是不是题卡信息
    private String id;

    //复合题的属性信息，
    private ResQuestionListBean pBean;  //复合题对应的父题目
    public boolean isChecked; //选择状态

    /**
     * Index into choiceList of the option the user picked. The default -1 means nothing is picked,
     * and getSelectAnswer then returns "".
     */
    private int position = -1; //选择的位置

    private String source;  //题目出处
    private String analysis;//解析

    private String content;
    private String questionId;
    private String operTypeName;
    private String operType;
    private String difficultyName;
    private int difficulty;
    private List<Attach> attachments;

    private String objective;//客观题答案
    private String studentAnswer;//学生答案
    private String comments;

    private List<String> capacityIds; //知识与能力集合
    private List<String> capacityNames; //知识与能力集合

    /**
     * Cache filled by getClassifitionColumnName. Once it holds any entry, that method returns it
     * unchanged and never rebuilds it from choiceList.
     */
    private List<String> names = new ArrayList<>();
    private String correctRate;//正确率
    private String shareType;

    private List<ChoiceListBean> choiceList; //选择题的选项
    private List<ChoiceListBean> questionChoices;
    private SharedInfo sharedInfo;

    private List<String> bookIds; // 教材集合
    private List<String> bookNames; // 教材集合

    private List<String> subjectIds; // 学习领域集合
    private List<String> subjectNames; // 学习领域集合

    private List<String> questionRate;
    private List<String> questionRates;
    private List<String> questionRateName;
    private List<String> questionRateNames;
    private List<String> pointIds;
    private List<String> pointNames;
    private List<String> chapterIds;

    private List<Float> score; //成绩
    private float scoreTotal;

    private List<String> chapterNames;
    private List<SubResQuestionListBean> taskSubQuestionTemplates;


    private String questionTypeName;
    /**
     * Both type codes start as "QT001", so a bean that never gets a type from its data is treated
     * as the first code in every switch below.
     */
    private String questionType = "QT001";
    private String filterType = "QT001";
    private String filterTypeName;

    //题目数量等信息start
    private String status;//当前状态信息
    private List<Student> students; //批改，未批改的学生
    private List<Student> wrongStudents; //答错的学生
    private QustionsAnswers doingAnswers;
    private List<ResQuestionListBean> subQuestionDetails;

    private List<BlankAnswer> blankAnswers;
    private List<BlankAnswer> studentBlankAnswers;
    private List<BlankAnswer> studentBlankAnswerVOs;

    /**
     * Starts as an empty list rather than null, so getQuestionList returns a usable list until
     * setQuestionList replaces it.
     */
    private List<ResQuestionListBean> QuestionList = new ArrayList<>();
    private List<SubResQuestionListBean> subQuestions;

    private List<String> knowledgeNames;
    private String optionSize;
    private float studentScore;
    private String studentScoreName;
    private String chapterId;
    private String pointId;
    private String useTimes; //使用次数
    private String subjectId;
    private String favoriteFlag; //是否收藏了该题
    private List<String> knowledgeIds;
    private String typeFlag;

    private BigDecimal percent_a;//选A的人数占比
    private BigDecimal percent_b;//选B的人数占比
    private BigDecimal percent_c;//选C的人数占比
    private BigDecimal percent_d;//选D的人数占比
    private BigDecimal percent_e;//选E的人数占比
    private String percent_error;
    private String select_answer; //学生答案选择的值


    private String newQuestionNum;

    private int oldQuestionIndex;
    private String useTime;
    private String questionNum;

    //题目数量等信息end
    private boolean isComplexGroup;


    private List<String> answer;

    private String deleted;
    private String creator;
    private String isCorrected;
    private String origin;
    private String phaseCode;
    private String phaseCodeName;
    private String taskType;
    private String url;
    private long startTime;
    private long endTime;
    /**
     * Starts at 1 and is only ever raised by getMatchingNum, never lowered. It therefore records
     * the largest column number seen on any call.
     */
    private int matchingNum = 1;

    /**
     * 填空题字段
     */
    private FillAttributeBean fillAttribute;
    private SubjectiveAttributeBean subjectiveAttribute;


    /**
     * Object.clone gives a shallow copy. The clone shares every list, the parent pBean and the
     * tempSubs cache with this object, so changing a shared list through one bean shows in the
     * other. The class implements Cloneable, so in practice the catch branch is not reached.
     */
    @Override
    public Object clone() {
        ResQuestionListBean bean;
        try {
            bean = (ResQuestionListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * An empty or null analysis is shown as "无" instead of a blank.
     */
    public String getAnalysis() {
        return TextUtils.isEmpty(analysis)?"无":analysis;
    }
    /**
     * Joins the answer list with commas and no trailing separator. For example, ["A","C"] gives
     * "A,C", and a null or empty list gives "".
     */
    public String getAnswer() {
        String temp="";
        // Adds the separator after every element except the last one, so a single answer such as
        // ["B"] comes back as just "B".
        if (answer!=null&&answer.size()>0) {
            for (int i = 0; i < answer.size(); i++) {
                if (i==answer.size()-1){
                    temp=temp+answer.get(i);
                }else{
                    temp=temp+answer.get(i)+",";
                }
            }
        }
        return temp;
    }

    public List<String> getAnswerList() {
        return answer;
    }

    public List<Attach> getAttachments() {
        return attachments;
    }

    /**
     * Picks the circle background for a result marker. Status "002" wins first. Otherwise the raw
     * scoreTotal field, not getScoreTotal, is compared with the student's score. With scoreTotal
     * 5, a score of 5 gives green, 3 gives orange and 0 gives red. When scoreTotal is 0, green
     * cannot match and the orange test needs a score below 0, so any score falls to red.
     */
    public int getBgResouseId() {
        if ("002".equals(getStatus())){
            //待批改的，蓝色
            return R.drawable.shape_circle_ex_blue;
        }else if (scoreTotal!=0&&scoreTotal==getStudentScore()){
            //学生答对了，绿色
            return R.drawable.shape_circle_ex_green;
        }else if (getStudentScore() < scoreTotal && getStudentScore() > 0){
            //学生答了，也答对了，但是只答对某一些空
            return R.drawable.shape_circle_ex_orange;
        }else{
            //学生答错，红色
            return R.drawable.shape_circle_ex_red;
        }
    }

    public List<BlankAnswer> getBlankAnswers() {
        return blankAnswers;
    }

    public List<String> getBookIds() {
        return bookIds;
    }

    public List<String> getBookNames() {
        return bookNames;
    }

    public List<String> getCapacityIds() {
        return capacityIds;
    }

    public List<String> getCapacityNames() {
        return capacityNames;
    }

    public String getChapterId() {
        return chapterId;
    }

    public List<String> getChapterIds() {
        return chapterIds;
    }

    public List<String> getChapterNames() {
        return chapterNames;
    }

    /**
     * 选择题目的选项列表
     * 选择题选项
     */
    public List<ChoiceListBean> getChoiceList() {
        // If choiceList is empty, it falls back to questionChoices and stores that list, so the
        // fallback sticks for later calls.
        if (StringUtils.isEmpty(choiceList)&&!StringUtils.isEmpty(questionChoices)){
            choiceList = questionChoices;
        }
        if ("QT009".equals(getFilterType())){
            // For code "QT009" the list is regrouped into rows on every call, and choiceList is
            // replaced with the regrouped list.
            sortChoiceListBean();
        }
        return choiceList;
    }

    /**
     * 得到匹配题列名称
     */
    public List<String> getClassifitionColumnName() {
        // Builds one header per distinct first character of the option codes. It keeps the first
        // option seen for each character, sorts those options by their full option string and
        // collects their sort names into the names field. For example, options "A1","B1","A2","B2"
        // keep A1 and B1 and yield their two sort names in that order. The result is cached, so
        // later changes to choiceList are not reflected.
        if (!StringUtils.isEmpty(names)) {
            return names;
        } else {
            List<ChoiceListBean> names = new ArrayList<>();
            List<String> items = new ArrayList<>();
            int size = StringUtils.getListSize(choiceList);
            for (int i = 0; i < size; i++) {
                ChoiceListBean choiceListBean = choiceList.get(i);
                // The first character of the option code names the group. The rest of the code is
                // the column number that getMatchingNum reads. Each option must therefore have at
                // least one character.
                String key = choiceListBean.getOption().substring(0,1);
                if (!items.contains(key)){
                    names.add(choiceListBean);
                    items.add(key);
                }

            }
            // Sorting uses the full option string, so "A1" comes before "B1". The order in which
            // options arrived in choiceList does not matter.
            Collections.sort(names, new Comparator<ChoiceListBean>() {
                @Override
                public int compare(ChoiceListBean o1, ChoiceListBean o2) {
                    return o1.getOption().compareTo(o2.getOption());
                }
            });
            for (ChoiceListBean choiceListBean : names) {
                // Appends to the field, not to the shadowing local list of beans. The field is
                // what the cache check above reads on the next call.
                this.names.add(choiceListBean.getSortName());
            }
            return this.names;
        }
    }


    public String getComments() {
        return comments;
    }

    public String getContent() {
        return  TextUtils.isEmpty(content)?"":content;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public String getCreator(){
        return creator;
    }
    /**
     * Counts students whose status is anything other than "001", including a null status. A null
     * students list counts as 0.
     */
    public int getDaipigaiCount() {
        int temp = 0;
        int size = StringUtils.getListSize(students);
        for (int i = 0; i < size; i++) {
            if (!"001".equals(students.get(i).getStatus())){
                temp++;
            }
        }
        return temp;
    }

    public String getDeleted() {
        return deleted;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getDifficultyName() {
        return difficultyName;
    }

    public QustionsAnswers getDoingAnswers() {
        return doingAnswers;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFavoriteFlag() {
        return  favoriteFlag;
    }
    public FillAttributeBean getFillAttribute() {
        return fillAttribute;
    }

    /**
     * A missing code, or one without "QT", is rebuilt as "Q" plus operType and stored. For
     * example, an operType of "T005" turns filterType into "QT005". Callers that read the field
     * directly, such as isSubjective, only see this value after some call to this getter.
     */
    public String getFilterType() {
        if (TextUtils.isEmpty(filterType)||!filterType.contains("QT")){
            //如果被过滤出来的没有对应的类型的话
            filterType="Q"+operType;
        }
        return filterType;
    }

    private String getDeafultFilterName(){
        return getTypeString();
    }

    public String getFilterTypeName() {
        // Prefers the explicit name. Otherwise the label comes from getTypeString, which reads the
        // raw filterType field.
        return !TextUtils.isEmpty(filterTypeName)?filterTypeName:getDeafultFilterName();
    }

    /**
     * Returns questionId if non-empty, then id, then uid. getQuestionId and getUid use the same
     * order, so all three always agree.
     */
    public String getId() {
        return !TextUtils.isEmpty(questionId)?questionId:(!TextUtils.isEmpty(id)?id:uid);
    }

    public String getIsCorrected() {
        return isCorrected;
    }

    /**
     * An empty knowledgeIds is replaced by pointIds and stored. After that, later changes made
     * through setPointIds are not seen here.
     */
    public List<String> getKnowledgeIds() {
        if (StringUtils.isEmpty(knowledgeIds)&&!StringUtils.isEmpty(pointIds)){
            knowledgeIds = pointIds;
        }
        return knowledgeIds;
    }

    /**
     * Same write-back fallback as getKnowledgeIds, using pointNames.
     */
    public List<String> getKnowledgeNames() {
        if (StringUtils.isEmpty(knowledgeNames)&&!StringUtils.isEmpty(pointNames)){
            knowledgeNames = pointNames;
        }
        return knowledgeNames;
    }

    /**
     * 得到表格有多少列
     */
    public int getMatchingNum() {
        // Reads the digits after the first character of each option code and returns the largest,
        // never less than 1. For example, options "A1","B2","A3" give 3. A suffix that is not an
        // integer, as in "AX", counts as 0 and so has no effect.
        int size = StringUtils.getListSize(choiceList);
        for (int i = 0; i < size; i++) {
            ChoiceListBean choiceListBean = choiceList.get(i);
            // A1
            String columnNameStr = choiceListBean.getOption().substring(1);
            int columnNameInt = 0;
            try {
                columnNameInt = Integer.parseInt(columnNameStr);
            } catch (NumberFormatException numberFormatException) {

            }
            // Updates the field, not a local variable. If an earlier list had a higher column
            // number, that value remains the result even after the options are replaced.
            if (columnNameInt>matchingNum){
                matchingNum = columnNameInt;
            }
        }
        return matchingNum;
    }

    public String getNewQuestionNum() {
        return newQuestionNum;
    }

    public String getObjective() {
        return objective;
    }

    public int getOldQuestionIndex() {
        return oldQuestionIndex;
    }

    public String getOperType() {
        return operType;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public String getOptionSize() {
        return optionSize;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginalStudentAnserImg() {
        return studentAnswer;
    }

    public BigDecimal getPercent_a() {
        return percent_a;
    }

    public BigDecimal getPercent_b() {
        return percent_b;
    }

    public BigDecimal getPercent_c() {
        return percent_c;
    }

    public BigDecimal getPercent_d() {
        return percent_d;
    }

    public BigDecimal getPercent_e() {
        return percent_e;
    }

    public String getPercent_error() {
        return percent_error;
    }

    public String getPhaseCode() {
        return phaseCode;
    }

    public String getPhaseCodeName() {
        return phaseCodeName;
    }

    public String getPointId() {
        return pointId;
    }

    public List<String> getPointIds() {
        return pointIds;
    }

    public List<String> getPointNames() {
        return pointNames;
    }

    /**
     * Joins knowledgeNames with "、", or returns "无" when the list is empty. It reads the field
     * directly, so it does not fall back to pointNames unless getKnowledgeNames has already copied
     * them over.
     */
    public String getPointString() {
        if (StringUtils.isEmpty(knowledgeNames))return "无";
        StringBuilder point = new StringBuilder();
        for (int i = 0; i < knowledgeNames.size(); i++) {
            String s = knowledgeNames.get(i);
            point.append(s);
            if (i != knowledgeNames.size()-1) {
                point.append("、");
            }
        }
        return point.toString();
    }

    public int getPosition() {
        return position;
    }

    public List<ChoiceListBean> getQuestionChoices() {
        return questionChoices;
    }

    public String getQuestionFilterTypeName() {
        return filterTypeName;
    }

    /**
     * Same priority order as getId: questionId, then id, then uid.
     */
    public String getQuestionId() {
        return !TextUtils.isEmpty(questionId)?questionId:(!TextUtils.isEmpty(id)?id:uid);
    }

    public List<ResQuestionListBean> getQuestionList() {
        return QuestionList;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    /**
     * The four rate getters below mirror each other in pairs. Each returns its own list, or its
     * twin when its own is empty and the twin is not. None of them stores the chosen list.
     */
    public List<String> getQuestionRate() {
        return (StringUtils.isEmpty(questionRate)&&!StringUtils.isEmpty(questionRates))?questionRates:questionRate;
    }

    public List<String> getQuestionRateName() {
        return (StringUtils.isEmpty(questionRateName)&&!StringUtils.isEmpty(questionRateNames))?questionRateNames:questionRateName;
    }

    public List<String> getQuestionRateNames() {
        return (StringUtils.isEmpty(questionRateNames)&&!StringUtils.isEmpty(questionRateName))?questionRateName:questionRateNames;
    }

    public List<String> getQuestionRates() {
        return (StringUtils.isEmpty(questionRates)&&!StringUtils.isEmpty(questionRate))?questionRate:questionRates;
    }

    /**
     * The check is case-insensitive. questionType is replaced by filterType only when questionType
     * lacks "QT" and filterType has it, and the replacement is stored. It reads the raw
     * filterType, so the "Q"+operType rebuild in getFilterType does not apply here.
     */
    public String getQuestionType() {
        if ((TextUtils.isEmpty(questionType)||!questionType.toUpperCase().contains("QT"))&&(!TextUtils.isEmpty(filterType)&&filterType.toUpperCase().contains("QT"))){
            //questionType无效时使用filterType
            questionType = filterType;
        }
        return questionType;
    }

    /**
     * An empty name is replaced by the raw filterTypeName and stored. This can still be null,
     * because the getTypeString fallback used by getFilterTypeName is not applied here.
     */
    public String getQuestionTypeName() {
        if (TextUtils.isEmpty(questionTypeName)){
            questionTypeName =  filterTypeName;
        }
        return questionTypeName;
    }

    public List<Float> getScore() {
        return score;
    }

    /**
     * When no positive total was set, the first entry of the score list is used. For example,
     * scoreTotal 0 with score [4.0] gives 4.0. Note that getBgResouseId and getScoreTotalStr read
     * the raw field instead.
     */
    public float getScoreTotal() {
        return (scoreTotal<=0&&StringUtils.getListSize(score)>0)?score.get(0):scoreTotal;
    }

    /**
     * Formats the raw field, so a total that only exists in the score list shows as zero here.
     */
    public String getScoreTotalStr() {
        return StringUtils.formatFloat(scoreTotal);
    }

    /**
     * Uses the raw choiceList field. It therefore does not apply the questionChoices fallback or
     * the QT009 regrouping, and position must be a valid index into the list as it is at that
     * moment.
     */
    public String getSelectAnswer() {
        //得到选择的答案
        if (position != -1 && !StringUtils.isEmpty(choiceList)) {
            return choiceList.get(position).getOption();
        } else {
            return "";
        }
    }

    public String getSelect_answer() {
        return select_answer;
    }

    public String getShareType() {
        return shareType;
    }

    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    public String getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A non-empty comments value takes precedence over the stored studentAnswer.
     * getOriginalStudentAnserImg returns the raw answer without this override.
     */
    public String getStudentAnswer() {
        return TextUtils.isEmpty(comments)?studentAnswer:comments;
    }

    /**
     * Falls back to studentBlankAnswers when the VO list is empty. The fallback is not stored.
     */
    public List<BlankAnswer> getStudentBlankAnswerVOs() {
        return StringUtils.isEmpty(studentBlankAnswerVOs)?studentBlankAnswers:studentBlankAnswerVOs;
    }

    public List<BlankAnswer> getStudentBlankAnswers() {
        return studentBlankAnswers;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public String getStudentScoreName() {
        return studentScoreName;
    }

    public List<Student> getStudents() {
        return students;
    }

    public List<ResQuestionListBean> getSubQuestionDetails() {
        return subQuestionDetails;
    }

    /**
     * 得到子题列表，如果是复合题的话
     */
    public List<ResQuestionListBean> getSubQuestions() {
        // Builds children from subQuestions if it has entries, otherwise from
        // taskSubQuestionTemplates. Because of the tempSubs cache in the overload below, whichever
        // source builds a non-empty list first is what every later call returns.
        if (!StringUtils.isEmpty(subQuestions)){
            return getSubQuestions(subQuestions);
        } else if (!StringUtils.isEmpty(taskSubQuestionTemplates)){
            return getSubQuestions(taskSubQuestionTemplates);
        }
        return getSubQuestions(subQuestions);

    }

    /**
     * Cache of child beans built by getSubQuestions. Once it holds entries it is returned for any
     * argument. setTempSubs can clear it so the next call rebuilds.
     */
    private List<ResQuestionListBean> tempSubs;
    /**
     * An empty or null source leaves the cache as an empty list, which the emptiness check treats
     * as unset, so the next call builds again.
     */
    public List<ResQuestionListBean> getSubQuestions(List<SubResQuestionListBean> subQuestionDetails){
        if (!StringUtils.isEmpty(tempSubs)){
            return tempSubs;
        }else{
            tempSubs = new ArrayList<>();
        }

        int size = StringUtils.getListSize(subQuestionDetails);
        for (int i = 0; i < size; i++) {
            //教研和资源传过来的字段信息
            SubResQuestionListBean subResQuestionListBean = subQuestionDetails.get(i);
            ResQuestionListBean resQuestionListBean = new ResQuestionListBean();
            // Each child keeps a reference back to this bean as its parent, so the parent and its
            // children point at each other.
            resQuestionListBean.setpBean(this);

            resQuestionListBean.setQuestionId(subResQuestionListBean.getQuestionId());
            resQuestionListBean.setQuestionType(subResQuestionListBean.getQuestionType());
            resQuestionListBean.setQuestionTypeName(subResQuestionListBean.getQuestionTypeName());
            resQuestionListBean.setFilterType(subResQuestionListBean.getFilterType());
            resQuestionListBean.setContent(subResQuestionListBean.getContent());
            resQuestionListBean.setChoiceList(subResQuestionListBean.getChoiceList());
            resQuestionListBean.setAnswer(subResQuestionListBean.getAnswerList());
            resQuestionListBean.setCorrectRate(subResQuestionListBean.getCorrectRate());
            // The source record carries a single score. It is wrapped in a one-element list, or an
            // empty list when null, so the child's getScoreTotal can fall back to it.
            List<Float> scores = new ArrayList<>();
            if (subResQuestionListBean.getScore()!=null){
                scores.add(subResQuestionListBean.getScore());
            }
            resQuestionListBean.setScore(scores);
            resQuestionListBean.setCapacityIds(subResQuestionListBean.getCapabityId());
            resQuestionListBean.setCapacityNames(subResQuestionListBean.getCapabilityName());
            // Single rate and rate-name strings are wrapped into one-element lists. They are
            // stored under questionRate and questionRateNames, and the mirrored getters let either
            // name of each pair read them.
            List<String> questionRates = new ArrayList<>();
            if (!TextUtils.isEmpty(subResQuestionListBean.getQuestionRate())){
                questionRates.add(subResQuestionListBean.getQuestionRate());
            }
            resQuestionListBean.setQuestionRate(questionRates);
            List<String> questionRateNames = new ArrayList<>();
            if (!TextUtils.isEmpty(subResQuestionListBean.getQuestionRateName())){
                questionRateNames.add(subResQuestionListBean.getQuestionRateName());
            }
            resQuestionListBean.setQuestionRateNames(questionRateNames);
            resQuestionListBean.setSharedInfo(subResQuestionListBean.getSharedInfo());
            // Knowledge names are copied twice, here and again further down. The second copy
            // writes the same value.
            resQuestionListBean.setKnowledgeNames(subResQuestionListBean.getKnowledgeNames());
            resQuestionListBean.setDifficulty(subResQuestionListBean.getDifficulty());
            resQuestionListBean.setDifficultyName(subResQuestionListBean.getDifficultyName());
            resQuestionListBean.setChapterIds(subResQuestionListBean.getChapterIds());
            resQuestionListBean.setChapterNames(subResQuestionListBean.getChapterNames());
            resQuestionListBean.setPointIds(subResQuestionListBean.getPointIds());
            resQuestionListBean.setPointNames(subResQuestionListBean.getPointNames());
            resQuestionListBean.setBookIds(subResQuestionListBean.getBookIds());
            resQuestionListBean.setBookNames(subResQuestionListBean.getBookNames());
            resQuestionListBean.setSubjectIds(subResQuestionListBean.getSubjectIds());
            resQuestionListBean.setSubjectNames(subResQuestionListBean.getSubjectNames());
            resQuestionListBean.setOperTypeName(subResQuestionListBean.getOperTypeName());
            resQuestionListBean.setOperType(subResQuestionListBean.getOperType());
            resQuestionListBean.setComments(subResQuestionListBean.getComments());

            resQuestionListBean.setKnowledgeIds(subResQuestionListBean.getKnowledgeIds());

            resQuestionListBean.setStudentAnswer(subResQuestionListBean.getStudentAnswer());
            // The source's VO answers become the child's studentBlankAnswers. The child's
            // getStudentBlankAnswerVOs still finds them through its fallback.
            resQuestionListBean.setStudentBlankAnswers(subResQuestionListBean.getStudentBlankAnswerVOs());
            resQuestionListBean.setBlankAnswers(subResQuestionListBean.getBlankAnswers());
            resQuestionListBean.setAnalysis(subResQuestionListBean.getAnalysis());
            resQuestionListBean.setObjective(subResQuestionListBean.getObjective());
            resQuestionListBean.setKnowledgeNames(subResQuestionListBean.getKnowledgeNames());
            resQuestionListBean.setStudentScoreName(subResQuestionListBean.getStudentScoreName());
            resQuestionListBean.setStudentScore(subResQuestionListBean.getStudentScore());
            resQuestionListBean.setScoreTotal(subResQuestionListBean.getScoreTotal());
            resQuestionListBean.setQuestionNum(subResQuestionListBean.getQuestionNum());

            resQuestionListBean.setStatus(subResQuestionListBean.getStatus());
            resQuestionListBean.setStudents(subResQuestionListBean.getStudents());
            resQuestionListBean.setWrongStudents(subResQuestionListBean.getWrongStudents());
            resQuestionListBean.setOldQuestionIndex(subResQuestionListBean.getOldQuestionIndex());
            tempSubs.add(resQuestionListBean);
        }
        return tempSubs;
    }


    public String getSubjectId() {
        return subjectId;
    }

    public List<String> getSubjectIds() {
        return subjectIds;
    }

    public List<String> getSubjectNames() {
        return subjectNames;
    }

    public SubjectiveAttributeBean getSubjectiveAttribute() {
        return subjectiveAttribute;
    }

    /**
     * Goes through the same tempSubs cache. If children were already built from subQuestions,
     * those are returned instead of the templates.
     */
    public List<ResQuestionListBean> getTaskSubQuestionTemplates() {
        return getSubQuestions(taskSubQuestionTemplates);
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Collapses a type code to its group. "QT007" maps to "QT003", "QT010" maps to "QT009", and
     * any unlisted code gives "". A null filterType is first replaced by questionType and stored.
     */
    public String getType() {
        //习题类型
        if (filterType==null){
            filterType = questionType;
        }
        String type = "";
        switch (filterType){
            case "QT001":
            case "QT002":
            case "QT004":
                type = filterType;
                break;
            case "QT003":
            case "QT007":
                type = "QT003";
                break;
            case "QT009":
            case "QT010":
                type = "QT009";
                break;
            case "QT005":
                type = "QT005";
                break;
            case "QT008":
                type = "QT008";
                break;
            case "QT006":
                type = "QT006";
                break;
        }
        return type;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    /**
     * Maps a code to a number from 1 to 8. Unlisted codes, including "QT007" and "QT010", land on
     * the default and give 1, the same as "QT001".
     */
    public int getTypeInt() {
        if (filterType==null){
            filterType = questionType;
        }
        int type = 1;
        switch (filterType){
            case "QT001":
            default:
                type = 1;
                break;
            case "QT002":
                type = 2;
                break;
            case "QT004":
                type = 3;
                break;
            case "QT003":
                type = 4;
                break;
            case "QT009":
                type = 5;
                break;
            case "QT006":
                type = 6;
                break;
            case "QT008":
                type = 7;
                break;
            case "QT005":
                type = 8;
                break;
        }
        return type;
    }

    /**
     * Gives the Chinese label for a code, sharing one label across "QT003"/"QT007" and across
     * "QT009"/"QT010". Unknown codes fall back to operTypeName, which may be null.
     */
    public String getTypeString() {
        if (filterType==null){
            filterType = questionType;
        }
        String result = "";
        switch (filterType) {
            case "QT001":
                result = "单选题";
                break;
            case "QT002":
                result = "多选题";
                break;
            case "QT003":
            case "QT007":
                result = "填空题";
                break;
            case "QT004":
                result = "判断题";
                break;
            case "QT009":
            case "QT010":
                result = "匹配题";
                break;
            case "QT005":
                result = "解答题";
                break;
            case "QT008":
                result = "复合题";
                break;
            case "QT006":
                result = "完形填空";
                break;
            default:
                result = operTypeName;
                break;
        }
        return result;
    }

    /**
     * Same priority order as getId, so the stored uid is returned only when both questionId and id
     * are empty.
     */
    public String getUid() {
        return  !TextUtils.isEmpty(questionId)?questionId:(!TextUtils.isEmpty(id)?id:uid);
    }


    /**
     * An empty url is replaced by studentAnswer and stored, so a later setStudentAnswer does not
     * change the url.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url)&&!TextUtils.isEmpty(studentAnswer)){
            //如果题的url为空的话，则使用studentAnswer
            url = studentAnswer;
        }
        return url;
    }

    /**
     * Fills useTime from useTimes, or from "0" when both are empty, and stores it. getUseTimes
     * mirrors this, so after either call both read the same value.
     */
    public String getUseTime() {
        if (TextUtils.isEmpty(useTime)){
            if (!TextUtils.isEmpty(useTimes)){
                useTime = useTimes;
            }else{
                useTime = "0";
            }
        }
        return useTime;
    }

    public String getUseTimes() {
        if (TextUtils.isEmpty(useTimes)){
            if (!TextUtils.isEmpty(useTime)){
                useTimes = useTime;
            }else{
                useTimes = "0";
            }
        }
        return useTimes;
    }

    /**
     * 得到耗时
     */
    public int getUsedTime() {
        // Returns whole seconds between the two timestamps. For example, a start of 1000 ms and an
        // end of 61000 ms give 60. Any result below one second rounds down to 0.
        if (startTime==0){
            // A start or end of 0 is set to the current time and stored. A first call with both
            // unset records the same moment twice and returns 0, and later calls measure from that
            // fixed start.
            startTime= System.currentTimeMillis();
        }
        if (endTime==0){
            endTime = System.currentTimeMillis();
        }
        // If the end is earlier than the start, the result is 0 rather than a negative duration.
        if(startTime > endTime){
            return 0;
        }else{
            return (int) ((endTime - startTime) / 1000);
        }
    }

    public List<Student> getWrongStudents() {
        return wrongStudents;
    }

    public ResQuestionListBean getpBean() {
        return pBean;
    }

    public boolean isCard() {
        return isCard;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Goes through getFilterType, so the "Q"+operType rebuild applies. Only single choice
     * ("QT001") and multiple choice ("QT002") count.
     */
    public boolean isChoose() {
        return "QT001".equals(getFilterType())||"QT002".equals(getFilterType());
    }

    /**
     * The decision is delegated entirely to the shared ExercisesGroupingUtils instance.
     */
    public boolean isComlex() {
        return ExercisesGroupingUtils.getInstence().isComplex(this);
    }


    public boolean isComplexGroup() {
        return isComplexGroup;
    }

    /**
     * Reads the raw field, so a code still missing "QT" is not rebuilt first.
     */
    public boolean isNeedPictureAnswer() {
        return "QT005".equals(filterType)||"QT007".equals(filterType);
    }

    /**
     * True for any code outside the six listed objective codes, including null, "QT005", "QT006",
     * "QT007" and "QT008". It reads the raw field.
     */
    public boolean isSubjective(){
        return !"QT001".equals(filterType)&&!"QT003".equals(filterType)&&!"QT002".equals(filterType)&&!"QT004".equals(filterType)&&!"QT009".equals(filterType)&&!"QT010".equals(filterType);
    }

    /**
     * Replaces each "/$img$/" placeholder, in order, with an img tag for the URL at the same
     * index. For example, "a/$img$/b" with ["u"] becomes "a<img src=\"u\">b". Extra placeholders
     * remain if there are fewer URLs, and extra URLs are ignored if there are fewer placeholders.
     */
    public String replaceImgUrl(String content, List<String> urls) {
        String item = null;
        if (urls != null && urls.size() != 0 ) {
            if (content.contains("/$img$/")) {
                for (int i = 0; i < urls.size(); i++) {
                    // Searches from the beginning each time. The replaced placeholder no longer
                    // matches, so this finds the next unreplaced one.
                    int startPosition = content.indexOf("/$img$/");
                    if (startPosition < 0) {
                        //占位符已全部替换
                        break;
                    }
                    // The offset 7 is the length of "/$img$/", so the text after the placeholder
                    // is kept whole.
                    item = content.substring(0, startPosition)+"<img src=\"" +urls.get( i ) + "\">" + content.substring(startPosition + 7, content.length());
                    content = item;
                }
            }
        }
        return content;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setAttachments(List<Attach> attachments) {
        this.attachments = attachments;
    }

    public void setBlankAnswers(List<BlankAnswer> blankAnswers) {
        this.blankAnswers = blankAnswers;
    }

    public void setBookIds(List<String> bookIds) {
        this.bookIds = bookIds;
    }

    public void setBookNames(List<String> bookNames) {
        this.bookNames = bookNames;
    }

    public void setCapacityIds(List<String> capacityIds) {
        this.capacityIds = capacityIds;
    }

    public void setCapacityNames(List<String> capacityNames) {
        this.capacityNames = capacityNames;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterIds(List<String> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public void setChapterNames(List<String> chapterNames) {
        this.chapterNames = chapterNames;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setChoiceList(List<ChoiceListBean> choiceList) {
        this.choiceList = choiceList;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setComplexGroup(boolean isComplexGroup) {
        this.isComplexGroup = isComplexGroup;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public void setDoingAnswers(QustionsAnswers doingAnswers) {
        this.doingAnswers = doingAnswers;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public void setFillAttribute(FillAttributeBean fillAttribute) {
        this.fillAttribute = fillAttribute;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setFilterTypeName(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCard(boolean isCard) {
        this.isCard = isCard;
    }

    public void setIsCorrected(String isCorrected) {
        this.isCorrected = isCorrected;
    }

    public void setKnowledgeIds(List<String> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setKnowledgeNames(List<String> knowledgeNames) {
        this.knowledgeNames = knowledgeNames;
    }

    public void setNewQuestionNum(String newQuestionNum) {
        this.newQuestionNum = newQuestionNum;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public void setOldQuestionIndex(int oldQuestionIndex) {
        this.oldQuestionIndex = oldQuestionIndex;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public void setOptionSize(String optionSize) {
        this.optionSize = optionSize;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPercent_a(BigDecimal percent_a) {
        this.percent_a = percent_a;
    }

    public void setPercent_b(BigDecimal percent_b) {
        this.percent_b = percent_b;
    }

    public void setPercent_c(BigDecimal percent_c) {
        this.percent_c = percent_c;
    }

    public void setPercent_d(BigDecimal percent_d) {
        this.percent_d = percent_d;
    }

    public void setPercent_e(BigDecimal percent_e) {
        this.percent_e = percent_e;
    }

    public void setPercent_error(String percent_error) {
        this.percent_error = percent_error;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
    }

    public void setPhaseCodeName(String phaseCodeName) {
        this.phaseCodeName = phaseCodeName;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointIds(List<String> pointIds) {
        this.pointIds = pointIds;
    }

    public void setPointNames(List<String> pointNames) {
        this.pointNames = pointNames;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionChoices(List<ChoiceListBean> questionChoices) {
        this.questionChoices = questionChoices;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionList(List<ResQuestionListBean> list) {
        QuestionList = list;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public void setQuestionRate(List<String> questionRate) {
        this.questionRate = questionRate;
    }

    public void setQuestionRateName(List<String> questionRateName) {
        this.questionRateName = questionRateName;
    }

    public void setQuestionRateNames(List<String> questionRateNames) {
        this.questionRateNames = questionRateNames;
    }

    public void setQuestionRates(List<String> questionRates) {
        this.questionRates = questionRates;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public void setScore(List<Float> score) {
        this.score = score;
    }

    public void setScoreTotal(float scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setSelect_answer(String select_answer) {
        this.select_answer = select_answer;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setSharedInfo(SharedInfo sharedInfo) {
        this.sharedInfo = sharedInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setStudentBlankAnswerVOs(List<BlankAnswer> studentBlankAnswerVOs) {
        this.studentBlankAnswerVOs = studentBlankAnswerVOs;
    }

    public void setStudentBlankAnswers(List<BlankAnswer> studentBlankAnswers) {
        this.studentBlankAnswers = studentBlankAnswers;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public void setStudentScoreName(String studentScoreName) {
        this.studentScoreName = studentScoreName;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public void setSubQuestionDetails(List<ResQuestionListBean> subQuestionDetails) {
        this.subQuestionDetails = subQuestionDetails;
    }

    public void setSubQuestions(List<SubResQuestionListBean> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectIds(List<String> subjectIds) {
        this.subjectIds = subjectIds;
    }

    public void setSubjectNames(List<String> subjectNames) {
        this.subjectNames = subjectNames;
    }

    public void setSubjectiveAttribute(SubjectiveAttributeBean subjectiveAttribute) {
        this.subjectiveAttribute = subjectiveAttribute;
    }

    public void setTaskSubQuestionTemplates(List<SubResQuestionListBean> taskSubQuestionTemplates) {
        this.taskSubQuestionTemplates = taskSubQuestionTemplates;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Setting this to null or an empty list makes the next getSubQuestions call rebuild the
     * children from their source list.
     */
    public void setTempSubs(List<ResQuestionListBean> tempSubs) {
        this.tempSubs = tempSubs;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUseTimes(String useTimes) {
        this.useTimes = useTimes;
    }

    public void setWrongStudents(List<Student> wrongStudents) {
        this.wrongStudents = wrongStudents;
    }

    public void setpBean(ResQuestionListBean pBean) {
        this.pBean = pBean;
    }

    /**
     * One attachment record with a file name, a type string and a URL.
     */
    public static class Attach implements Serializable {
        private String fileName;
        private String type;
        private String url;

        public String getFileName() {
            return fileName;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * Answer and status for a single blank. The two-argument constructor sets both fields.
     */
    public static class BlankAnswer implements Serializable{
        public BlankAnswer() {
        }

        public BlankAnswer(String answer, String status) {
            this.singleAnswer = answer;
            this.singleStatus = status;
        }

        private String singleAnswer;  //单空答案
        private String singleStatus;  //单空答案状态

        public String getSingleAnswer() {
            return singleAnswer;
        }

        public String getSingleStatus() {
            return singleStatus;
        }

        public void setSingleAnswer(String singleAnswer) {
            this.singleAnswer = singleAnswer;
        }

        public void setSingleStatus(String singleStatus) {
            this.singleStatus = singleStatus;
        }
    }
    /**
     * Per-question statistics for fill-in questions: counts of wrong and right answers, plus a
     * student string for each.
     */
    public static class FillAttributeBean implements Serializable{
        private int errorCount ;
        private String errorStudent;
        private int successCount;
        private String successStudent;

        public int getErrorCount() {
            return errorCount;
        }

        public String getErrorStudent() {
            return errorStudent;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public String getSuccessStudent() {
            return successStudent;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public void setErrorStudent(String errorStudent) {
            this.errorStudent = errorStudent;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public void setSuccessStudent(String successStudent) {
            this.successStudent = successStudent;
        }
    }

    /**
     * Counts of marked and unmarked submissions for a subjective question.
     */
    public static class SubjectiveAttributeBean implements Serializable{

        private int markingCount;
        private int noMarkingCount;

        public int getMarkingCount() {
            return markingCount;
        }

        public int getNoMarkingCount() {
            return noMarkingCount;
        }

        public void setMarkingCount(int markingCount) {
            this.markingCount = markingCount;
        }

        public void setNoMarkingCount(int noMarkingCount) {
            this.noMarkingCount = noMarkingCount;
        }
    }

    /**
     * Renders the question number and the ratio of students with status "001" to all students. For
     * example, 5 students with 2 not yet at "001" give "第3题 3/5" for question 3.
     */
    @Override
    public String toString() {
        return String.format( "第%s题 %d/%d",questionNum,StringUtils.getListSize( students )-getDaipigaiCount(), StringUtils.getListSize( students ) );
    }
    /***
     * 调整选项顺序
     */
    private synchronized void sortChoiceListBean(){
        // Lays out matching options as a grid. It groups options by the column number after their
        // first character, sorts each column in ChoiceListBean's natural order, then emits the
        // options row by row. Options "A1","B1","A2" give column 1 [A1,B1] and column 2 [A2], so
        // row 0 holds A1 and A2, and row 1 holds B1. Within a row, columns follow the HashMap's
        // key order.
        if (!StringUtils.isEmpty(choiceList)) {
            // Also raises the matchingNum field as a side effect. It sets how many column keys "1"
            // to "N" are created below.
            int matchingNum = getMatchingNum();
            Map<String, List<ChoiceListBean>> items = new HashMap<>();
            for (int i = 1; i <= matchingNum; i++) {
                List<ChoiceListBean> choiceListBeans = new ArrayList<>();
                items.put("" + i, choiceListBeans);
            }
            int size = choiceList.size();
            for (int i = 0; i < size; i++) {
                ChoiceListBean choiceListBean = choiceList.get(i);
                // The suffix must equal one of the keys created above, "1" to matchingNum, with no
                // leading zeros. That is the only way the lookup finds a column.
                List<ChoiceListBean> choiceListBeans = items.get(choiceListBean.getOption().substring(1));
                choiceListBeans.add(choiceListBean);
            }
            Set<String> columnNameList = items.keySet();
            for (Iterator<String> iter = columnNameList.iterator(); iter.hasNext(); ) {
                String columName = iter.next();
                List<ChoiceListBean> choiceListBeans = items.get(columName);  //得到列
                // Sorting in place changes the lists held by the map. The map's keySet is reused
                // in the same iteration order below, so rows line up by column.
                Collections.sort(choiceListBeans);
            }

            List<ChoiceListBean> optionsNew = new ArrayList<>();
            // As many rows as the longest column holds; a shorter column gives nothing to the rows
            // past its end, so every option is kept.
            int num = 0;
            for (List<ChoiceListBean> choiceListBeans : items.values()) {
                num = Math.max(num, choiceListBeans.size());
            }
            for (int j = 0; j < num; j++) {
                for (Iterator<String> iter = columnNameList.iterator(); iter.hasNext(); ) {
                    String columName = iter.next();
                    List<ChoiceListBean> choiceListBeans = items.get(columName);  //得到列
                    if (j < choiceListBeans.size()) {
                        optionsNew.add(choiceListBeans.get(j));
                    }
                }
            }
            // choiceList is replaced by a new list of the same option objects. questionChoices and
            // other holders of the old list still see the old order.
            choiceList = optionsNew;
        }
    }


    /**
     * Per-student result for a question. As a non-static inner class, each instance holds a
     * reference to the enclosing ResQuestionListBean.
     */
    public class Student implements Serializable {

        private String comments;
        private String score;
        private String status;
        private String studentAnswer;
        private String studentId;
        private String studentName;
        private float studentScore;
        private List<BlankAnswer> studentBlankAnswers;

        public String getComments() {
            return comments;
        }

        public String getOriginalStudentAnserImg() {
            return studentAnswer;
        }

        public String getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }

        /**
         * As in the outer class, non-empty comments take precedence over the stored answer.
         */
        public String getStudentAnswer() {
            return TextUtils.isEmpty(comments)?studentAnswer:comments;
        }

        public List<BlankAnswer> getStudentBlankAnswers() {
            return studentBlankAnswers;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }
        public float getStudentScore() {
            return studentScore;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }


        public void setScore(String score) {
            this.score = score;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public void setStudentBlankAnswers(List<BlankAnswer> studentBlankAnswers) {
            this.studentBlankAnswers = studentBlankAnswers;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentScore(float studentScore) {
            this.studentScore = studentScore;
        }


        /**
         * Shows only the student's name, which may be null.
         */
        @Override
        public String toString(){
            return studentName;
        }
    }

}
