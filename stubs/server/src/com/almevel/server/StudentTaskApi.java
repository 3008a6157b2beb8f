// Stands in for the school's server (part of the local replacement in stubs/server): the task service, the student's side.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The student's side of the task service (PropertiesUtil.task), over TaskApi's store: a student's
 * tasks are the published tasks of data/task.json sent to the student, the student's answer record
 * is TaskApi's (opening a task starts it, handing in stores and marks it through TaskApi.submit), so
 * the teacher's screens see what the student did.
 * <p>A task's state as the student sees it: "003" not started (a timed test, "11"/"13", stays so
 * until handed in: its answer card takes answers in "003" only), "004" started, "009" handed in and
 * waiting for marking, "006" marked, "007"/"008" ended before it was handed in (not started /
 * started). A self-study task ("12") opens when the ones before it (by publish time) are passed;
 * until then it is "003", locked; marked and not passed, it is "004" again, to be answered anew.
 * <ul>
 * <li>api/task/student/getStudentTasks (studentId; subjectId, chapterId, studyYear, studyPeriod,
 * taskType and status as comma lists when sent): the rows of the task list, newest first, paged.</li>
 * <li>getTaskDetail (studentId, taskId): the task as the student does it; opening it starts it.</li>
 * <li>saveAnswer (studentId, taskId, usedTime, answers: [{questionId, studentAnswer,
 * studentBlankAnswers, files}], multipart files named in "files"): handed in once (a self-study
 * task until it is passed); answers {passType, isPass}.</li>
 * <li>changeTaskStatus (studentId, taskId, resourceId): a resource of the task studied; without
 * resourceId, an open task looked at (OpenTaskApi.viewed).</li>
 * <li>getSelfTasks (studentId, subjectId, classify "003" to do / "005" done), getSubjectStudyInfo
 * (studentId, chapterId, studyYear): self-study tasks and the step the student is on (finishCount: those
 * passed, and the open one while any is left).</li>
 * <li>report/getWeakPointsAnalysis (studentId, subjectId): the knowledge points of the marked
 * questions the student lost points on, weakest first; report/getExercises (subjectId,
 * knowledgeIds): the bank's objective questions on them by type; wrongQuestion/publishExercises
 * (studentId, subjectId, questionIds): a consolidation task ("4") for the student alone.</li>
 * <li>toGameTask (taskId, studentId): the game task's page (HTML); api/task/teacher/getCurrentTime.</li>
 * <li>The screenshot task ("10") is answered through OpenTaskApi's open/ endpoints.</li>
 * </ul>
 */
public class StudentTaskApi implements Api {

    private static final String[][] STATES = {{"003", "待完成"}, {"004", "进行中"}, {"009", "待批阅"}, {"006", "已批阅"},
            {"007", "已过期"}, {"008", "已过期"}};

    private Store store;
    private SchoolServer server;

    @Override
    public void register(SchoolServer server) {
        this.server = server;
        store = server.store();
        server.handle("api/task/student/getStudentTasks", this::tasks);
        server.handle("api/task/student/getTaskDetail", this::detail);
        server.handle("api/task/student/saveAnswer", this::saveAnswer);
        server.handle("api/task/student/changeTaskStatus", this::studied);
        server.handle("api/task/student/getSelfTasks", this::selfTasks);
        server.handle("api/task/student/getSubjectStudyInfo", this::studyInfo);
        server.handle("api/task/student/report/getWeakPointsAnalysis", this::weakPoints);
        server.handle("api/task/student/report/getExercises", this::exercises);
        server.handle("api/task/student/wrongQuestion/publishExercises", this::publishExercises);
        server.handle("api/task/student/toGameTask", this::gamePage);
        server.handle("api/task/teacher/getCurrentTime", call -> TaskApi.now());
    }

    private static String text(JsonObject o, String field) {
        return TaskApi.text(o, field);
    }

    private static boolean in(String wanted, String value) {
        return wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(value);
    }

