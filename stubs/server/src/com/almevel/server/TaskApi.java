// Stands in for the school's server (part of the local replacement in stubs/server): the task service.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The task service (PropertiesUtil.task). Seed: data/task.json; every area that shows tasks reads
 * and writes this one store through the static helpers below.
 * <ul>
 * <li>tasks: taskId, teacherId, taskType ("1" synchronised, "12" self-study, "11"/"13" answer card,
 * "8" game, "3" wrong-question redo, "4" consolidation), title, describe, subjectId, subjectName,
 * bookId, bookName, chapterId, chapterName, studyYear, studyPeriod, packageId ("" none), resources
 * (uids of data/res.json), sections (the questions as the pack had them when published: [{operTypes,
 * operTypeName, packOrCartDetailTemplates: [{questionId, score, cardInfo?}]}]), classes ([{classId,
 * className, studentIds}]: who receives it), publishTime and endTime ("yyyy-MM-dd HH:mm:ss"),
 * finished (collected early), answerType, showResultType, sortType, passType, passInfo, gameTheme,
 * answerTime.</li>
 * <li>answers: one a student who opened the task or was reminded: taskId, studentId, status ("003" not
 * started, also for a student without a record, "004" started, "005" submitted and waiting for
 * marking, "008" submitted and marked),
 * isRemind ("001" reminded), usedTime (seconds), submitTime, studied (uids of resources looked at),
 * questions: [{questionId, studentAnswer, studentBlankAnswers: [{singleAnswer, singleStatus}],
 * status ("001" marked, "002" waiting), studentScore, comments, commentImg}].</li>
 * </ul>
 * A task's status: "001" not yet published (publishTime to come), "005" ended (endTime past or
 * collected), "009" someone's answer waits for marking, else "003" going on; finishStatus "002"
 * while it can still be collected, "001" once ended.
 * <p>Helpers for the other areas: {@link #task}, {@link #questions} (the task's questions as the
 * app's question beans, with scoreTotal), {@link #studentIds}, {@link #tasksOf} (the published tasks
 * a student receives), {@link #answer} and {@link #answerOrNew}, {@link #submit} (stores a student's
 * answers, marks the objective ones), {@link #status}, {@link #mark}.
 * <p>Teacher endpoints (api/task/teacher/...): list, published, publishCard, getTaskDetail,
 * getTaskClasses, getResourceInfo, getQuestionInfo, getTaskDetailByStudent, open/remind, finishTask,
 * deleteTask, getCorrecteByStudent, getCorrectedByQuestion, markingByStudent, markingByQuestion,
 * saveComments, checkQuestionTypeAndAudio, share/toShareTask/{taskId}/{classId}/{type}/{search|view}
 * (the class's report page); and api/edu/getTeachClassListByBookId (the classes a teacher teaches
 * a book to, for the publish screens); wrongQuestion/publishWrongReDo (the questions the
 * class's students got wrong in taskIds, as a new "3" task to classIds) and
 * wrongQuestion/publishExercises (questionInfo's questions as a "4" consolidation task to classId);
 * wrongQuestion/selectClasses (teacherId: {classes} the teacher's tasks went to), selectTasks
 * (teacherId, classId, subjectId: the tasks with wrong answers in the class, each with wrongCount)
 * and getWrongQuestions (classId, taskIds: the wrong questions by section, {operTypes, operTypeName,
 * taskQuestionTemplates}, each with wrongCount).
 */
public class TaskApi implements Api {

    static final String AREA = "task";
    static final String TASKS = "tasks";
    static final String ANSWERS = "answers";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String[][] TYPES = {{"1", "同步任务"}, {"12", "自主学习"}, {"11", "题卡测验"},
            {"13", "题卡测验"}, {"8", "趣味答题"}, {"3", "错题重做"}, {"4", "巩固练习"}, {"9", "开放任务"},
            {"10", "截屏答题"}, {"7", "课堂练习"}};
    private static final String[][] STATUS = {{"001", "待发布"}, {"003", "进行中"}, {"005", "已结束"}, {"009", "待批阅"}};

    private Store store;
    private SchoolServer server;

    @Override
    public void register(SchoolServer server) {
        this.server = server;
        store = server.store();
        server.handle("api/task/teacher/list", this::list);
        server.handle("api/task/teacher/published", call -> publish(call, call.required("taskType")));
        server.handle("api/task/teacher/publishCard", call -> publish(call, call.param("taskType", "11")));
        server.handle("api/task/teacher/getTaskDetail", call -> detail(call));
        server.handle("api/task/teacher/getTaskClasses", call -> taskClasses(task(store, call.required("taskId"))));
        server.handle("api/task/teacher/getResourceInfo", this::resourceInfo);
        server.handle("api/task/teacher/getQuestionInfo", this::questionInfo);
        server.handle("api/task/teacher/getTaskDetailByStudent", this::byStudent);
        server.handle("api/task/teacher/open/remind", this::remind);
        server.handle("api/task/teacher/finishTask", this::finish);
        server.handle("api/task/teacher/deleteTask", this::delete);
        server.handle("api/task/teacher/getCorrecteByStudent", this::toMarkByStudent);
        server.handle("api/task/teacher/getCorrectedByQuestion", this::toMarkByQuestion);
        server.handle("api/task/teacher/markingByStudent", this::marking);
        server.handle("api/task/teacher/markingByQuestion", this::marking);
        server.handle("api/task/teacher/saveComments", this::saveComments);
        server.handle("api/task/teacher/checkQuestionTypeAndAudio", this::questionFlags);
        server.handle("api/edu/getTeachClassListByBookId", this::bookClasses);
        server.handle("api/task/teacher/wrongQuestion/publishWrongReDo", this::publishRedo);
        server.handle("api/task/teacher/wrongQuestion/selectClasses", this::wrongClasses);
        server.handle("api/task/teacher/wrongQuestion/selectTasks", this::wrongTasks);
        server.handle("api/task/teacher/wrongQuestion/getWrongQuestions",
                call -> wrongSections(call.required("taskIds"), call.required("classId")));
        server.handle("api/task/teacher/wrongQuestion/publishExercises", this::publishExercises);
        server.handle("api/task/teacher/share/toShareTask/*", this::classReport);
    }

    // ---- helpers for every area -------------------------------------------------------------

    /** The list under listKey of the question's type group (operTypes, operTypeName), which is made on first use. */
    static JsonArray typeGroup(Map<String, JsonObject> groups, JsonObject q, String listKey) {
        return groups.computeIfAbsent(text(q, "operType"), type -> {
            JsonObject group = new JsonObject();
            group.addProperty("operTypes", type);
            group.addProperty("operTypeName", text(q, "questionTypeName"));
            group.add(listKey, new JsonArray());
            return group;
        }).getAsJsonArray(listKey);
    }

    static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    /** The task of that id; NOT_FOUND when there is none. */
    static JsonObject task(Store store, String taskId) throws ApiError {
        return store.require(AREA, TASKS, "taskId", taskId);
    }

    /** The students who receive the task, of every class or of one (classId empty is all). */
    static List<String> studentIds(JsonObject task, String classId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement c : task.getAsJsonArray("classes")) {
            JsonObject cls = c.getAsJsonObject();
            if (classId == null || classId.isEmpty() || classId.equals(text(cls, "classId"))) {
                for (JsonElement id : cls.getAsJsonArray("studentIds")) {
                    if (!ids.contains(id.getAsString())) {
                        ids.add(id.getAsString());
                    }
                }
            }
        }
        return ids;
    }

    /** The tasks a student receives that are published, newest first. */
    static List<JsonObject> tasksOf(Store store, String studentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (studentIds(task, "").contains(studentId) && !"001".equals(status(store, task))) {
                found.add(task);
            }
        }
        found.sort((a, b) -> text(b, "publishTime").compareTo(text(a, "publishTime")));
        return found;
    }

    /** The student's answer record; null when the student has not opened the task. */
    static JsonObject answer(Store store, String taskId, String studentId) {
        for (JsonElement e : store.list(AREA, ANSWERS)) {
            JsonObject a = e.getAsJsonObject();
            if (taskId.equals(text(a, "taskId")) && studentId.equals(text(a, "studentId"))) {
                return a;
            }
        }
        return null;
    }

    /** The student's answer record, added as "004" started when there is none. */
    static JsonObject answerOrNew(Store store, String taskId, String studentId) {
        JsonObject a = answer(store, taskId, studentId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("taskId", taskId);
            a.addProperty("studentId", studentId);
            a.addProperty("status", "004");
            a.addProperty("usedTime", 0);
            a.add("studied", new JsonArray());
            a.add("questions", new JsonArray());
            store.list(AREA, ANSWERS).add(a);
        }
        return a;
    }

    /** The student's answer record when it is submitted ("005" or "008"); null otherwise. */
    static JsonObject submittedAnswer(Store store, String taskId, String studentId) {
        JsonObject a = answer(store, taskId, studentId);
        return a != null && ("005".equals(text(a, "status")) || "008".equals(text(a, "status"))) ? a : null;
    }

    /** "003" when the student has no record. */
    static String studentStatus(Store store, String taskId, String studentId) {
        JsonObject a = answer(store, taskId, studentId);
        return a == null ? "003" : text(a, "status");
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static boolean ended(JsonObject task) {
        return task.has("finished") && task.get("finished").getAsBoolean()
                || !text(task, "endTime").isEmpty() && millis(text(task, "endTime")) < System.currentTimeMillis();
    }

    /** The task's status code (see the class comment). */
    static String status(Store store, JsonObject task) {
        if (millis(text(task, "publishTime")) > System.currentTimeMillis()) {
            return "001";
        }
        if (ended(task)) {
            return "005";
        }
        for (JsonElement e : store.list(AREA, ANSWERS)) {
            JsonObject a = e.getAsJsonObject();
            if (text(task, "taskId").equals(text(a, "taskId")) && "005".equals(text(a, "status"))) {
                return "009";
            }
        }
        return "003";
    }

    static String name(String[][] names, String code) {
        for (String[] n : names) {
            if (n[0].equals(code)) {
                return n[1];
            }
        }
        return "";
    }

    /** The question beans of the task in order, each with scoreTotal and operTypes/operTypeName of its section. */
    static JsonArray questions(Store store, JsonObject task) {
        JsonArray questions = new JsonArray();
        for (JsonElement s : sections(task)) {
            JsonObject section = s.getAsJsonObject();
            for (JsonElement d : section.getAsJsonArray("packOrCartDetailTemplates")) {
                JsonObject detail = d.getAsJsonObject();
                JsonObject q = question(store, detail);
                if (q != null) {
                    q.addProperty("operTypes", text(section, "operTypes"));
                    q.addProperty("operTypeName", text(section, "operTypeName"));
                    questions.add(q);
                }
            }
        }
        return questions;
    }

    private static JsonArray sections(JsonObject task) {
        JsonElement s = task.get("sections");
        return s == null || !s.isJsonArray() ? new JsonArray() : s.getAsJsonArray();
    }

    /** A bank question (or an answer card's small question) with its score in the task. */
    private static JsonObject question(Store store, JsonObject detail) {
        String id = text(detail, "questionId");
        JsonObject q;
        if (detail.has("cardInfo")) {
            JsonObject info = detail.getAsJsonObject("cardInfo");
            q = new JsonObject();
            q.addProperty("questionId", id);
            q.addProperty("isCard", true);
            q.add("cardInfo", info.deepCopy());
            q.addProperty("filterType", text(info, "filterType"));
            q.addProperty("filterTypeName", text(info, "filterTypeName"));
            q.addProperty("operType", text(info, "filterType").replaceFirst("^Q", ""));
            q.add("answer", info.has("answer") ? info.get("answer").deepCopy() : new JsonArray());
        } else {
            JsonObject seed = store.find(QuestionApi.AREA, "questions", "questionId", id);
            if (seed == null) {
                return null;
            }
            q = seed.deepCopy();
        }
        q.addProperty("id", id);
        q.addProperty("scoreTotal", detail.has("score") ? detail.get("score").getAsFloat() : 0);
        return q;
    }

    private static boolean subjective(JsonObject q) {
        String type = text(q, "operType");
        return !("T001".equals(type) || "T002".equals(type) || "T003".equals(type));
    }

    private static List<String> answerList(JsonObject q) {
        List<String> list = new ArrayList<>();
        JsonElement answer = q.get("answer");
        if (answer != null && answer.isJsonArray()) {
            for (JsonElement a : answer.getAsJsonArray()) {
                list.add(a.getAsString().trim());
            }
        }
        return list;
    }

    /**
     * Stores a student's answers to the task ([{questionId, studentAnswer, studentBlankAnswers?}])
     * and submits it: choice and fill-in questions are marked at once, the others wait for the
     * teacher ("005"); with none waiting the answer is "008".
     */
    static JsonObject submit(Store store, JsonObject task, String studentId, JsonArray sent, int usedTime) throws ApiError {
        if (ended(task)) {
            throw new ApiError(ApiError.BAD_PARAM, "任务已结束，不能再提交");
        }
        JsonObject answer = answerOrNew(store, text(task, "taskId"), studentId);
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : sent) {
            byId.put(text(e.getAsJsonObject(), "questionId"), e.getAsJsonObject());
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : questions(store, task)) {
            JsonObject q = e.getAsJsonObject();
            JsonObject given = byId.get(text(q, "questionId"));
            JsonObject stored = new JsonObject();
            stored.addProperty("questionId", text(q, "questionId"));
            stored.addProperty("studentAnswer", given == null ? "" : text(given, "studentAnswer"));
            JsonArray blanks = new JsonArray();
            float total = q.get("scoreTotal").getAsFloat();
            float score;
            if (subjective(q)) {
                stored.addProperty("status", "002");
                score = 0;
            } else {
                List<String> right = answerList(q);
                List<String> mine = new ArrayList<>();
                if (given != null && given.has("studentBlankAnswers") && given.getAsJsonArray("studentBlankAnswers").size() > 0) {
                    for (JsonElement b : given.getAsJsonArray("studentBlankAnswers")) {
                        mine.add(text(b.getAsJsonObject(), "singleAnswer").trim());
                    }
                } else if (given != null && !text(given, "studentAnswer").isEmpty()) {
                    mine.addAll(Arrays.asList(text(given, "studentAnswer").replace(" ", "").split(",")));
                }
                int hits = 0;
                if ("T003".equals(text(q, "operType"))) {
                    for (int i = 0; i < mine.size(); i++) {
                        boolean ok = i < right.size() && right.get(i).equals(mine.get(i));
                        hits += ok ? 1 : 0;
                        JsonObject blank = new JsonObject();
                        blank.addProperty("singleAnswer", mine.get(i));
                        blank.addProperty("singleStatus", ok ? "001" : "002");
                        blanks.add(blank);
                    }
                    score = right.isEmpty() ? 0 : total * hits / right.size();
                } else {
                    List<String> a = new ArrayList<>(mine);
                    List<String> b = new ArrayList<>(right);
                    a.sort(null);
                    b.sort(null);
                    score = !a.isEmpty() && a.equals(b) ? total : 0;
                }
                stored.addProperty("status", "001");
            }
            stored.add("studentBlankAnswers", blanks);
            stored.addProperty("studentScore", score);
            stored.addProperty("comments", "");
            stored.addProperty("commentImg", "");
            questions.add(stored);
        }
        answer.add("questions", questions);
        answer.addProperty("usedTime", usedTime);
        answer.addProperty("submitTime", now());
        settle(answer);
        return answer;
    }

    /** "005" while a question waits for marking, else "008". */
    private static void settle(JsonObject answer) {
        String status = "008";
        for (JsonElement e : answer.getAsJsonArray("questions")) {
            if ("002".equals(text(e.getAsJsonObject(), "status"))) {
                status = "005";
            }
        }
        answer.addProperty("status", status);
    }

    /** Gives a score (and a comment when not null) to one answered question of a submitted answer. */
    static void mark(Store store, JsonObject task, String studentId, String questionId, float score, String comments) throws ApiError {
        JsonObject answer = submittedAnswer(store, text(task, "taskId"), studentId);
        if (answer == null) {
            throw new ApiError(ApiError.BAD_PARAM, "该学生暂未交任务");
        }
        JsonObject q = answered(answer, questionId);
        float total = 0;
        for (JsonElement e : questions(store, task)) {
            if (questionId.equals(text(e.getAsJsonObject(), "questionId"))) {
                total = e.getAsJsonObject().get("scoreTotal").getAsFloat();
            }
        }
        if (score < 0 || score > total) {
            throw new ApiError(ApiError.BAD_PARAM, "分数应在0到" + total + "之间");
        }
        q.addProperty("studentScore", score);
        q.addProperty("status", "001");
        if (comments != null) {
            q.addProperty("comments", comments);
        }
        settle(answer);
    }

    private static JsonObject answered(JsonObject answer, String questionId) throws ApiError {
        for (JsonElement e : answer.getAsJsonArray("questions")) {
            if (questionId.equals(text(e.getAsJsonObject(), "questionId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "不存在: questionId=" + questionId);
    }

    // ---- teacher endpoints ------------------------------------------------------------------

    private JsonObject own(Call call, String teacherField) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        String teacherId = call.param(teacherField, "");
        if (!teacherId.isEmpty() && !teacherId.equals(text(task, "teacherId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "不是您的任务");
        }
        return task;
    }

    private static boolean in(String wanted, String value) {
        return wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(value);
    }

    /** The teacher's tasks as the list rows show them, newest first, filtered and paged (page, rows). */
    private JsonArray list(Call call) throws ApiError {
        String teacherId = call.required("teacherId");
        String classId = call.param("classId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (teacherId.equals(text(task, "teacherId"))
                    && in(call.param("taskType", ""), text(task, "taskType"))
                    && in(call.param("status", ""), status(store, task))
                    && in(call.param("subjectId", ""), text(task, "subjectId"))
                    && in(call.param("chapterId", ""), text(task, "chapterId"))
                    && in(call.param("studyYear", ""), text(task, "studyYear"))
                    && in(call.param("studyPeriod", ""), text(task, "studyPeriod"))
                    && (classId.isEmpty() || taskClassIds(task).contains(classId))) {
                found.add(task);
            }
        }
        found.sort((a, b) -> text(b, "publishTime").compareTo(text(a, "publishTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject task : found) {
            rows.add(row(task));
        }
        return Paging.of(call, rows).items;
    }

    private static List<String> taskClassIds(JsonObject task) {
        List<String> ids = new ArrayList<>();
        for (JsonElement c : task.getAsJsonArray("classes")) {
            ids.add(text(c.getAsJsonObject(), "classId"));
        }
        return ids;
    }

    private int submitted(JsonObject task, String classId) {
        int n = 0;
        for (String id : studentIds(task, classId)) {
            String s = studentStatus(store, text(task, "taskId"), id);
            n += "005".equals(s) || "008".equals(s) ? 1 : 0;
        }
        return n;
    }

    private JsonObject row(JsonObject task) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"taskId", "taskType", "title", "describe", "publishTime", "chapterName", "subjectId"}) {
            row.addProperty(field, text(task, field));
        }
        String status = status(store, task);
        row.addProperty("taskTypeName", name(TYPES, text(task, "taskType")));
        row.addProperty("status", status);
        row.addProperty("statusName", name(STATUS, status));
        row.addProperty("finishStatus", ended(task) ? "001" : "002");
        StringBuilder classes = new StringBuilder();
        for (JsonElement c : task.getAsJsonArray("classes")) {
            classes.append(classes.length() == 0 ? "" : "、").append(text(c.getAsJsonObject(), "className"));
        }
        row.addProperty("classInfo", classes.toString());
        row.addProperty("resourceSize", task.getAsJsonArray("resources").size());
        row.addProperty("questionSize", questions(store, task).size());
        int all = studentIds(task, "").size();
        int done = submitted(task, "");
        row.addProperty("submit", done);
        row.addProperty("noSubmit", all - done);
        return row;
    }

    /** Stores a new task from the publish screens' form; answers {taskId}. */
    private JsonObject publish(Call call, String taskType) throws ApiError {
        String teacherId = call.required("publisher");
        JsonObject teacher = LoginApi.user(store, teacherId);
        if (!teacher.has("teacherInfo")) {
            throw new ApiError(ApiError.BAD_PARAM, "只有老师能发布任务");
        }
        JsonArray classes = recipients(store, call.param("classIds", ""));
        if (classes.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择发送对象");
        }
        JsonArray resources = new JsonArray();
        String packageId = call.param("packageId", "");
        for (String item : call.param("resourceMap", "").split("@@")) {
            int dash = item.lastIndexOf('-');
            if (item.isEmpty() || dash < 0) {
                continue;
            }
            String uid = item.substring(0, dash);
            if ("C007".equals(item.substring(dash + 1))) {
                packageId = uid;
            } else {
                ResApi.resource(store, uid);
                resources.add(uid);
            }
        }
        JsonObject pack = packageId.isEmpty() ? null : store.require(QuestionApi.AREA, "packs", "packId", packageId);
        JsonElement sections = call.param("sections") == null ? null : parse(call.param("sections"), "sections");
        if (resources.size() == 0 && pack == null && sections == null) {
            throw new ApiError(ApiError.BAD_PARAM, "请先选择资源");
        }
        String publishTime = call.param("publishTime", "").isEmpty() ? now() : seconds(call.param("publishTime"));
        String endTime = call.param("endTime", "").isEmpty()
                ? after(publishTime, call.param("endTimeType", "3D")) : seconds(call.param("endTime"));
        if (millis(endTime) <= millis(publishTime)) {
            throw new ApiError(ApiError.BAD_PARAM, "截至时间不能小于发送时间");
        }
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "t" + store.nextId());
        task.addProperty("teacherId", teacherId);
        task.addProperty("taskType", taskType);
        String subjectId = call.param("subjectId", "");
        JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", subjectId);
        String title = call.param("title", "");
        task.addProperty("title", title.isEmpty() ? (subject == null ? "" : text(subject, "subjectName")) + name(TYPES, taskType) : title);
        task.addProperty("describe", call.param("description", call.param("describe", "")));
        task.addProperty("subjectId", subjectId);
        task.addProperty("subjectName", subject == null ? "" : text(subject, "subjectName"));
        task.addProperty("bookId", call.param("bookId", ""));
        task.addProperty("bookName", bookName(call.param("bookId", "")));
        task.addProperty("chapterId", call.param("chapterId", ""));
        task.addProperty("chapterName", chapterName(call.param("chapterId", "")));
        task.addProperty("studyYear", call.param("studyYear", ""));
        task.addProperty("studyPeriod", call.param("studyPeriod", ""));
        task.addProperty("packageId", packageId);
        task.add("resources", resources);
        task.add("sections", sections != null ? sections : pack == null ? new JsonArray() : pack.getAsJsonArray("questionOrderInfos").deepCopy());
        task.add("classes", classes);
        task.addProperty("publishTime", publishTime);
        task.addProperty("endTime", endTime);
        task.addProperty("finished", false);
        for (String field : new String[]{"answerType", "showResultType", "sortType", "passType", "passInfo", "gameTheme", "answerTime"}) {
            task.addProperty(field, call.param(field, ""));
        }
        store.list(AREA, TASKS).add(task);
        for (JsonElement c : classes) {
            for (JsonElement uid : resources) {
                JsonObject set = new JsonObject();
                set.addProperty("classId", text(c.getAsJsonObject(), "classId"));
                set.addProperty("resId", uid.getAsString());
                set.addProperty("studyYear", text(task, "studyYear"));
                set.addProperty("studyPeriod", text(task, "studyPeriod"));
                store.list(ResApi.AREA, "taskResources").add(set);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("taskId", text(task, "taskId"));
        return answer;
    }

    private static JsonElement parse(String json, String name) throws ApiError {
        try {
            return JsonParser.parseString(json);
        } catch (JsonSyntaxException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: " + name);
        }
    }

    /** classIds: [{classId, groupInfo?: [{groupId, groupName, members: [{studentId}]}]}]; a class without groupInfo goes whole. */
    static JsonArray recipients(Store store, String classIds) throws ApiError {
        JsonArray classes = new JsonArray();
        if (classIds.isEmpty()) {
            return classes;
        }
        JsonElement sent = parse(classIds, "classIds");
        if (!sent.isJsonArray()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: classIds");
        }
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject given = e.getAsJsonObject();
            String classId = text(given, "classId");
            JsonObject seed = store.require(SchoolApi.AREA, "classes", "classId", classId);
            List<String> all = classStudents(store, classId);
            Set<String> chosen = new LinkedHashSet<>();
            if (given.has("groupInfo") && given.get("groupInfo").isJsonArray()) {
                for (JsonElement g : given.getAsJsonArray("groupInfo")) {
                    for (JsonElement m : g.getAsJsonObject().getAsJsonArray("members")) {
                        String id = text(m.getAsJsonObject(), "studentId");
                        if (all.contains(id)) {
                            chosen.add(id);
                        }
                    }
                }
            } else {
                chosen.addAll(all);
            }
            if (chosen.isEmpty()) {
                continue;
            }
            JsonObject cls = new JsonObject();
            cls.addProperty("classId", classId);
            cls.addProperty("className", text(seed, "className"));
            JsonArray ids = new JsonArray();
            chosen.forEach(ids::add);
            cls.add("studentIds", ids);
            classes.add(cls);
        }
        return classes;
    }

    /** The uids of the students of a class, from their accounts. */
    static List<String> classStudents(Store store, String classId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user.has("studentInfo")) {
                for (JsonElement c : user.getAsJsonObject("studentInfo").getAsJsonArray("classes")) {
                    if (classId.equals(text(c.getAsJsonObject(), "classId"))) {
                        ids.add(text(user, "uid"));
                    }
                }
            }
        }
        return ids;
    }

    private String userName(String uid) {
        try {
            return text(LoginApi.user(store, uid), "realName");
        } catch (ApiError e) {
            return "";
        }
    }

    private String bookName(String bookId) {
        for (JsonElement e : store.list(HomeApi.AREA, "teaching")) {
            if (bookId.equals(text(e.getAsJsonObject(), "bookId"))) {
                return text(e.getAsJsonObject(), "bookName");
            }
        }
        return "";
    }

    private String chapterName(String chapterId) {
        for (JsonElement book : store.list(ChapterApi.AREA, "chapterTrees")) {
            String found = findNode(book.getAsJsonObject().getAsJsonArray("nodes"), chapterId);
            if (found != null) {
                return found;
            }
        }
        return "";
    }

    static String findNode(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (id.equals(text(node, "nodeId"))) {
                return text(node, "nodeName");
            }
            String below = findNode(node.getAsJsonArray("subTreeList"), id);
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    static String seconds(String time) throws ApiError {
        String t = time.trim().length() == 16 ? time.trim() + ":00" : time.trim();
        if (millis(t) == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "时间格式错误: " + time);
        }
        return t;
    }

    /** publishTime plus a preset: 1D, 2D, 3D (days) or 1W. */
    static String after(String publishTime, String type) throws ApiError {
        long day = 24L * 3600 * 1000;
        long span;
        switch (type) {
            case "1D": span = day; break;
            case "2D": span = 2 * day; break;
            case "3D": span = 3 * day; break;
            case "1W": span = 7 * day; break;
            default: throw new ApiError(ApiError.BAD_PARAM, "参数错误: endTimeType=" + type);
        }
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(millis(publishTime) + span));
    }

    /** The task as the detail screen shows it; with classId the counts are that class's. */
    private JsonObject detail(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        String classId = call.param("classId", "");
        JsonObject d = new JsonObject();
        for (String field : new String[]{"taskId", "taskType", "title", "describe", "chapterId", "chapterName", "subjectId",
                "subjectName", "bookId", "bookName", "packageId", "endTime", "publishTime", "answerType", "showResultType",
                "sortType", "passType", "gameTheme", "answerTime"}) {
            d.addProperty(field, text(task, field));
        }
        d.addProperty("passInfo", StudentTaskApi.passWords(task));
        String status = status(store, task);
        d.addProperty("status", status);
        d.addProperty("statusName", name(STATUS, status));
        d.addProperty("finishStatus", ended(task) ? "001" : "002");
        d.addProperty("taskTypeName", name(TYPES, text(task, "taskType")));
        d.addProperty("questionSize", questions(store, task).size());
        d.addProperty("resourceSize", task.getAsJsonArray("resources").size());
        d.addProperty("studentTotalCount", studentIds(task, classId).size());
        d.addProperty("studentFinishCount", submitted(task, classId));
        d.addProperty("answerTypeName", answerTypeName(text(task, "answerType")));
        d.addProperty("sortTypeName", name(new String[][]{{"001", "原顺序作答"}, {"002", "选项乱序 (仅选择题)"},
                {"003", "题目乱序 (同题型内)"}, {"004", "选项乱序且题目乱序"}}, text(task, "sortType")));
        d.addProperty("showResultTypeName", "001".equals(text(task, "showResultType")) ? "学生提交后公布" : "任务结束后公布");
        return d;
    }

    private static String answerTypeName(String types) {
        StringBuilder names = new StringBuilder();
        for (String t : types.split(",")) {
            String n = name(new String[][]{{"B001", "录音"}, {"B002", "拍照"}, {"B003", "手写"}}, t);
            if (!n.isEmpty()) {
                names.append(names.length() == 0 ? "" : "、").append(n);
            }
        }
        return names.toString();
    }

    private JsonArray taskClasses(JsonObject task) {
        JsonArray list = new JsonArray();
        for (JsonElement c : task.getAsJsonArray("classes")) {
            JsonObject cls = c.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("classId", text(cls, "classId"));
            bean.addProperty("className", text(cls, "className"));
            bean.addProperty("gradeClassName", text(cls, "className"));
            bean.addProperty("studentCount", String.valueOf(cls.getAsJsonArray("studentIds").size()));
            list.add(bean);
        }
        return list;
    }

    private JsonObject resourceInfo(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        String base = server.baseUrl();
        String teacherId = text(task, "teacherId");
        List<String> students = studentIds(task, call.param("classId", ""));
        JsonArray list = new JsonArray();
        for (JsonElement uid : task.getAsJsonArray("resources")) {
            JsonObject r = store.find(ResApi.AREA, "resources", "uid", uid.getAsString());
            if (r == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("resourceInfo", ResApi.bean(store, r, base, teacherId));
            int studied = 0;
            for (String id : students) {
                JsonObject a = answer(store, text(task, "taskId"), id);
                if (a != null && a.getAsJsonArray("studied").contains(uid)) {
                    studied++;
                }
            }
            item.addProperty("studyCount", studied);
            item.addProperty("studentCount", students.size());
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("resources", list);
        return info;
    }

    /** One student's stored answer to a question, as the question bean's answer fields; a kept file's path as its address. */
    static void putAnswer(JsonObject bean, JsonObject stored, String base) {
        for (String field : new String[]{"studentAnswer", "status", "comments", "commentImg"}) {
            bean.addProperty(field, text(stored, field));
        }
        if (text(stored, "studentAnswer").startsWith("files/")) {
            bean.addProperty("studentAnswer", base + text(stored, "studentAnswer"));
        }
        bean.addProperty("studentScore", stored.has("studentScore") ? stored.get("studentScore").getAsFloat() : 0);
        bean.add("studentBlankAnswers", stored.has("studentBlankAnswers") ? stored.get("studentBlankAnswers").deepCopy() : new JsonArray());
    }

    /** Question beans grouped by the task's sections: [{operTypes, operTypeName, details}]. */
    static JsonArray grouped(JsonArray beans) {
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonElement e : beans) {
            JsonObject q = e.getAsJsonObject();
            JsonObject section = sections.computeIfAbsent(text(q, "operTypes") + "|" + text(q, "operTypeName"), k -> {
                JsonObject s = new JsonObject();
                s.addProperty("operTypes", text(q, "operTypes"));
                s.addProperty("operTypeName", text(q, "operTypeName"));
                s.add("details", new JsonArray());
                return s;
            });
            section.getAsJsonArray("details").add(q);
        }
        JsonArray list = new JsonArray();
        sections.values().forEach(list::add);
        return list;
    }

    private static String rate(float got, float total) {
        return (total <= 0 ? "0" : String.valueOf(Math.round(got * 100 / total))) + "%";
    }

    /** The task's questions, each with every submitted student's answer (students), its correct rate and option shares. */
    private JsonObject questionInfo(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        List<String> students = studentIds(task, call.param("classId", ""));
        JsonArray beans = questions(store, task);
        float allGot = 0;
        float allTotal = 0;
        long time = 0;
        int done = 0;
        for (String id : students) {
            JsonObject a = submittedAnswer(store, text(task, "taskId"), id);
            if (a != null) {
                time += a.get("usedTime").getAsLong();
                done++;
            }
        }
        for (JsonElement e : beans) {
            JsonObject q = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            JsonArray wrong = new JsonArray();
            Map<String, Integer> options = new LinkedHashMap<>();
            float got = 0;
            float total = q.get("scoreTotal").getAsFloat();
            for (String id : students) {
                JsonObject a = submittedAnswer(store, text(task, "taskId"), id);
                if (a == null) {
                    continue;
                }
                JsonObject stored = answered(a, text(q, "questionId"));
                JsonObject student = new JsonObject();
                student.addProperty("studentId", id);
                student.addProperty("studentName", userName(id));
                putAnswer(student, stored, server.baseUrl());
                list.add(student);
                float score = stored.get("studentScore").getAsFloat();
                got += score;
                allGot += score;
                allTotal += total;
                if ("001".equals(text(stored, "status")) && score < total) {
                    wrong.add(student);
                }
                for (String option : text(stored, "studentAnswer").split(",")) {
                    if (!option.isEmpty() && !subjective(q)) {
                        options.merge(option, 1, Integer::sum);
                    }
                }
            }
            q.add("students", list);
            q.add("wrongStudents", wrong);
            q.addProperty("correctRate", rate(got, total * list.size()));
            JsonObject percent = new JsonObject();
            for (Map.Entry<String, Integer> o : options.entrySet()) {
                percent.addProperty(o.getKey(), list.size() == 0 ? 0 : o.getValue() * 100f / list.size());
            }
            q.add("percentMap", percent);
        }
        JsonObject info = new JsonObject();
        info.add("questions", grouped(beans));
        info.add("resQuestionListBeans", beans);
        info.addProperty("correctRate", rate(allGot, allTotal));
        long avg = done == 0 ? 0 : time / done;
        info.addProperty("avgTime", String.format(Locale.ROOT, "%d分%02d秒", avg / 60, avg % 60));
        return info;
    }

    /** {students: [...]}: each receiving student with status, remind flag, time used (as shown, "7分00秒"), score, rate and the answered questions. */
    private JsonObject byStudent(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        JsonArray students = new JsonArray();
        for (String id : studentIds(task, call.param("classId", ""))) {
            students.add(studentRow(task, id));
        }
        JsonObject answer = new JsonObject();
        answer.add("students", students);
        return answer;
    }

    private JsonObject studentRow(JsonObject task, String studentId) throws ApiError {
        JsonObject a = answer(store, text(task, "taskId"), studentId);
        JsonObject row = new JsonObject();
        row.addProperty("studentId", studentId);
        row.addProperty("studentName", userName(studentId));
        row.addProperty("status", a == null ? "003" : text(a, "status"));
        row.addProperty("isRemind", a == null ? "" : text(a, "isRemind"));
        long used = a == null ? 0 : a.get("usedTime").getAsLong();
        row.addProperty("usedTime", String.format(Locale.ROOT, "%d分%02d秒", used / 60, used % 60));
        row.addProperty("studyCount", a == null ? "0" : String.valueOf(a.getAsJsonArray("studied").size()));
        JsonArray beans = questions(store, task);
        float got = 0;
        float total = 0;
        if (submittedAnswer(store, text(task, "taskId"), studentId) != null) {
            for (JsonElement e : beans) {
                JsonObject q = e.getAsJsonObject();
                JsonObject stored = answered(a, text(q, "questionId"));
                putAnswer(q, stored, server.baseUrl());
                got += stored.get("studentScore").getAsFloat();
                total += q.get("scoreTotal").getAsFloat();
            }
        }
        int resources = task.getAsJsonArray("resources").size();
        row.addProperty("sourceCount", resources == 0 ? "--" : String.valueOf(resources));
        row.addProperty("correctRate", rate(got, total));
        row.add("questions", grouped(beans));
        row.add("resQuestionListBeans", beans);
        return row;
    }

    /**
     * The class's report page ({taskId}/{classId}/{type}/{search|view}): each student's state, score
     * and submit time; its getParams() hands the question count and the share type to the app.
     */
    private Call.Part classReport(Call call) throws ApiError {
        String[] p = OpenTaskApi.parts(call, "api/task/teacher/share/toShareTask/", 3);
        JsonObject task = task(store, p[0]);
        JsonObject cls = store.require(SchoolApi.AREA, "classes", "classId", p[1]);
        StringBuilder body = new StringBuilder("<table><tr><th>学生</th><th>状态</th><th>得分</th><th>提交时间</th></tr>");
        int done = 0;
        List<String> ids = studentIds(task, p[1]);
        for (String id : ids) {
            JsonObject a = submittedAnswer(store, text(task, "taskId"), id);
            float got = 0;
            for (JsonElement q : a == null ? new JsonArray() : a.getAsJsonArray("questions")) {
                got += q.getAsJsonObject().get("studentScore").getAsFloat();
            }
            done += a == null ? 0 : 1;
            body.append("<tr><td>").append(ResApi.escape(userName(id))).append("</td><td>")
                    .append(a == null ? "未提交" : "005".equals(text(a, "status")) ? "待批阅" : "已批阅").append("</td><td>")
                    .append(a == null ? "" : String.valueOf(got)).append("</td><td>").append(text(a, "submitTime")).append("</td></tr>");
        }
        body.append("</table><p>已提交 ").append(done).append(" / ").append(ids.size()).append("</p><script>function getParams(){AndroidWebView.getParams('")
                .append(questions(store, task).size()).append("','").append(p[2].replaceAll("[^0-9A-Za-z]", "")).append("');}</script>");
        return OpenTaskApi.page(text(cls, "className") + " " + text(task, "title"), body);
    }

    /** Reminds the students (of classId, or studentId alone) who have not submitted; answers how many. */
    private String remind(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        if (ended(task)) {
            throw new ApiError(ApiError.BAD_PARAM, "任务已结束");
        }
        String only = call.param("studentId", "");
        int n = 0;
        for (String id : studentIds(task, call.param("classId", ""))) {
            String s = studentStatus(store, text(task, "taskId"), id);
            if ((only.isEmpty() || only.equals(id)) && ("003".equals(s) || "004".equals(s))) {
                JsonObject a = answerOrNew(store, text(task, "taskId"), id);
                a.addProperty("isRemind", "001");
                a.addProperty("status", s);
                n++;
            }
        }
        if (n == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "没有需要提醒的学生");
        }
        return String.valueOf(n);
    }

    /** Collects the task now: it ends, and students can no longer submit. */
    private String finish(Call call) throws ApiError {
        JsonObject task = own(call, "teacherId");
        if (ended(task)) {
            throw new ApiError(ApiError.BAD_PARAM, "任务已结束");
        }
        task.addProperty("finished", true);
        task.addProperty("endTime", now());
        return text(task, "taskId");
    }

    /** Removes the task (the teacher's own: uid) and its answers. */
    private String delete(Call call) throws ApiError {
        JsonObject task = own(call, "uid");
        store.list(AREA, TASKS).remove(task);
        JsonArray answers = store.list(AREA, ANSWERS);
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (text(task, "taskId").equals(text(answers.get(i).getAsJsonObject(), "taskId"))) {
                answers.remove(i);
            }
        }
        return text(task, "taskId");
    }

    /** The submitted students with the questions the teacher marks (the subjective ones); an error when none waits. */
    private JsonArray toMarkByStudent(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        JsonArray list = new JsonArray();
        boolean waiting = false;
        for (String id : studentIds(task, call.param("classId", ""))) {
            JsonObject a = submittedAnswer(store, text(task, "taskId"), id);
            if (a == null) {
                continue;
            }
            JsonArray questions = new JsonArray();
            for (JsonElement e : questions(store, task)) {
                JsonObject q = e.getAsJsonObject();
                if (subjective(q)) {
                    JsonObject stored = answered(a, text(q, "questionId"));
                    putAnswer(q, stored, server.baseUrl());
                    waiting |= "002".equals(text(stored, "status"));
                    questions.add(q);
                }
            }
            if (questions.size() > 0) {
                JsonObject student = new JsonObject();
                student.addProperty("studentId", id);
                student.addProperty("studentName", userName(id));
                student.addProperty("taskType", text(task, "taskType"));
                student.add("correcteQuestions", questions);
                list.add(student);
            }
        }
        if (!waiting) {
            throw new ApiError(ApiError.NOT_FOUND, "未获取到待批改的学生");
        }
        return list;
    }

    /** The subjective questions, each with the submitted students' answers; an error when none waits. */
    private JsonArray toMarkByQuestion(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        JsonArray list = new JsonArray();
        boolean waiting = false;
        for (JsonElement e : questions(store, task)) {
            JsonObject q = e.getAsJsonObject();
            if (!subjective(q)) {
                continue;
            }
            JsonArray students = new JsonArray();
            for (String id : studentIds(task, call.param("classId", ""))) {
                JsonObject a = submittedAnswer(store, text(task, "taskId"), id);
                if (a != null) {
                    JsonObject stored = answered(a, text(q, "questionId"));
                    JsonObject student = new JsonObject();
                    student.addProperty("studentId", id);
                    student.addProperty("studentName", userName(id));
                    putAnswer(student, stored, server.baseUrl());
                    waiting |= "002".equals(text(stored, "status"));
                    students.add(student);
                }
            }
            if (students.size() > 0) {
                q.add("students", students);
                list.add(q);
            }
        }
        if (!waiting) {
            throw new ApiError(ApiError.NOT_FOUND, "未获取到待批改的题目");
        }
        return list;
    }

    /**
     * Marks from either screen: {taskId, teacherId, studentId?, questionId?, scoreList: [{studentId?,
     * questionId?, score}]}; each entry's missing id is the top-level one.
     */
    private String marking(Call call) throws ApiError {
        JsonObject task = own(call, "teacherId");
        JsonElement list = parse(call.param("scoreList", "[]"), "scoreList");
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少参数: scoreList");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String studentId = text(item, "studentId").isEmpty() ? call.required("studentId") : text(item, "studentId");
            String questionId = text(item, "questionId").isEmpty() ? call.required("questionId") : text(item, "questionId");
            float score;
            try {
                score = Float.parseFloat(text(item, "score"));
            } catch (NumberFormatException ex) {
                throw new ApiError(ApiError.BAD_PARAM, "参数错误: score=" + text(item, "score"));
            }
            mark(store, task, studentId, questionId, score, null);
        }
        return text(task, "taskId");
    }

    /** A marked-up picture (multipart file) and/or comments text for one student's answer to a question; answers the picture's address. */
    private String saveComments(Call call) throws ApiError {
        JsonObject task = task(store, call.required("taskId"));
        JsonObject a = submittedAnswer(store, text(task, "taskId"), call.required("studentId"));
        if (a == null) {
            throw new ApiError(ApiError.BAD_PARAM, "该学生暂未交任务");
        }
        JsonObject stored = answered(a, call.required("questionId"));
        String url = "";
        if (!call.files().isEmpty()) {
            url = server.baseUrl() + store.putFile(call.files().get(0));
            stored.addProperty("commentImg", url);
        }
        if (call.param("comments") != null) {
            stored.addProperty("comments", call.param("comments"));
        }
        if (url.isEmpty() && call.param("comments") == null) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少批注");
        }
        return url;
    }

    /** Publishes through publish() with the form the publish screens send. */
    private JsonObject publishForm(Call call, String taskType, String title, String classId, JsonArray sections) throws ApiError {
        JsonArray classes = new JsonArray();
        JsonObject cls = new JsonObject();
        cls.addProperty("classId", classId);
        classes.add(cls);
        StringBuilder form = new StringBuilder();
        String[][] fields = {{"publisher", call.required("teacherId")}, {"title", title}, {"subjectId", call.param("subjectId", "")},
                {"studyYear", call.param("studyYear", "")}, {"studyPeriod", call.param("studyPeriod", "")},
                {"classIds", classes.toString()}, {"sections", sections.toString()},
                {"publishTime", call.param("publishTime", "")}, {"endTime", call.param("endTime", "")}};
        for (String[] f : fields) {
            form.append(form.length() == 0 ? "" : "&").append(f[0]).append('=')
                    .append(java.net.URLEncoder.encode(f[1], java.nio.charset.StandardCharsets.UTF_8));
        }
        return publish(new Call("POST", call.path(), form.toString(), new LinkedHashMap<>(), new byte[0]), taskType);
    }

    /** The task's questions that a submitted student of the class answered wrong (marked, below full marks), each with wrongCount. */
    private List<JsonObject> wrongQuestions(JsonObject task, String classId) throws ApiError {
        List<JsonObject> wrong = new ArrayList<>();
        for (JsonElement e : questions(store, task)) {
            JsonObject q = e.getAsJsonObject();
            int count = 0;
            for (String studentId : studentIds(task, classId)) {
                JsonObject a = submittedAnswer(store, text(task, "taskId"), studentId);
                JsonObject stored = a == null ? null : answered(a, text(q, "questionId"));
                if (stored != null && "001".equals(text(stored, "status"))
                        && stored.get("studentScore").getAsFloat() < q.get("scoreTotal").getAsFloat()) {
                    count++;
                }
            }
            if (count > 0) {
                q.addProperty("wrongCount", count);
                wrong.add(q);
            }
        }
        return wrong;
    }

    /** The wrong questions of the tasks (comma-separated ids) in the class, once each, grouped by section. */
    private JsonArray wrongSections(String taskIds, String classId) throws ApiError {
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String taskId : taskIds.split(",")) {
            for (JsonObject q : wrongQuestions(task(store, taskId.trim()), classId)) {
                if (seen.add(text(q, "questionId"))) {
                    sections.computeIfAbsent(text(q, "operTypes"), k -> {
                        JsonObject sct = new JsonObject();
                        sct.addProperty("operTypes", text(q, "operTypes"));
                        sct.addProperty("operTypeName", text(q, "operTypeName"));
                        sct.add("taskQuestionTemplates", new JsonArray());
                        return sct;
                    }).getAsJsonArray("taskQuestionTemplates").add(q);
                }
            }
        }
        JsonArray list = new JsonArray();
        sections.values().forEach(list::add);
        return list;
    }

    /** The class's wrong questions of the tasks as a new redo task. */
    private JsonObject publishRedo(Call call) throws ApiError {
        String classId = call.required("classIds");
        JsonArray sections = new JsonArray();
        for (JsonElement e : wrongSections(call.required("taskIds"), classId)) {
            JsonObject group = e.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.addProperty("operTypes", text(group, "operTypes"));
            section.addProperty("operTypeName", text(group, "operTypeName"));
            JsonArray details = new JsonArray();
            for (JsonElement q : group.getAsJsonArray("taskQuestionTemplates")) {
                JsonObject detail = new JsonObject();
                detail.addProperty("questionId", text(q.getAsJsonObject(), "questionId"));
                detail.addProperty("score", q.getAsJsonObject().get("scoreTotal").getAsFloat());
                details.add(detail);
            }
            section.add("packOrCartDetailTemplates", details);
            sections.add(section);
        }
        if (sections.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "所选任务没有错题");
        }
        return publishForm(call, "3", "错题重做", classId, sections);
    }

    /** {classes}: the classes the teacher's tasks went to. */
    private JsonObject wrongClasses(Call call) throws ApiError {
        String teacherId = call.required("teacherId");
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        for (JsonElement e : store.list(AREA, TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (teacherId.equals(text(task, "teacherId"))) {
                for (JsonElement c : taskClasses(task)) {
                    classes.putIfAbsent(text(c.getAsJsonObject(), "classId"), c.getAsJsonObject());
                }
            }
        }
        JsonArray list = new JsonArray();
        classes.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("classes", list);
        return answer;
    }

    /** The teacher's tasks of the subject in the class that have wrong answers there, newest first, paged. */
    private JsonArray wrongTasks(Call call) throws ApiError {
        String teacherId = call.required("teacherId");
        String classId = call.required("classId");
        String subjectId = call.param("subjectId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (teacherId.equals(text(task, "teacherId")) && (subjectId.isEmpty() || subjectId.equals(text(task, "subjectId")))
                    && taskClassIds(task).contains(classId) && !wrongQuestions(task, classId).isEmpty()) {
                found.add(task);
            }
        }
        found.sort((a, b) -> text(b, "publishTime").compareTo(text(a, "publishTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject task : found) {
            JsonObject row = new JsonObject();
            row.addProperty("taskId", text(task, "taskId"));
            row.addProperty("title", text(task, "title"));
            row.addProperty("publishTime", text(task, "publishTime"));
            row.addProperty("wrongCount", wrongQuestions(task, classId).size());
            rows.add(row);
        }
        return Paging.of(call, rows).items;
    }

    /** questionInfo: [{operTypes, operTypeName, questionInfos: [{questionId, score}]}]. */
    private JsonObject publishExercises(Call call) throws ApiError {
        JsonElement info = parse(call.required("questionInfo"), "questionInfo");
        JsonArray sections = new JsonArray();
        for (JsonElement e : info.getAsJsonArray()) {
            JsonObject group = e.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.addProperty("operTypes", text(group, "operTypes"));
            section.addProperty("operTypeName", text(group, "operTypeName"));
            JsonArray details = new JsonArray();
            for (JsonElement qe : group.has("questionInfos") ? group.getAsJsonArray("questionInfos") : new JsonArray()) {
                JsonObject q = qe.getAsJsonObject();
                store.require(QuestionApi.AREA, "questions", "questionId", text(q, "questionId"));
                JsonObject detail = new JsonObject();
                detail.addProperty("questionId", text(q, "questionId"));
                detail.addProperty("score", Float.parseFloat(text(q, "score").isEmpty() ? "0" : text(q, "score")));
                details.add(detail);
            }
            section.add("packOrCartDetailTemplates", details);
            if (details.size() > 0) {
                sections.add(section);
            }
        }
        if (sections.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择试题");
        }
        return publishForm(call, "4", "巩固练习", call.required("classId"), sections);
    }

    /**
     * The classes the teacher (uid) teaches the book to (every class of the teacher without bookId),
     * with how many students each has.
     */
    private JsonArray bookClasses(Call call) throws ApiError {
        String teacherId = call.required("uid");
        String bookId = call.param("bookId", "");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : store.list(HomeApi.AREA, "teaching")) {
            JsonObject teaching = e.getAsJsonObject();
            if (teacherId.equals(text(teaching, "teacherId")) && (bookId.isEmpty() || bookId.equals(text(teaching, "bookId")))) {
                teaching.getAsJsonArray("classIds").forEach(id -> ids.add(id.getAsString()));
            }
        }
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject seed = store.require(SchoolApi.AREA, "classes", "classId", id);
            JsonObject bean = new JsonObject();
            bean.addProperty("classId", id);
            bean.addProperty("className", text(seed, "className"));
            bean.addProperty("gradeClassName", text(seed, "className"));
            bean.addProperty("studentCount", String.valueOf(classStudents(store, id).size()));
            list.add(bean);
        }
        return list;
    }

    /** What the pack holds: {hasSubjective, hasSingle (choice questions), hasAudio}. */
    private JsonObject questionFlags(Call call) throws ApiError {
        JsonObject pack = store.require(QuestionApi.AREA, "packs", "packId", call.required("packageId"));
        JsonObject holder = new JsonObject();
        holder.add("sections", pack.getAsJsonArray("questionOrderInfos"));
        boolean hasSubjective = false;
        boolean hasSingle = false;
        for (JsonElement e : questions(store, holder)) {
            JsonObject q = e.getAsJsonObject();
            hasSubjective |= subjective(q);
            hasSingle |= "T001".equals(text(q, "operType")) || "T002".equals(text(q, "operType"));
        }
        JsonObject flags = new JsonObject();
        flags.addProperty("hasSubjective", String.valueOf(hasSubjective));
        flags.addProperty("hasSingle", String.valueOf(hasSingle));
        flags.addProperty("audio", "false");
        flags.addProperty("hasMatch", "false");
        flags.addProperty("hashComplex", "false");
        return flags;
    }
}
