// Stands in for the school's server (part of the local replacement in stubs/server): the wrong-question service.
package com.almevel.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The wrong-question service (PropertiesUtil.wrong, api/wrongQuestion/...). A wrong question is a
 * question of a task (TaskApi's store, data/task.json) that a student's submitted answer has marked
 * ("001") with less than its full score. For the student it stays "002" (to clear) until the
 * student marks it cleared (data/wrong.json "cleared": [{studentId, questionId}]) or gets it fully
 * right in a task submitted later (a redo); then it is "001".
 * <p>Every list takes subjectId and the term (studyYear, studyPeriod: the task's; empty is any
 * term), and the filters chapterId, pointId (comma lists: the question has one of them),
 * questionType; a class's (teacher/..., classId) errorCount (the least share of the class's marked
 * answers that are wrong, 0-1); a student's (student/..., studentId) status and source (the task
 * type it went wrong in).
 * <ul>
 * <li>teacher/getClassList (teacherId): the classes with the subject the teacher teaches there.</li>
 * <li>teacher|student/getWrongQuestions: the question beans, the most wrong (class) or the newest
 * (student) first, paged (pageIndex, pageSize). A class's carry correctRate and percentMap (each
 * option's share of the answers and percentError, fractions); each its number in the list
 * (questionNum), its chapters and points by name (chapterNames, pointNames); a student's the answer given
 * (studentAnswer, studentScore, scoreTotal), status and the task type (source, sourceName).</li>
 * <li>teacher|student/getQuestionTypeByClassAndSubjectId, student/getQuestionSourceByClassAndSubjectId
 * ("全部" first), teacher|student/getChapterByClassAndSubjectId ([{books: [{bookId, bookName,
 * chapters: [{chapterId, chapterName}]}]}]), teacher|student/getPointByClassAndSubjectId: what the
 * lists hold, for the filter.</li>
 * <li>teacher/publishWrongRedo (teacherId, classId, subjectId, questionIds, publishTime, endTime)
 * and, on the task host, TASK_STUDENT_WRONG_PUBLISHWRONGREDO (studentId, subjectId, questionIds):
 * a redo task (taskType "3") of those questions for the class, or for the student alone; answers
 * {taskId, packageId}.</li>
 * <li>student/changeQuestionErrorStatus (studentId, questionId): marks it cleared.</li>
 * <li>on the task host, TASK_STUDENT_GETWRONGQUESTIONS (studentId, questionId, status): the question
 * detail's record of a wrong question of the student's ([{questionId, sources: the task types it went
 * wrong in, blankAnswerVOS: the latest wrong answer, remarks: [{id, remark}]}]; none when its status
 * is another); without questionId (studentId, subjectId, studyYear, chapterId) the student's wrong
 * questions not yet cleared, unpaged (the subject home counts them).</li>
 * <li>student/saveOrUpdateRemark (remarkId: empty for a new one, studentId, questionId,
 * smallQuestionId, remark, studyYear, studyPeriod): stores the student's remark on a wrong question
 * (data/wrong.json "remarks"); answers its id.</li>
 * <li>getQuestionForExercisesStudyYear (subjectId, questionInfo: [{questionId, chapterIds,
 * pointIds}]): bank questions of the same points (else chapters) to consolidate them, by type
 * ([{operTypes, operTypeName, taskQuestionTemplates}]).</li>
 * <li>teacher/downloadQuestions (questionIds, title, contentSet, labelTagSet, answerSet "last" or
 * "follow", paper "A4" or "B5", studentId for a student's own): the questions as a PDF file.</li>
 * </ul>
 */
public class WrongApi implements Api {

    static final String AREA = "wrong";
    private static final String PREFIX = "api/wrongQuestion/";
    private static final String TO_CLEAR = "002";

    private Store store;

    @Override
    public void register(SchoolServer server) {
        store = server.store();
        server.handle(PREFIX + "teacher/getClassList", this::classList);
        server.handle(PREFIX + "teacher/getWrongQuestions", call -> page(call, classQuestions(call)));
        server.handle(PREFIX + "student/getWrongQuestions", call -> page(call, studentQuestions(call, call.param("status", TO_CLEAR))));
        server.handle(PREFIX + "teacher/getQuestionTypeByClassAndSubjectId", call -> types(classQuestions(call)));
        server.handle(PREFIX + "student/getQuestionTypeByClassAndSubjectId", call -> types(studentQuestions(call, call.param("status", TO_CLEAR))));
        server.handle(PREFIX + "student/getQuestionSourceByClassAndSubjectId", call -> sources(studentQuestions(call, call.param("status", TO_CLEAR))));
        server.handle(PREFIX + "teacher/getChapterByClassAndSubjectId", call -> chapters(classQuestions(call)));
        server.handle(PREFIX + "student/getChapterByClassAndSubjectId", call -> chapters(studentQuestions(call, call.param("status", TO_CLEAR))));
        server.handle(PREFIX + "teacher/getPointByClassAndSubjectId", call -> points(classQuestions(call)));
        server.handle(PREFIX + "student/getPointByClassAndSubjectId", call -> points(studentQuestions(call, call.param("status", TO_CLEAR))));
        server.handle(PREFIX + "teacher/publishWrongRedo", this::classRedo);
        server.handle("api/task/student/wrongQuestion/publishWrongRedo", this::studentRedo);
        server.handle(PREFIX + "student/changeQuestionErrorStatus", this::clear);
        server.handle("api/task/student/wrongQuestion/getWrongQuestions",
                call -> call.param("questionId", "").isEmpty() ? studentQuestions(call, TO_CLEAR) : records(call));
        server.handle(PREFIX + "student/saveOrUpdateRemark", this::remark);
        server.handle(PREFIX + "getQuestionForExercisesStudyYear", this::exercises);
        server.handle(PREFIX + "teacher/downloadQuestions", this::download);
    }

    private static String text(JsonObject o, String field) {
        return TaskApi.text(o, field);
    }

    private static float number(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsFloat() : 0;
    }

    private static boolean oneOf(String wanted, List<String> values) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String w : wanted.split(",")) {
            if (values.contains(w.trim())) {
                return true;
            }
        }
        return false;
    }

    private static List<String> strings(JsonObject o, String field) {
        List<String> list = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    // ---- what went wrong -----------------------------------------------------------------------

    /** One marked answer to a question of a task: the bean (with scoreTotal) and the stored answer. */
    private static final class Answer {
        final JsonObject task;
        final String studentId;
        final String submitTime;
        final JsonObject bean;
        final JsonObject given;

        Answer(JsonObject task, String studentId, String submitTime, JsonObject bean, JsonObject given) {
            this.task = task;
            this.studentId = studentId;
            this.submitTime = submitTime;
            this.bean = bean;
            this.given = given;
        }

        boolean wrong() {
            return number(given, "studentScore") < number(bean, "scoreTotal");
        }

        String questionId() {
            return text(bean, "questionId");
        }
    }

    /** The marked answers of submitted tasks of the subject and term that pass the question filters. */
    private List<Answer> answers(Call call) throws ApiError {
        String subjectId = call.required("subjectId");
        List<Answer> found = new ArrayList<>();
        for (Answer a : marked()) {
            if (subjectId.equals(text(a.task, "subjectId"))
                    && call.param("studyYear", text(a.task, "studyYear")).equals(text(a.task, "studyYear"))
                    && call.param("studyPeriod", text(a.task, "studyPeriod")).equals(text(a.task, "studyPeriod"))
                    && oneOf(call.param("chapterId", ""), strings(a.bean, "chapterIds"))
                    && oneOf(call.param("pointId", ""), strings(a.bean, "pointIds"))
                    && oneOf(call.param("questionType", ""), Arrays.asList(text(a.bean, "questionType")))) {
                found.add(a);
            }
        }
        return found;
    }

    /** Every marked ("001") answer to a question of a submitted task. */
    private List<Answer> marked() {
        List<Answer> found = new ArrayList<>();
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.ANSWERS)) {
            JsonObject a = e.getAsJsonObject();
            String status = text(a, "status");
            JsonObject task = store.find(TaskApi.AREA, TaskApi.TASKS, "taskId", text(a, "taskId"));
            if (task == null || !("005".equals(status) || "008".equals(status))) {
                continue;
            }
            Map<String, JsonObject> beans = new LinkedHashMap<>();
            for (JsonElement q : TaskApi.questions(store, task)) {
                beans.put(text(q.getAsJsonObject(), "questionId"), q.getAsJsonObject());
            }
            for (JsonElement q : a.getAsJsonArray("questions")) {
                JsonObject given = q.getAsJsonObject();
                JsonObject bean = beans.get(text(given, "questionId"));
                if (bean != null && "001".equals(text(given, "status"))) {
                    found.add(new Answer(task, text(a, "studentId"), text(a, "submitTime"), bean, given));
                }
            }
        }
        return found;
    }

    /** The class's wrong questions, each with its error rate and option shares; the most wrong first. */
    private List<JsonObject> classQuestions(Call call) throws ApiError {
        String classId = call.required("classId");
        List<String> students = TaskApi.classStudents(store, classId);
        Map<String, List<Answer>> byQuestion = new LinkedHashMap<>();
        for (Answer a : answers(call)) {
            if (students.contains(a.studentId) && TaskApi.studentIds(a.task, classId).contains(a.studentId)) {
                byQuestion.computeIfAbsent(a.questionId(), k -> new ArrayList<>()).add(a);
            }
        }
        float least;
        try {
            least = Float.parseFloat(call.param("errorCount", "0"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: errorCount");
        }
        List<JsonObject> list = new ArrayList<>();
        for (List<Answer> answers : byQuestion.values()) {
            JsonArray wrongStudents = new JsonArray();
            Map<String, Integer> options = new LinkedHashMap<>();
            for (Answer a : answers) {
                if (a.wrong()) {
                    JsonObject student = new JsonObject();
                    student.addProperty("studentId", a.studentId);
                    student.addProperty("studentName", text(LoginApi.user(store, a.studentId), "realName"));
                    wrongStudents.add(student);
                }
                String type = text(a.bean, "operType");
                if ("T001".equals(type) || "T002".equals(type)) {
                    for (String option : text(a.given, "studentAnswer").replace(" ", "").split(",")) {
                        options.merge(option, 1, Integer::sum);
                    }
                }
            }
            float error = (float) wrongStudents.size() / answers.size();
            if (wrongStudents.size() == 0 || error < least) {
                continue;
            }
            JsonObject bean = answers.get(0).bean.deepCopy();
            JsonObject percent = new JsonObject();
            for (JsonElement choice : bean.has("choiceList") ? bean.getAsJsonArray("choiceList") : new JsonArray()) {
                String option = text(choice.getAsJsonObject(), "option");
                percent.addProperty(option, options.getOrDefault(option, 0) / (float) answers.size());
            }
            percent.addProperty("percentError", error);
            bean.add("percentMap", percent);
            bean.addProperty("correctRate", String.valueOf(Math.round((1 - error) * 100)));
            bean.add("wrongStudents", wrongStudents);
            list.add(bean);
        }
        list.sort((a, b) -> Float.compare(number(b.getAsJsonObject("percentMap"), "percentError"),
                number(a.getAsJsonObject("percentMap"), "percentError")));
        for (int i = 0; i < list.size(); i++) {
            described(list.get(i), i + 1);
        }
        return list;
    }

    /** The student's wrong questions of the status (null: any), the newest wrong answer of each, newest first. */
    private List<JsonObject> studentQuestions(Call call, String status) throws ApiError {
        String studentId = call.required("studentId");
        List<Answer> answers = answers(call);
        Map<String, Answer> latest = new LinkedHashMap<>();
        for (Answer a : answers) {
            if (studentId.equals(a.studentId) && a.wrong() && oneOf(call.param("source", ""), Arrays.asList(text(a.task, "taskType")))) {
                Answer before = latest.get(a.questionId());
                if (before == null || a.submitTime.compareTo(before.submitTime) > 0) {
                    latest.put(a.questionId(), a);
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        List<Answer> sorted = new ArrayList<>(latest.values());
        sorted.sort((a, b) -> b.submitTime.compareTo(a.submitTime));
        for (Answer a : sorted) {
            String state = cleared(studentId, a) ? "001" : TO_CLEAR;
            if (status != null && !status.equals(state)) {
                continue;
            }
            JsonObject bean = described(a.bean.deepCopy(), list.size() + 1);
            bean.addProperty("status", state);
            bean.addProperty("taskId", text(a.task, "taskId"));
            bean.addProperty("taskType", text(a.task, "taskType"));
            bean.addProperty("source", text(a.task, "taskType"));
            bean.addProperty("sourceName", sourceName(a.task));
            for (String field : new String[]{"studentAnswer", "studentScore", "studentBlankAnswers"}) {
                if (a.given.has(field)) {
                    bean.add(field, a.given.get(field).deepCopy());
                }
            }
            list.add(bean);
        }
        return list;
    }

    private static String sourceName(JsonObject task) {
        String[][] names = {{"1", "同步任务"}, {"12", "自主学习"}, {"11", "题卡测验"}, {"13", "题卡测验"}, {"8", "趣味答题"},
                {"3", "错题重做"}, {"4", "巩固练习"}, {"7", "课堂练习"}};
        for (String[] n : names) {
            if (n[0].equals(text(task, "taskType"))) {
                return n[1];
            }
        }
        return "其他";
    }

    /** Marked cleared, or answered fully right in a task submitted after it went wrong. */
    private boolean cleared(String studentId, Answer wrong) {
        for (JsonElement e : store.list(AREA, "cleared")) {
            JsonObject c = e.getAsJsonObject();
            if (studentId.equals(text(c, "studentId")) && wrong.questionId().equals(text(c, "questionId"))) {
                return true;
            }
        }
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.ANSWERS)) {
            JsonObject a = e.getAsJsonObject();
            if (!studentId.equals(text(a, "studentId")) || text(a, "submitTime").compareTo(wrong.submitTime) <= 0) {
                continue;
            }
            for (JsonElement q : a.getAsJsonArray("questions")) {
                JsonObject given = q.getAsJsonObject();
                if (wrong.questionId().equals(text(given, "questionId")) && "001".equals(text(given, "status"))
                        && number(given, "studentScore") >= number(wrong.bean, "scoreTotal")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray page(Call call, List<JsonObject> list) throws ApiError {
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        return Paging.of(call, all).items;
    }

    // ---- what the filter offers ------------------------------------------------------------------

    private static JsonArray types(List<JsonObject> questions) {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject q : questions) {
            JsonObject type = new JsonObject();
            type.addProperty("questionType", text(q, "questionType"));
            type.addProperty("questionTypeName", text(q, "questionTypeName"));
            types.putIfAbsent(text(q, "questionType"), type);
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        return list;
    }

    private static JsonArray sources(List<JsonObject> questions) {
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("source", "");
        all.addProperty("sourceName", "全部");
        list.add(all);
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject q : questions) {
            if (seen.add(text(q, "source"))) {
                JsonObject source = new JsonObject();
                source.addProperty("source", text(q, "source"));
                source.addProperty("sourceName", text(q, "sourceName"));
                list.add(source);
            }
        }
        return list;
    }

    /** [{books: [...]}]: the books and chapters of the questions, in the books' tree order. */
    private JsonArray chapters(List<JsonObject> questions) {
        Set<String> wanted = new LinkedHashSet<>();
        for (JsonObject q : questions) {
            wanted.addAll(strings(q, "chapterIds"));
        }
        JsonArray books = new JsonArray();
        for (JsonElement e : store.list(ChapterApi.AREA, "chapterTrees")) {
            JsonObject tree = e.getAsJsonObject();
            JsonArray chapters = new JsonArray();
            collect(tree.getAsJsonArray("nodes"), wanted, chapters, "chapterId", "chapterName");
            if (chapters.size() > 0) {
                JsonObject book = new JsonObject();
                book.addProperty("bookId", text(tree, "bookId"));
                JsonObject seed = store.find(TeachingApi.AREA, "books", "bookId", text(tree, "bookId"));
                book.addProperty("bookName", seed == null ? "" : text(seed, "bookName"));
                book.add("chapters", chapters);
                books.add(book);
            }
        }
        JsonObject holder = new JsonObject();
        holder.add("books", books);
        JsonArray list = new JsonArray();
        list.add(holder);
        return list;
    }

    private JsonArray points(List<JsonObject> questions) {
        Set<String> wanted = new LinkedHashSet<>();
        for (JsonObject q : questions) {
            wanted.addAll(strings(q, "pointIds"));
        }
        JsonArray points = new JsonArray();
        for (JsonElement e : store.list(QuestionApi.AREA, "pointTrees")) {
            collect(e.getAsJsonObject().getAsJsonArray("nodes"), wanted, points, "pointId", "pointName");
        }
        return points;
    }

    /** The nodes of the tree whose ids are wanted, as {idField, nameField}. */
    private static void collect(JsonArray nodes, Set<String> wanted, JsonArray into, String idField, String nameField) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (wanted.contains(text(node, "nodeId"))) {
                JsonObject item = new JsonObject();
                item.addProperty(idField, text(node, "nodeId"));
                item.addProperty(nameField, text(node, "nodeName"));
                into.add(item);
            }
            collect(node.getAsJsonArray("subTreeList"), wanted, into, idField, nameField);
        }
    }

    // ---- what is stored -------------------------------------------------------------------------

    /** The teacher's classes, one entry a class and subject taught there (data/home.json teaching). */
    private JsonArray classList(Call call) throws ApiError {
        String teacherId = call.required("teacherId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list(HomeApi.AREA, "teaching")) {
            JsonObject teaching = e.getAsJsonObject();
            if (!teacherId.equals(text(teaching, "teacherId"))) {
                continue;
            }
            for (JsonElement id : teaching.getAsJsonArray("classIds")) {
                JsonObject seed = store.find(SchoolApi.AREA, "classes", "classId", id.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("classId", id.getAsString());
                item.addProperty("className", seed == null ? "" : text(seed, "className"));
                item.addProperty("subjectId", text(teaching, "subjectId"));
                item.addProperty("subjectName", text(teaching, "subjectName"));
                item.addProperty("studyPhase", text(teaching, "studyPhase"));
                list.add(item);
            }
        }
        return list;
    }

    /** The chosen questions, known to the bank; BAD_PARAM when none is chosen. */
    private List<JsonObject> chosen(Call call) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (String id : call.param("questionIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(store.require(QuestionApi.AREA, "questions", "questionId", id.trim()).deepCopy());
            }
        }
        if (list.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择题目");
        }
        return list;
    }

    private JsonObject classRedo(Call call) throws ApiError {
        String classId = call.required("classId");
        JsonObject seed = store.require(SchoolApi.AREA, "classes", "classId", classId);
        JsonObject cls = receivers(classId, text(seed, "className"), TaskApi.classStudents(store, classId));
        String publish = time(call.param("publishTime", TaskApi.now()));
        return redo(call, call.required("teacherId"), cls, publish, time(call.param("endTime", after(publish))));
    }

    private JsonObject studentRedo(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject info = LoginApi.user(store, studentId).getAsJsonObject("studentInfo");
        if (info == null || info.getAsJsonArray("classes").size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "只有学生能布置自己的错题重做");
        }
        JsonObject cls = info.getAsJsonArray("classes").get(0).getAsJsonObject();
        JsonObject own = receivers(text(cls, "classId"), text(cls, "className"), Arrays.asList(studentId));
        String publish = TaskApi.now();
        return redo(call, "", own, publish, after(publish));
    }

    /** A task's receivers in a class, as the task store keeps them. */
    private static JsonObject receivers(String classId, String className, List<String> students) {
        JsonObject cls = new JsonObject();
        cls.addProperty("classId", classId);
        cls.addProperty("className", className);
        JsonArray ids = new JsonArray();
        students.forEach(ids::add);
        cls.add("studentIds", ids);
        return cls;
    }

    /** Stores a redo task of the chosen questions (each with the score it had where it went wrong, else 10). */
    private JsonObject redo(Call call, String teacherId, JsonObject cls, String publishTime, String endTime) throws ApiError {
        String subjectId = call.required("subjectId");
        List<JsonObject> questions = chosen(call);
        if (endTime.compareTo(publishTime) <= 0) {
            throw new ApiError(ApiError.BAD_PARAM, "截至时间不能小于发送时间");
        }
        Map<String, Float> scores = new LinkedHashMap<>();
        for (Answer a : answers(call)) {
            scores.putIfAbsent(a.questionId(), number(a.bean, "scoreTotal"));
        }
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonObject q : questions) {
            JsonObject detail = new JsonObject();
            detail.addProperty("questionId", text(q, "questionId"));
            detail.addProperty("score", scores.getOrDefault(text(q, "questionId"), 10f));
            TaskApi.typeGroup(sections, q, "packOrCartDetailTemplates").add(detail);
        }
        JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", subjectId);
        String subjectName = subject == null ? "" : text(subject, "subjectName");
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "t" + store.nextId());
        task.addProperty("teacherId", teacherId);
        task.addProperty("taskType", "3");
        task.addProperty("title", subjectName + "错题重做");
        task.addProperty("describe", "");
        task.addProperty("subjectId", subjectId);
        task.addProperty("subjectName", subjectName);
        for (String field : new String[]{"bookId", "bookName", "chapterId", "chapterName", "packageId",
                "answerType", "showResultType", "sortType", "passType", "passInfo", "gameTheme", "answerTime"}) {
            task.addProperty(field, "");
        }
        task.addProperty("studyYear", call.param("studyYear", ""));
        task.addProperty("studyPeriod", call.param("studyPeriod", ""));
        task.add("resources", new JsonArray());
        JsonArray sectionList = new JsonArray();
        sections.values().forEach(sectionList::add);
        task.add("sections", sectionList);
        JsonArray classes = new JsonArray();
        classes.add(cls);
        task.add("classes", classes);
        task.addProperty("publishTime", publishTime);
        task.addProperty("endTime", endTime);
        task.addProperty("finished", false);
        store.list(TaskApi.AREA, TaskApi.TASKS).add(task);
        JsonObject answer = new JsonObject();
        answer.addProperty("taskId", text(task, "taskId"));
        answer.addProperty("packageId", "");
        return answer;
    }

    /** "yyyy-MM-dd HH:mm" or with seconds, as the task store keeps it. */
    private static String time(String time) throws ApiError {
        String t = time.trim().length() == 16 ? time.trim() + ":00" : time.trim();
        try {
            new SimpleDateFormat(TaskApi.TIME, Locale.ROOT).parse(t);
        } catch (ParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "时间格式错误: " + time);
        }
        return t;
    }

    /** Three days after the time. */
    private static String after(String time) throws ApiError {
        SimpleDateFormat format = new SimpleDateFormat(TaskApi.TIME, Locale.ROOT);
        try {
            return format.format(new java.util.Date(format.parse(time(time)).getTime() + 3L * 24 * 3600 * 1000));
        } catch (ParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "时间格式错误: " + time);
        }
    }

    private String clear(Call call) throws ApiError {
        String studentId = call.required("studentId");
        String questionId = call.required("questionId");
        boolean wrong = false;
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.ANSWERS)) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement q : studentId.equals(text(a, "studentId")) ? a.getAsJsonArray("questions") : new JsonArray()) {
                wrong |= questionId.equals(text(q.getAsJsonObject(), "questionId")) && "001".equals(text(q.getAsJsonObject(), "status"));
            }
        }
        if (!wrong) {
            throw new ApiError(ApiError.NOT_FOUND, "不是您的错题: " + questionId);
        }
        JsonObject cleared = new JsonObject();
        cleared.addProperty("studentId", studentId);
        cleared.addProperty("questionId", questionId);
        store.list(AREA, "cleared").add(cleared);
        return questionId;
    }

    private JsonArray records(Call call) throws ApiError {
        String studentId = call.required("studentId");
        String questionId = call.required("questionId");
        Answer latest = null;
        Set<String> sources = new LinkedHashSet<>();
        for (Answer a : marked()) {
            if (studentId.equals(a.studentId) && questionId.equals(a.questionId()) && a.wrong()) {
                sources.add(sourceName(a.task));
                if (latest == null || a.submitTime.compareTo(latest.submitTime) > 0) {
                    latest = a;
                }
            }
        }
        JsonArray list = new JsonArray();
        String status = call.param("status", "");
        if (latest == null || !status.isEmpty() && !status.equals(cleared(studentId, latest) ? "001" : TO_CLEAR)) {
            return list;
        }
        JsonObject record = new JsonObject();
        record.addProperty("questionId", questionId);
        JsonArray names = new JsonArray();
        sources.forEach(names::add);
        record.add("sources", names);
        JsonArray blanks = latest.given.has("studentBlankAnswers") ? latest.given.getAsJsonArray("studentBlankAnswers").deepCopy() : new JsonArray();
        if (blanks.size() == 0 && !text(latest.given, "studentAnswer").isEmpty()) {
            JsonObject blank = new JsonObject();
            blank.addProperty("singleAnswer", text(latest.given, "studentAnswer"));
            blank.addProperty("singleStatus", TO_CLEAR);
            blanks.add(blank);
        }
        record.add("blankAnswerVOS", blanks);
        JsonArray remarks = new JsonArray();
        for (JsonElement e : store.list(AREA, "remarks")) {
            JsonObject r = e.getAsJsonObject();
            String on = text(r, "smallQuestionId").isEmpty() ? text(r, "questionId") : text(r, "smallQuestionId");
            if (studentId.equals(text(r, "studentId")) && questionId.equals(on)) {
                JsonObject remark = new JsonObject();
                remark.addProperty("id", text(r, "id"));
                remark.addProperty("remark", text(r, "remark"));
                remarks.add(remark);
            }
        }
        record.add("remarks", remarks);
        list.add(record);
        return list;
    }

    private String remark(Call call) throws ApiError {
        String studentId = call.required("studentId");
        String text = call.required("remark");
        String id = call.param("remarkId", "");
        JsonObject remark;
        if (id.isEmpty()) {
            remark = new JsonObject();
            remark.addProperty("id", "r" + store.nextId());
            remark.addProperty("studentId", studentId);
            remark.addProperty("questionId", call.required("questionId"));
            remark.addProperty("smallQuestionId", call.param("smallQuestionId", ""));
            remark.addProperty("studyYear", call.param("studyYear", ""));
            remark.addProperty("studyPeriod", call.param("studyPeriod", ""));
            store.list(AREA, "remarks").add(remark);
        } else {
            remark = store.require(AREA, "remarks", "id", id);
            if (!studentId.equals(text(remark, "studentId"))) {
                throw new ApiError(ApiError.NOT_FOUND, "不是您的备注: " + id);
            }
        }
        remark.addProperty("remark", text);
        return text(remark, "id");
    }

    /** Bank questions of the subject that share a point (else a chapter) with the chosen ones, by type. */
    private JsonArray exercises(Call call) throws ApiError {
        String subjectId = call.required("subjectId");
        JsonElement info;
        try {
            info = JsonParser.parseString(call.required("questionInfo"));
        } catch (JsonSyntaxException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: questionInfo");
        }
        if (!info.isJsonArray() || info.getAsJsonArray().size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择题目");
        }
        Set<String> chosen = new LinkedHashSet<>();
        Set<String> points = new LinkedHashSet<>();
        Set<String> chapters = new LinkedHashSet<>();
        for (JsonElement e : info.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            chosen.add(text(q, "questionId"));
            points.addAll(strings(q, "pointIds"));
            chapters.addAll(strings(q, "chapterIds"));
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : store.list(QuestionApi.AREA, "questions")) {
            JsonObject q = e.getAsJsonObject();
            boolean near = points.isEmpty() ? oneOf(String.join(",", chapters), strings(q, "chapterIds"))
                    : oneOf(String.join(",", points), strings(q, "pointIds"));
            if (!subjectId.equals(text(q, "subjectId")) || chosen.contains(text(q, "questionId")) || !near) {
                continue;
            }
            JsonObject bean = q.deepCopy();
            bean.addProperty("id", text(q, "questionId"));
            TaskApi.typeGroup(groups, q, "taskQuestionTemplates").add(bean);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return list;
    }

    // ---- the PDF ---------------------------------------------------------------------------------

    private Call.Part download(Call call) throws ApiError {
        List<JsonObject> questions = chosen(call);
        List<String> content = Arrays.asList(call.param("contentSet", "content,analysis").split(","));
        List<String> tags = Arrays.asList(call.param("labelTagSet", "").split(","));
        boolean follow = "follow".equals(call.param("answerSet", "last"));
        String paper = call.param("paper", "A4");
        if (!"A4".equals(paper) && !"B5".equals(paper)) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: paper=" + paper);
        }
        String studentId = call.param("studentId", "");
        Map<String, JsonObject> mine = new LinkedHashMap<>();
        if (!studentId.isEmpty()) {
            for (JsonObject q : studentQuestions(call, null)) {
                mine.put(text(q, "questionId"), q);
            }
        }
        SimplePdf pdf = new SimplePdf("B5".equals(paper) ? SimplePdf.B5 : SimplePdf.A4);
        String title = call.param("title", "错题");
        pdf.title(title);
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            JsonObject own = mine.get(text(q, "questionId"));
            pdf.line((i + 1) + ".（" + text(q, "questionTypeName") + "）" + plain(text(q, "content")));
            for (JsonElement choice : q.has("choiceList") ? q.getAsJsonArray("choiceList") : new JsonArray()) {
                pdf.line("    " + text(choice.getAsJsonObject(), "option") + ". " + plain(text(choice.getAsJsonObject(), "value")));
            }
            if (own != null && tags.contains("questionSource")) {
                pdf.line("来源：" + text(own, "sourceName"));
            }
            if (own != null && tags.contains("status")) {
                pdf.line("状态：" + ("001".equals(text(own, "status")) ? "已消错" : "待消错"));
            }
            if (own != null && content.contains("answer")) {
                pdf.line("原作答：" + text(own, "studentAnswer"));
            }
            if (content.contains("pointId")) {
                pdf.line("知识点：" + String.join("、", names(store, QuestionApi.AREA, "pointTrees", strings(q, "pointIds"))));
            }
            if (content.contains("answerArea")) {
                pdf.line("作答区：\n\n\n");
            }
            String key = (i + 1) + ". 答案：" + String.join(",", strings(q, "answer")) + "\n解析：" + plain(text(q, "analysis"));
            if (content.contains("analysis") && follow) {
                pdf.line(key);
            } else if (content.contains("analysis")) {
                answers.add(key);
            }
            pdf.line("");
        }
        if (!answers.isEmpty()) {
            pdf.line("参考答案与解析");
            answers.forEach(pdf::line);
        }
        return new Call.Part("file", title + ".pdf", "application/pdf", pdf.toBytes());
    }

    /** The question bean with its number in the list and its chapters and points by name, as its detail's header shows them. */
    private JsonObject described(JsonObject bean, int number) {
        bean.addProperty("questionNum", String.valueOf(number));
        return named(store, bean);
    }

    /** The question bean with its chapters and points by name (chapterNames, pointNames), as its detail's 章节 and 知识点 show them. */
    static JsonObject named(Store store, JsonObject bean) {
        bean.add("chapterNames", new Gson().toJsonTree(names(store, ChapterApi.AREA, "chapterTrees", strings(bean, "chapterIds"))));
        bean.add("pointNames", new Gson().toJsonTree(names(store, QuestionApi.AREA, "pointTrees", strings(bean, "pointIds"))));
        return bean;
    }

    /** The names of the nodes of the area's trees (chapters or points) whose ids are given, in tree order. */
    private static List<String> names(Store store, String area, String trees, List<String> ids) {
        JsonArray nodes = new JsonArray();
        for (JsonElement e : store.list(area, trees)) {
            collect(e.getAsJsonObject().getAsJsonArray("nodes"), new LinkedHashSet<>(ids), nodes, "id", "name");
        }
        List<String> names = new ArrayList<>();
        nodes.forEach(p -> names.add(text(p.getAsJsonObject(), "name")));
        return names;
    }

    /** HTML as plain text. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }
}