    /** The task, when it is published and sent to the student; NOT_FOUND otherwise. */
    private JsonObject taskOf(String studentId, String taskId) throws ApiError {
        for (JsonObject task : TaskApi.tasksOf(store, studentId)) {
            if (taskId.equals(text(task, "taskId"))) {
                return task;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "您不是该任务的接收对象");
    }

    /** The student's state of the task (see the class comment). */
    String state(Store store, JsonObject task, String studentId) {
        String stored = TaskApi.studentStatus(store, text(task, "taskId"), studentId);
        if ("008".equals(stored) && "12".equals(text(task, "taskType")) && !isPass(task, TaskApi.answer(store, text(task, "taskId"), studentId))) {
            stored = "004";
        }
        switch (stored) {
            case "005":
                return "009";
            case "008":
                return "006";
            default:
                if (TaskApi.ended(task)) {
                    return "003".equals(stored) ? "007" : "008";
                }
                return "004".equals(stored) && in("11,13", text(task, "taskType")) ? "003" : stored;
        }
    }

    private static float number(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsFloat();
    }

    /** Score got and score of the questions of a handed-in answer: {got, total}. */
    private float[] score(JsonObject task, JsonObject answer) {
        float got = 0;
        float total = 0;
        for (JsonElement e : TaskApi.questions(store, task)) {
            total += number(e.getAsJsonObject(), "scoreTotal");
        }
        for (JsonElement e : answer.getAsJsonArray("questions")) {
            got += number(e.getAsJsonObject(), "studentScore");
        }
        return new float[]{got, total};
    }

    private String userName(String uid) {
        try {
            return text(LoginApi.user(store, uid), "realName");
        } catch (ApiError e) {
            return "";
        }
    }

    /** A task as a row of the student's list (the app's TaskStudentModel). */
    private JsonObject row(JsonObject task, String studentId) {
        String taskId = text(task, "taskId");
        JsonObject answer = TaskApi.answer(store, taskId, studentId);
        String state = state(store, task, studentId);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"taskId", "taskType", "title", "describe", "subjectId", "subjectName", "chapterName",
                "packageId", "publishTime", "endTime", "showResultType", "answerTime", "screenUrl"}) {
            row.addProperty(field, text(task, field));
        }
        // A timed test ends for the student when its answer time (minutes; "0" no limit) is up, if that comes first.
        String minutes = text(task, "answerTime");
        long due = minutes.matches("[1-9]\\d{0,5}") ? TaskApi.millis(text(task, "publishTime")) + Long.parseLong(minutes) * 60 * 1000 : Long.MAX_VALUE;
        if (due < TaskApi.millis(text(task, "endTime"))) {
            row.addProperty("endTime", new SimpleDateFormat(TaskApi.TIME, Locale.ROOT).format(new Date(due)));
        }
        row.addProperty("status", state);
        row.addProperty("taskStatusName", TaskApi.name(STATES, state));
        row.addProperty("teacherName", userName(text(task, "teacherId")));
        row.addProperty("resourceSize", task.getAsJsonArray("resources").size());
        row.addProperty("questionSize", TaskApi.questions(store, task).size());
        row.addProperty("studySource", answer == null ? 0 : answer.getAsJsonArray("studied").size());
        row.addProperty("finishStatus", TaskApi.ended(task) ? "001" : "002");
        String rate = "";
        if ("006".equals(state)) {
            float[] score = score(task, answer);
            rate = score[1] <= 0 ? "" : String.valueOf(score[0] / score[1]);
        } else if ("009".equals(state)) {
            rate = "--";
        }
        row.addProperty("studentRate", rate);
        return row;
    }

    private List<JsonObject> mine(Call call, String studentId) throws ApiError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : TaskApi.tasksOf(store, studentId)) {
            if (in(call.param("subjectId", ""), text(task, "subjectId"))
                    && in(call.param("chapterId", ""), text(task, "chapterId"))
                    && in(call.param("studyYear", ""), text(task, "studyYear"))
                    && in(call.param("studyPeriod", ""), text(task, "studyPeriod"))
                    && in(call.param("taskType", ""), text(task, "taskType"))
                    && in(call.param("status", ""), state(store, task, studentId))) {
                found.add(task);
            }
        }
        return found;
    }

    private JsonArray tasks(Call call) throws ApiError {
        String studentId = call.required("studentId");
        LoginApi.user(store, studentId);
        JsonArray rows = new JsonArray();
        for (JsonObject task : mine(call, studentId)) {
            rows.add(row(task, studentId));
        }
        return Paging.of(call, rows).items;
    }

    /**
     * The task's questions as the student sees them: numbered, with the student's answers and their options' count
     * (optionSize: an answer card question's option, else its choices); complex ones by their parts.
     */
    private JsonArray studentQuestions(JsonObject task, JsonObject answer) {
        Map<String, JsonObject> stored = new LinkedHashMap<>();
        if (answer != null) {
            for (JsonElement e : answer.getAsJsonArray("questions")) {
                stored.put(text(e.getAsJsonObject(), "questionId"), e.getAsJsonObject());
            }
        }
        JsonArray beans = TaskApi.questions(store, task);
        int number = 0;
        for (JsonElement e : beans) {
            JsonObject q = e.getAsJsonObject();
            q.addProperty("questionNum", String.valueOf(++number));
            q.addProperty("questionFilterTypeName", text(q, "questionTypeName"));
            q.addProperty("optionSize", String.valueOf(q.has("cardInfo") ? (int) number(q.getAsJsonObject("cardInfo"), "option")
                    : q.has("choiceList") ? q.getAsJsonArray("choiceList").size() : 0));
            if (stored.containsKey(text(q, "questionId"))) {
                TaskApi.putAnswer(q, stored.get(text(q, "questionId")), server.baseUrl());
            }
        }
        return beans;
    }

    private JsonObject detail(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject task = taskOf(studentId, call.required("taskId"));
        String taskId = text(task, "taskId");
        if (!TaskApi.ended(task)) {
            TaskApi.answerOrNew(store, taskId, studentId);
        }
        JsonObject answer = TaskApi.answer(store, taskId, studentId);
        String state = state(store, task, studentId);
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"taskId", "taskType", "sortType", "answerType", "passType"}) {
            detail.addProperty(field, text(task, field));
        }
        detail.addProperty("passInfo", passWords(task));
        detail.addProperty("taskTypeName", TaskApi.name(TaskApi.TYPES, text(task, "taskType")));
        detail.addProperty("studentStatus", state);
        detail.addProperty("usedTime", answer == null ? "0" : String.valueOf((int) number(answer, "usedTime")));
        detail.addProperty("isPass", answer != null && isPass(task, answer) ? "001" : "002");
        JsonArray questions = studentQuestions(task, answer);
        detail.add("questions", questions);
        detail.add("questionDetails", TaskApi.grouped(questions));
        String rate = "";
        if ("006".equals(state) && questions.size() > 0) {
            float[] score = score(task, answer);
            rate = Math.round(score[0] * 1000 / score[1]) / 10f + "%";
        } else if ("009".equals(state) && questions.size() > 0) {
            rate = "--";
        }
        detail.addProperty("correctRate", rate);
        JsonArray resources = new JsonArray();
        for (JsonElement uid : task.getAsJsonArray("resources")) {
            JsonObject r = store.find(ResApi.AREA, "resources", "uid", uid.getAsString());
            if (r != null) {
                JsonObject item = new JsonObject();
                JsonObject info = ResApi.bean(store, r, server.baseUrl(), studentId);
                info.addProperty("id", uid.getAsString()); // the task's screens tell its resources apart by id
                item.add("resourceInfo", info);
                item.addProperty("resourceStatus", answer != null && answer.getAsJsonArray("studied").contains(uid) ? "005" : "003");
                resources.add(item);
            }
        }
        detail.add("resources", resources);
        return detail;
    }

    /**
     * Passed: with pass type "001" (or none) once handed in; with "002" once each rate of passInfo
     * ({"001": the exercises' score rate, "002": the share of the resources studied, as fractions
     * such as "0.8") is reached, the exercises' only once handed in.
     */
    private boolean isPass(JsonObject task, JsonObject answer) {
        String status = text(answer, "status");
        boolean handedIn = "005".equals(status) || "008".equals(status);
        if (!"002".equals(text(task, "passType"))) {
            return handedIn;
        }
        JsonObject rates = passRates(task);
        boolean pass = true;
        if (rates.has("001")) {
            float[] score = score(task, answer);
            pass = handedIn && score[0] >= number(rates, "001") * score[1];
        }
        if (rates.has("002")) {
            int all = task.getAsJsonArray("resources").size();
            pass &= answer.getAsJsonArray("studied").size() >= number(rates, "002") * all;
        }
        return pass;
    }

    /** The rates of the task's passInfo; none when it holds no JSON object. */
    private static JsonObject passRates(JsonObject task) {
        try {
            JsonElement info = JsonParser.parseString(text(task, "passInfo"));
            return info.isJsonObject() ? info.getAsJsonObject() : new JsonObject();
        } catch (JsonSyntaxException e) {
            return new JsonObject();
        }
    }

    /** The pass condition in words, as the task details show it: each rate of passInfo with what it counts. */
    static String passWords(JsonObject task) {
        JsonObject rates = passRates(task);
        List<String> words = new ArrayList<>();
        if (rates.has("001")) {
            words.add("习题正确率达到" + Math.round(number(rates, "001") * 100) + "%");
        }
        if (rates.has("002")) {
            words.add("资源学习进度达到" + Math.round(number(rates, "002") * 100) + "%");
        }
        return words.isEmpty() ? "" : String.join("，", words) + "即可通关";
    }

    private JsonObject passResult(JsonObject task, JsonObject answer) {
        JsonObject result = new JsonObject();
        result.addProperty("passType", text(task, "passType"));
        result.addProperty("isPass", isPass(task, answer) ? "001" : "002");
        return result;
    }

    private JsonObject saveAnswer(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject task = taskOf(studentId, call.required("taskId"));
        if (TaskApi.submittedAnswer(store, text(task, "taskId"), studentId) != null && !"004".equals(state(store, task, studentId))) {
            throw new ApiError(ApiError.BAD_PARAM, "任务已提交，不能重复提交");
        }
        JsonElement sent;
        try {
            sent = JsonParser.parseString(call.required("answers"));
        } catch (JsonSyntaxException e) {
            sent = null;
        }
        if (sent == null || !sent.isJsonArray()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: answers");
        }
        Map<String, String> kept = new LinkedHashMap<>();
        for (Call.Part part : call.files()) {
            kept.put(part.fileName, server.baseUrl() + store.putFile(part));
        }
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            List<String> parts = new ArrayList<>();
            if (!text(a, "studentAnswer").isEmpty()) {
                parts.add(text(a, "studentAnswer"));
            }
            if (a.has("files")) {
                for (JsonElement name : a.getAsJsonArray("files")) {
                    if (kept.containsKey(name.getAsString())) {
                        parts.add(kept.get(name.getAsString()));
                    }
                }
            }
            a.addProperty("studentAnswer", String.join(",", parts));
        }
        JsonObject answer = TaskApi.submit(store, task, studentId, sent.getAsJsonArray(), call.intParam("usedTime", 0));
        return passResult(task, answer);
    }

    private Object studied(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject task = taskOf(studentId, call.required("taskId"));
        if (call.param("resourceId", "").isEmpty()) {
            return OpenTaskApi.viewed(store, task, studentId);
        }
        String resourceId = call.required("resourceId");
        if (!task.getAsJsonArray("resources").contains(new JsonPrimitive(resourceId))) {
            throw new ApiError(ApiError.NOT_FOUND, "任务中没有这个资源");
        }
        JsonObject answer = TaskApi.answerOrNew(store, text(task, "taskId"), studentId);
        JsonArray studied = answer.getAsJsonArray("studied");
        if (!studied.contains(new JsonPrimitive(resourceId))) {
            studied.add(resourceId);
        }
        return passResult(task, answer);
    }

    /** The student's self-study tasks of the subject in publish order, each with its state. */
    private List<JsonObject> selfStudy(String studentId, String subjectId, Map<JsonObject, String> states) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : TaskApi.tasksOf(store, studentId)) {
            if ("12".equals(text(task, "taskType")) && in(subjectId, text(task, "subjectId"))) {
                tasks.add(task);
            }
        }
        tasks.sort((a, b) -> text(a, "publishTime").compareTo(text(b, "publishTime")));
        boolean open = true;
        for (JsonObject task : tasks) {
            JsonObject answer = TaskApi.answer(store, text(task, "taskId"), studentId);
            String state = state(store, task, studentId);
            if (answer != null && isPass(task, answer)) {
                states.put(task, state);
            } else if (open) {
                states.put(task, "003".equals(state) ? "004" : state);
                open = false;
            } else {
                states.put(task, "003");
            }
        }
        return tasks;
    }

    private JsonObject selfTasks(Call call) throws ApiError {
        String studentId = call.required("studentId");
        String classify = call.required("classify");
        Map<JsonObject, String> states = new LinkedHashMap<>();
        List<JsonObject> tasks = selfStudy(studentId, call.param("subjectId", ""), states);
        JsonArray rows = new JsonArray();
        int passed = 0;
        for (JsonObject task : tasks) {
            JsonObject answer = TaskApi.answer(store, text(task, "taskId"), studentId);
            boolean pass = answer != null && isPass(task, answer);
            passed += pass ? 1 : 0;
            if (pass != "005".equals(classify)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("taskId", text(task, "taskId"));
            row.addProperty("packageId", text(task, "packageId"));
            row.addProperty("title", text(task, "title"));
            row.addProperty("describes", text(task, "describe"));
            row.addProperty("chapterName", text(task, "chapterName"));
            row.addProperty("publishTime", text(task, "publishTime"));
            row.addProperty("creatorName", userName(text(task, "teacherId")));
            row.addProperty("studentStatus", states.get(task));
            row.addProperty("studentStatusName", TaskApi.name(STATES, states.get(task)));
            row.addProperty("isPass", pass ? "001" : "002");
            JsonArray students = new JsonArray();
            for (String id : TaskApi.studentIds(task, "")) {
                JsonObject theirs = TaskApi.answer(store, text(task, "taskId"), id);
                if (theirs != null && isPass(task, theirs)) {
                    JsonObject head = new JsonObject();
                    head.addProperty("studentHead", text(LoginApi.user(store, id), "head"));
                    students.add(head);
                }
            }
            row.add("students", students);
            row.addProperty("total", students.size());
            rows.add(row);
        }
        JsonObject beans = new JsonObject();
        beans.add("tasks", rows);
        beans.addProperty("finishCount", step(passed, tasks.size()));
        beans.addProperty("totalPublishCount", tasks.size());
        return beans;
    }

    /** The step the student is on (finishCount): the tasks passed, and the open one while any is left. */
    private static int step(int passed, int total) {
        return Math.min(passed + 1, total);
    }

    private JsonObject studyInfo(Call call) throws ApiError {
        String studentId = call.required("studentId");
        String chapterId = call.param("chapterId", "");
        int passed = 0;
        int total = 0;
        for (JsonObject task : TaskApi.tasksOf(store, studentId)) {
            if ("12".equals(text(task, "taskType")) && in(chapterId, text(task, "chapterId"))
                    && in(call.param("studyYear", ""), text(task, "studyYear"))) {
                total++;
                JsonObject answer = TaskApi.answer(store, text(task, "taskId"), studentId);
                passed += answer != null && isPass(task, answer) ? 1 : 0;
            }
        }
        JsonObject top = new JsonObject();
        top.addProperty("finishCount", String.valueOf(step(passed, total)));
        top.addProperty("totalPublishCount", String.valueOf(total));
        return top;
    }

    private static String pointName(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (id.equals(text(node, "nodeId"))) {
                return text(node, "nodeName");
            }
            String below = node.has("subTreeList") ? pointName(node.getAsJsonArray("subTreeList"), id) : null;
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    private String pointName(String id) {
        for (JsonElement tree : store.list(QuestionApi.AREA, "pointTrees")) {
            String name = pointName(tree.getAsJsonObject().getAsJsonArray("nodes"), id);
            if (name != null) {
                return name;
            }
        }
        return id;
    }

    /** Points of the subject's marked questions the student lost points on: {knowledgeId, knowledgeName, correctRate}. */
    private JsonArray weakPoints(Call call) throws ApiError {
        String studentId = call.required("studentId");
        String subjectId = call.param("subjectId", "");
        Map<String, float[]> points = new LinkedHashMap<>();
        for (JsonObject task : TaskApi.tasksOf(store, studentId)) {
            JsonObject answer = TaskApi.submittedAnswer(store, text(task, "taskId"), studentId);
            if (answer == null || !in(subjectId, text(task, "subjectId"))) {
                continue;
            }
            Map<String, JsonObject> beans = new LinkedHashMap<>();
            for (JsonElement e : TaskApi.questions(store, task)) {
                beans.put(text(e.getAsJsonObject(), "questionId"), e.getAsJsonObject());
            }
            for (JsonElement e : answer.getAsJsonArray("questions")) {
                JsonObject done = e.getAsJsonObject();
                JsonObject q = beans.get(text(done, "questionId"));
                if (q == null || !"001".equals(text(done, "status")) || !q.has("pointIds")) {
                    continue;
                }
                for (JsonElement point : q.getAsJsonArray("pointIds")) {
                    float[] sum = points.computeIfAbsent(point.getAsString(), k -> new float[2]);
                    sum[0] += number(done, "studentScore");
                    sum[1] += number(q, "scoreTotal");
                }
            }
        }
        List<Map.Entry<String, float[]>> weak = new ArrayList<>();
        for (Map.Entry<String, float[]> p : points.entrySet()) {
            if (p.getValue()[0] < p.getValue()[1]) {
                weak.add(p);
            }
        }
        weak.sort((a, b) -> Float.compare(a.getValue()[0] / a.getValue()[1], b.getValue()[0] / b.getValue()[1]));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, float[]> p : weak) {
            JsonObject info = new JsonObject();
            info.addProperty("knowledgeId", p.getKey());
            info.addProperty("knowledgeName", pointName(p.getKey()));
            info.addProperty("correctRate", Math.round(p.getValue()[0] * 100 / p.getValue()[1]) + "%");
            list.add(info);
        }
        return list;
    }

    private static boolean objective(JsonObject q) {
        String type = text(q, "operType");
        return "T001".equals(type) || "T002".equals(type) || "T003".equals(type);
    }

    /** The bank's objective questions of the subject on any of the points, by type: [{operTypes, operTypeName, taskQuestionTemplates}]. */
    private JsonArray exercises(Call call) throws ApiError {
        String subjectId = call.param("subjectId", "");
        List<String> wanted = Arrays.asList(call.required("knowledgeIds").split(","));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : store.list(QuestionApi.AREA, "questions")) {
            JsonObject q = e.getAsJsonObject();
            boolean onPoint = false;
            for (JsonElement point : q.has("pointIds") ? q.getAsJsonArray("pointIds") : new JsonArray()) {
                onPoint |= wanted.contains(point.getAsString());
            }
            if (!onPoint || !objective(q) || !in(subjectId, text(q, "subjectId"))) {
                continue;
            }
            JsonObject bean = q.deepCopy();
            bean.addProperty("uid", text(q, "questionId"));
            TaskApi.typeGroup(groups, q, "taskQuestionTemplates").add(bean);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return list;
    }

    /** The current term of the student's school: {studyYear, studyPeriod}. */
    private String[] currentTerm(JsonObject student) {
        String schoolId = LoginApi.schoolId(student);
        for (JsonElement e : store.list(SchoolApi.AREA, "studyDates")) {
            JsonObject date = e.getAsJsonObject();
            if (schoolId.equals(text(date, "schoolId")) && "1".equals(text(date, "isCurrent"))) {
                return new String[]{text(date, "studyYear"), text(date, "studyPeriod")};
            }
        }
        return new String[]{"", ""};
    }

    /** A consolidation task of the chosen bank questions, sent to the student alone; answers {taskId, packageId}. */
    private JsonObject publishExercises(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject student = LoginApi.user(store, studentId);
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (String id : call.required("questionIds").split(",")) {
            JsonObject q = store.find(QuestionApi.AREA, "questions", "questionId", id.trim());
            if (q == null) {
                throw new ApiError(ApiError.NOT_FOUND, "不存在: questionId=" + id);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("questionId", text(q, "questionId"));
            detail.addProperty("score", 5);
            TaskApi.typeGroup(sections, q, "packOrCartDetailTemplates").add(detail);
        }
        JsonObject cls = student.getAsJsonObject("studentInfo").getAsJsonArray("classes").get(0).getAsJsonObject().deepCopy();
        JsonArray ids = new JsonArray();
        ids.add(studentId);
        cls.remove("studentCount");
        cls.add("studentIds", ids);
        JsonArray classes = new JsonArray();
        classes.add(cls);
        String subjectId = call.param("subjectId", "");
        JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", subjectId);
        String[] term = currentTerm(student);
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "t" + store.nextId());
        task.addProperty("teacherId", studentId);
        task.addProperty("taskType", "4");
        task.addProperty("title", "巩固练习");
        task.addProperty("describe", "");
        task.addProperty("subjectId", subjectId);
        task.addProperty("subjectName", subject == null ? "" : text(subject, "subjectName"));
        task.addProperty("studyYear", term[0]);
        task.addProperty("studyPeriod", term[1]);
        task.addProperty("packageId", "p" + store.nextId());
        task.add("resources", new JsonArray());
        task.add("sections", new JsonArray());
        sections.values().forEach(task.getAsJsonArray("sections")::add);
        task.add("classes", classes);
        task.addProperty("publishTime", TaskApi.now());
        task.addProperty("endTime", "");
        task.addProperty("finished", false);
        store.list(TaskApi.AREA, TaskApi.TASKS).add(task);
        JsonObject result = new JsonObject();
        result.addProperty("taskId", text(task, "taskId"));
        result.addProperty("packageId", text(task, "packageId"));
        return result;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The game task's page: its choice questions one after another against the clock (start() and
     * stop() pause it); the answers go to saveAnswer and the page ends with AndroidWebView.finish().
     */
    private Call.Part gamePage(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject task = taskOf(studentId, call.required("taskId"));
        StringBuilder questions = new StringBuilder();
        for (JsonElement e : TaskApi.questions(store, task)) {
            JsonObject q = e.getAsJsonObject();
            if (!q.has("choiceList")) {
                continue;
            }
            questions.append("<div class=q data-id=\"").append(escape(text(q, "questionId"))).append("\">")
                    .append(text(q, "content"));
            for (JsonElement c : q.getAsJsonArray("choiceList")) {
                String option = escape(text(c.getAsJsonObject(), "option"));
                questions.append("<button onclick=\"pick(this,'").append(option).append("')\">").append(option).append(". ")
                        .append(escape(text(c.getAsJsonObject(), "value"))).append("</button>");
            }
            questions.append("</div>");
        }
        String page = "<!DOCTYPE html><html><head><meta charset=utf-8><title>" + escape(text(task, "title")) + "</title></head><body>"
                + "<h3>" + escape(text(task, "title")) + " <span id=t>0</span>s</h3>" + questions
                + "<button id=done onclick=hand()>交卷</button><script>"
                + "var s=0,timer=null,answers={};"
                + "function start(){if(!timer)timer=setInterval(function(){document.getElementById('t').innerText=++s;},1000);}"
                + "function stop(){clearInterval(timer);timer=null;}"
                + "function pick(b,o){var id=b.parentNode.getAttribute('data-id');answers[id]=(answers[id]===o?'':o);}"
                + "function hand(){stop();var list=[];for(var id in answers)list.push({questionId:id,studentAnswer:answers[id]});"
                + "var body='taskId=" + escape(text(task, "taskId")) + "&studentId=" + escape(studentId)
                + "&usedTime='+s+'&answers='+encodeURIComponent(JSON.stringify(list));"
                + "fetch('saveAnswer',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},body:body})"
                + ".then(function(){if(window.AndroidWebView)AndroidWebView.finish();});}"
                + "</script></body></html>";
        return new Call.Part("page", "game.html", "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
