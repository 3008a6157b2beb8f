// Stands in for the school's server (part of the local replacement in stubs/server): the open tasks.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Open tasks (开放任务, taskType "9"; the class screenshot task, "10", is one answered on its
 * first picture) on the task service, kept in TaskApi's store with the other
 * tasks (see TaskApi's comment) and listed with them. An open task adds to a task: describe (the
 * requirements), answerType ("A001" text, "A002" pictures, "A003" voices, "A004" videos, comma
 * separated; empty: nothing to hand in), pictures ([url]), voices and videos ([{url, voiceTime}]).
 * A student's answer record adds open: {desc, pictures: [url], voices, videos: [{url, voiceTime}]}
 * and, once the teacher comments, comment: {score, desc, imageUrl, imagePath, voice, voiceName,
 * voiceTime}; a submitted answer is "005" until commented, then "008". To the app a submitted
 * student is "005" either way; one who has not submitted is "003" (not opened) or "004" (opened),
 * and "008" to the student once the task has ended. A task with nothing to hand in is done ("008",
 * submitTime the last look) each time the student looks at it until it ends.
 * <p>Endpoints: teacher open/publishedOpen and open/publishOfEmptyFile, open/getTaskDetail,
 * open/getOpenTaskStudentDetail, open/markByStudent (open/remind, finishTask, deleteTask and
 * getTaskClasses are TaskApi's); student open/studentOpenTaskDetail, open/saveAnswer and
 * open/saveAnswerOfEmptyFile ({@link #viewed}: StudentTaskApi's changeTaskStatus without a
 * resourceId); and the file store's external/uploadImages.api (the app's uploads of
 * recordings and videos, QiniuUploadTask), which answers [{original, url}]. Pages (HTML) for the
 * shared links: teacher/share/toShareOpenTask/{taskId}/{classId}/{type}/{search|view} (the class's
 * report) and open/shareStudentTask/{taskId}/{studentId} (one student's answer and comment).
 */
public class OpenTaskApi implements Api {

    private static final String[][] ANSWER_TYPES = {{"A001", "文字"}, {"A002", "图片"}, {"A003", "语音"}, {"A004", "视频"}};

    private Store store;
    private SchoolServer server;

    @Override
    public void register(SchoolServer server) {
        this.server = server;
        store = server.store();
        server.handle("api/task/teacher/open/publishedOpen", this::publish);
        server.handle("api/task/teacher/open/publishOfEmptyFile", this::publish);
        server.handle("api/task/teacher/open/getTaskDetail", this::teacherDetail);
        server.handle("api/task/teacher/open/getOpenTaskStudentDetail", this::submitted);
        server.handle("api/task/teacher/open/markByStudent", this::comment);
        server.handle("api/task/student/open/studentOpenTaskDetail", this::studentDetail);
        server.handle("api/task/student/open/saveAnswer", this::saveAnswer);
        server.handle("api/task/student/open/saveAnswerOfEmptyFile", this::saveAnswer);
        server.handle("external/uploadImages.api", this::upload);
        server.handle("api/task/teacher/share/toShareOpenTask/*", this::classReport);
        server.handle("api/task/teacher/open/shareStudentTask/*", this::studentReport);
    }

    private static String text(JsonObject o, String field) {
        return TaskApi.text(o, field);
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static JsonElement parse(String json, String name) throws ApiError {
        try {
            return JsonParser.parseString(json);
        } catch (JsonSyntaxException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: " + name);
        }
    }

    private JsonObject openTask(String taskId) throws ApiError {
        JsonObject task = TaskApi.task(store, taskId);
        if (!"9".equals(text(task, "taskType")) && !"10".equals(text(task, "taskType"))) {
            throw new ApiError(ApiError.NOT_FOUND, "不是开放任务: " + taskId);
        }
        return task;
    }

    /** A kept upload's address on this server. */
    private String keep(Call.Part file) {
        return server.baseUrl() + store.putFile(file);
    }

    // ---- teacher ----------------------------------------------------------------------------

    /**
     * Stores a new open task: publisher, description, answerType, classIds (as TaskApi's publish),
     * publishTime, endTime or endTimeType, title, subjectId (without it, the teacher's main subject
     * of studyYear and studyPeriod); each uploaded file is a picture.
     */
    private JsonObject publish(Call call) throws ApiError {
        String teacherId = call.required("publisher");
        if (!LoginApi.user(store, teacherId).has("teacherInfo")) {
            throw new ApiError(ApiError.BAD_PARAM, "只有老师能发布任务");
        }
        JsonArray classes = TaskApi.recipients(store, call.param("classIds", ""));
        if (classes.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择发送对象");
        }
        String describe = call.param("description", "").trim();
        if (describe.isEmpty() && call.files().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请输入任务要求");
        }
        for (String code : call.param("answerType", "").split(",")) {
            if (!code.isEmpty() && name(code).isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "参数错误: answerType=" + code);
            }
        }
        String publishTime = call.param("publishTime", "").isEmpty() ? TaskApi.now() : TaskApi.seconds(call.param("publishTime"));
        String endTime = call.param("endTime", "").isEmpty()
                ? TaskApi.after(publishTime, call.param("endTimeType", "3D")) : TaskApi.seconds(call.param("endTime"));
        if (TaskApi.millis(endTime) <= TaskApi.millis(publishTime)) {
            throw new ApiError(ApiError.BAD_PARAM, "截至时间不能小于发送时间");
        }
        JsonArray pictures = new JsonArray();
        for (Call.Part file : call.files()) {
            pictures.add(keep(file));
        }
        String subjectId = call.param("subjectId", majorSubject(teacherId, call.param("studyYear", ""), call.param("studyPeriod", "")));
        JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", subjectId);
        String subjectName = subject == null ? "" : text(subject, "subjectName");
        String title = call.param("title", "");
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "t" + store.nextId());
        task.addProperty("teacherId", teacherId);
        task.addProperty("taskType", "9");
        task.addProperty("title", title.isEmpty() ? subjectName + "开放任务" : title);
        task.addProperty("describe", describe);
        task.addProperty("subjectId", subjectId);
        task.addProperty("subjectName", subjectName);
        for (String field : new String[]{"bookId", "bookName", "chapterId", "chapterName", "packageId", "showResultType", "sortType",
                "passType", "passInfo", "gameTheme", "answerTime"}) {
            task.addProperty(field, "");
        }
        task.addProperty("studyYear", call.param("studyYear", ""));
        task.addProperty("studyPeriod", call.param("studyPeriod", ""));
        task.add("resources", new JsonArray());
        task.add("sections", new JsonArray());
        task.add("classes", classes);
        task.addProperty("publishTime", publishTime);
        task.addProperty("endTime", endTime);
        task.addProperty("finished", false);
        task.addProperty("answerType", call.param("answerType", ""));
        task.add("pictures", pictures);
        task.add("voices", new JsonArray());
        task.add("videos", new JsonArray());
        store.list(TaskApi.AREA, TaskApi.TASKS).add(task);
        JsonObject answer = new JsonObject();
        answer.addProperty("taskId", text(task, "taskId"));
        return answer;
    }

    /** The subject the teacher teaches as main subject (isMajor "1") in the term; "" when none. */
    private String majorSubject(String teacherId, String studyYear, String studyPeriod) {
        for (JsonElement e : store.list(HomeApi.AREA, "teaching")) {
            JsonObject t = e.getAsJsonObject();
            if (teacherId.equals(text(t, "teacherId")) && studyYear.equals(text(t, "studyYear"))
                    && studyPeriod.equals(text(t, "studyPeriod")) && "1".equals(text(t, "isMajor"))) {
                return text(t, "subjectId");
            }
        }
        return "";
    }

    private static String name(String answerType) {
        for (String[] t : ANSWER_TYPES) {
            if (t[0].equals(answerType)) {
                return t[1];
            }
        }
        return "";
    }

    private static String answerTypeName(String answerType) {
        StringBuilder names = new StringBuilder();
        for (String code : answerType.split(",")) {
            if (!name(code).isEmpty()) {
                names.append(names.length() == 0 ? "" : "、").append(name(code));
            }
        }
        return names.toString();
    }

    /** The task's requirements as both detail beans carry them. */
    private void putContent(JsonObject bean, JsonObject task) throws ApiError {
        bean.addProperty("taskId", text(task, "taskId"));
        bean.addProperty("taskType", text(task, "taskType"));
        bean.addProperty("title", text(task, "title"));
        bean.addProperty("subjectName", text(task, "subjectName"));
        bean.addProperty("desc", text(task, "describe"));
        bean.addProperty("endTime", text(task, "endTime"));
        bean.addProperty("publishTime", text(task, "publishTime"));
        bean.addProperty("answerType", text(task, "answerType"));
        bean.addProperty("isStudentDo", text(task, "answerType").isEmpty() ? "002" : "001");
        bean.add("voices", array(task, "voices").deepCopy());
        bean.add("videos", array(task, "videos").deepCopy());
        JsonArray resources = new JsonArray();
        for (JsonElement uid : array(task, "resources")) {
            resources.add(ResApi.resource(store, uid.getAsString()).deepCopy());
        }
        bean.add("resources", resources);
    }

    private String userName(String uid) throws ApiError {
        return text(LoginApi.user(store, uid), "realName");
    }

    /** The class a student receives the task in. */
    private static String classOf(JsonObject task, String studentId) {
        for (JsonElement c : array(task, "classes")) {
            for (JsonElement id : array(c.getAsJsonObject(), "studentIds")) {
                if (studentId.equals(id.getAsString())) {
                    return text(c.getAsJsonObject(), "classId");
                }
            }
        }
        return "";
    }

    private static JsonArray urls(JsonArray pictures) {
        JsonArray list = new JsonArray();
        for (JsonElement url : pictures) {
            JsonObject picture = new JsonObject();
            picture.addProperty("url", url.getAsString());
            list.add(picture);
        }
        return list;
    }

    /** One student's row: status, submitTime, isRemind, classId, isChecked and teacherComment (null when none). */
    private JsonObject studentRow(JsonObject task, String studentId, boolean withAnswer) throws ApiError {
        JsonObject a = TaskApi.answer(store, text(task, "taskId"), studentId);
        boolean done = TaskApi.submittedAnswer(store, text(task, "taskId"), studentId) != null;
        JsonObject row = new JsonObject();
        row.addProperty("studentId", studentId);
        row.addProperty("studentName", userName(studentId));
        row.addProperty("classId", classOf(task, studentId));
        row.addProperty("status", done ? "005" : a == null ? "003" : text(a, "status"));
        row.addProperty("isRemind", a != null && "001".equals(text(a, "isRemind")) ? "001" : "002");
        row.addProperty("submitTime", done ? text(a, "submitTime") : "");
        row.addProperty("isChecked", done && a.has("comment") ? "001" : "002");
        row.add("teacherComment", done && a.has("comment") ? a.get("comment").deepCopy() : null);
        if (withAnswer && done) {
            JsonObject open = a.getAsJsonObject("open");
            JsonObject answer = new JsonObject();
            answer.addProperty("desc", text(open, "desc"));
            answer.add("pictures", urls(array(open, "pictures")));
            answer.add("voices", array(open, "voices").deepCopy());
            answer.add("videos", array(open, "videos").deepCopy());
            answer.addProperty("voiceList", array(open, "voices").toString());
            answer.addProperty("videosList", array(open, "videos").toString());
            row.add("studentOpenAnswer", answer);
        }
        return row;
    }

    /** The task and its students of a class (classId; every class when empty), submitted or not. */
    private JsonObject teacherDetail(Call call) throws ApiError {
        JsonObject task = openTask(call.required("taskId"));
        JsonObject d = new JsonObject();
        putContent(d, task);
        String status = TaskApi.status(store, task);
        d.addProperty("status", status);
        d.addProperty("statusName", "001".equals(status) ? "待发布" : "009".equals(status) ? "待批阅" : "005".equals(status) ? "已结束" : "进行中");
        d.addProperty("answerTypeName", answerTypeName(text(task, "answerType")));
        d.addProperty("pictures", array(task, "pictures").toString());
        d.addProperty("voiceList", array(task, "voices").toString());
        d.addProperty("videosList", array(task, "videos").toString());
        JsonArray finished = new JsonArray();
        JsonArray waiting = new JsonArray();
        for (String id : TaskApi.studentIds(task, call.param("classId", ""))) {
            JsonObject row = studentRow(task, id, false);
            ("005".equals(text(row, "status")) ? finished : waiting).add(row);
        }
        d.add("finishedStudents", finished);
        d.add("noFinishedStudent", waiting);
        return d;
    }

    /** The submitted students of a class with their answers and comments, first submitted first. */
    private JsonArray submitted(Call call) throws ApiError {
        JsonObject task = openTask(call.required("taskId"));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : TaskApi.studentIds(task, call.param("classId", ""))) {
            if (TaskApi.submittedAnswer(store, text(task, "taskId"), id) != null) {
                rows.add(studentRow(task, id, true));
            }
        }
        rows.sort((a, b) -> text(a, "submitTime").compareTo(text(b, "submitTime")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /**
     * commentInfo {taskId, studentId, desc, score (0 to 5 stars), voice, voiceTime, imagePath (the
     * kept picture; without it and without a new file the picture goes)}, a new picture as a file.
     * Answers the comment as stored.
     */
    private JsonObject comment(Call call) throws ApiError {
        JsonElement sent = parse(call.required("commentInfo"), "commentInfo");
        if (!sent.isJsonObject()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: commentInfo");
        }
        JsonObject info = sent.getAsJsonObject();
        JsonObject task = openTask(text(info, "taskId"));
        JsonObject a = TaskApi.submittedAnswer(store, text(task, "taskId"), text(info, "studentId"));
        if (a == null) {
            throw new ApiError(ApiError.BAD_PARAM, "该学生暂未交任务");
        }
        int score;
        try {
            score = text(info, "score").isEmpty() ? 0 : Integer.parseInt(text(info, "score"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: score=" + text(info, "score"));
        }
        if (score < 0 || score > 5) {
            throw new ApiError(ApiError.BAD_PARAM, "评分应在0到5星之间");
        }
        JsonObject old = a.has("comment") ? a.getAsJsonObject("comment") : new JsonObject();
        String imagePath = text(info, "imagePath");
        String imageUrl = !imagePath.isEmpty() && imagePath.equals(text(old, "imagePath")) ? text(old, "imageUrl") : "";
        if (!call.files().isEmpty()) {
            imagePath = store.putFile(call.files().get(0));
            imageUrl = server.baseUrl() + imagePath;
        } else if (imageUrl.isEmpty()) {
            imagePath = "";
        }
        String desc = text(info, "desc").trim();
        if (score == 0 && desc.isEmpty() && text(info, "voice").isEmpty() && imageUrl.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "点评内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("score", String.valueOf(score));
        comment.addProperty("desc", desc);
        comment.addProperty("imageUrl", imageUrl);
        comment.addProperty("imagePath", imagePath);
        comment.addProperty("voice", text(info, "voice"));
        comment.addProperty("voiceName", text(info, "voice"));
        comment.addProperty("voiceTime", text(info, "voiceTime"));
        a.add("comment", comment);
        a.addProperty("status", "008");
        return comment;
    }

    // ---- student ----------------------------------------------------------------------------

    private JsonObject received(String taskId, String studentId) throws ApiError {
        JsonObject task = openTask(taskId);
        if (!TaskApi.studentIds(task, "").contains(studentId) || "001".equals(TaskApi.status(store, task))) {
            throw new ApiError(ApiError.NOT_FOUND, "没有这个任务");
        }
        return task;
    }

    /**
     * The task for a student, with the answer and the comment once there are; opening an open task
     * starts it, a screenshot task stays "003" (to answer) until it is submitted or ends. Without a
     * submitted answer studentOpenAnswer is an empty one.
     */
    private JsonObject studentDetail(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject task = received(call.required("taskId"), studentId);
        boolean done = TaskApi.submittedAnswer(store, text(task, "taskId"), studentId) != null;
        boolean shot = "10".equals(text(task, "taskType"));
        if (!done && !TaskApi.ended(task) && !shot) {
            TaskApi.answerOrNew(store, text(task, "taskId"), studentId);
        }
        JsonObject row = studentRow(task, studentId, true);
        JsonObject d = new JsonObject();
        putContent(d, task);
        d.add("pictures", urls(array(task, "pictures")));
        d.addProperty("studentStatus", done ? "005" : TaskApi.ended(task) ? "008" : shot ? "003" : text(row, "status"));
        JsonObject none = new JsonObject();
        none.addProperty("desc", "");
        for (String list : new String[]{"pictures", "voices", "videos"}) {
            none.add(list, new JsonArray());
        }
        d.add("studentOpenAnswer", done ? row.get("studentOpenAnswer") : none);
        d.add("teacherComment", row.get("teacherComment"));
        return d;
    }

    /** The student looked at an open task with nothing to hand in; answers the student's status. */
    static String viewed(Store store, JsonObject task, String studentId) throws ApiError {
        if (!"9".equals(text(task, "taskType")) && !"10".equals(text(task, "taskType")) || !text(task, "answerType").isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "该任务需要作答");
        }
        if (!TaskApi.ended(task)) {
            JsonObject a = TaskApi.answerOrNew(store, text(task, "taskId"), studentId);
            a.addProperty("submitTime", TaskApi.now());
            a.addProperty("status", "008");
        }
        return TaskApi.studentStatus(store, text(task, "taskId"), studentId);
    }

    private static JsonArray entries(JsonObject resMap, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(resMap, type)) {
            if (e.isJsonObject() && !text(e.getAsJsonObject(), "url").trim().isEmpty()) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * taskId, studentId, resMap {A001: [{url: text}], A002: [{url: file name}], A003 and A004:
     * [{url, date}]}; each named picture comes as a file of that name. Submits once.
     */
    private String saveAnswer(Call call) throws ApiError {
        String studentId = call.required("studentId");
        JsonObject task = received(call.required("taskId"), studentId);
        if (TaskApi.ended(task)) {
            throw new ApiError(ApiError.BAD_PARAM, "任务已结束，不能再提交");
        }
        if (TaskApi.submittedAnswer(store, text(task, "taskId"), studentId) != null) {
            throw new ApiError(ApiError.BAD_PARAM, "任务已提交");
        }
        JsonElement sent = parse(call.param("resMap", "{}"), "resMap");
        JsonObject resMap = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        JsonArray texts = entries(resMap, "A001");
        JsonArray pictures = new JsonArray();
        for (JsonElement e : entries(resMap, "A002")) {
            String fileName = text(e.getAsJsonObject(), "url");
            Call.Part file = null;
            for (Call.Part part : call.files()) {
                file = fileName.equals(part.fileName) ? part : file;
            }
            if (file == null) {
                throw new ApiError(ApiError.BAD_PARAM, "图片未上传: " + fileName);
            }
            pictures.add(keep(file));
        }
        JsonArray voices = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonArray[] media : new JsonArray[][]{{entries(resMap, "A003"), voices}, {entries(resMap, "A004"), videos}}) {
            for (JsonElement e : media[0]) {
                JsonObject item = new JsonObject();
                item.addProperty("url", text(e.getAsJsonObject(), "url"));
                item.addProperty("voiceTime", text(e.getAsJsonObject(), "date"));
                media[1].add(item);
            }
        }
        if (texts.size() + pictures.size() + voices.size() + videos.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请先作答");
        }
        JsonObject open = new JsonObject();
        open.addProperty("desc", texts.size() == 0 ? "" : text(texts.get(0).getAsJsonObject(), "url").trim());
        open.add("pictures", pictures);
        open.add("voices", voices);
        open.add("videos", videos);
        JsonObject a = TaskApi.answerOrNew(store, text(task, "taskId"), studentId);
        a.add("open", open);
        a.remove("comment");
        a.addProperty("submitTime", TaskApi.now());
        a.addProperty("status", "005");
        return text(task, "taskId");
    }

    /** Keeps each uploaded file; answers their addresses in order. */
    private JsonArray upload(Call call) throws ApiError {
        if (call.files().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少文件");
        }
        JsonArray list = new JsonArray();
        for (Call.Part file : call.files()) {
            JsonObject kept = new JsonObject();
            kept.addProperty("original", file.fileName);
            kept.addProperty("url", keep(file));
            list.add(kept);
        }
        return list;
    }

    // ---- shared pages -----------------------------------------------------------------------

    /** The address's parts after the registered ".../*" path. */
    static String[] parts(Call call, String under, int needed) throws ApiError {
        String[] parts = call.path().substring(under.length()).split("/");
        if (parts.length < needed) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: " + call.path());
        }
        return parts;
    }

    static Call.Part page(String title, StringBuilder body) {
        String html = "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content=\"width=device-width\"><title>"
                + ResApi.escape(title) + "</title></head><body><h3>" + ResApi.escape(title) + "</h3>" + body + "</body></html>";
        return new Call.Part("page", "report.html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String stars(JsonObject comment) {
        String score = text(comment, "score");
        return score.isEmpty() ? "" : "★★★★★".substring(0, Integer.parseInt(score));
    }

    /** The class's report: the requirements, then each student's state, submit time and comment. */
    private Call.Part classReport(Call call) throws ApiError {
        String[] p = parts(call, "api/task/teacher/share/toShareOpenTask/", 2);
        JsonObject task = openTask(p[0]);
        JsonObject cls = store.require(SchoolApi.AREA, "classes", "classId", p[1]);
        StringBuilder body = new StringBuilder("<p>").append(ResApi.escape(text(task, "describe"))).append("</p><table>")
                .append("<tr><th>学生</th><th>状态</th><th>提交时间</th><th>评分</th><th>评语</th></tr>");
        int done = 0;
        List<String> ids = TaskApi.studentIds(task, p[1]);
        for (String id : ids) {
            JsonObject row = studentRow(task, id, false);
            JsonObject comment = row.get("teacherComment").isJsonObject() ? row.getAsJsonObject("teacherComment") : null;
            done += "005".equals(text(row, "status")) ? 1 : 0;
            body.append("<tr><td>").append(ResApi.escape(text(row, "studentName"))).append("</td><td>")
                    .append("005".equals(text(row, "status")) ? "已提交" : "未提交").append("</td><td>").append(text(row, "submitTime"))
                    .append("</td><td>").append(stars(comment)).append("</td><td>").append(ResApi.escape(text(comment, "desc"))).append("</td></tr>");
        }
        body.append("</table><p>已提交 ").append(done).append(" / ").append(ids.size()).append("</p>");
        return page(text(cls, "className") + " " + text(task, "title"), body);
    }

    private static void media(StringBuilder body, JsonArray list, String tag) {
        for (JsonElement e : list) {
            String url = e.isJsonObject() ? text(e.getAsJsonObject(), "url") : e.getAsString();
            body.append("<p><").append(tag).append(" controls src=\"").append(ResApi.escape(url)).append("\"></").append(tag).append("></p>");
        }
    }

    /** One student's answer (text, pictures, voices, videos) and the teacher's comment. */
    private Call.Part studentReport(Call call) throws ApiError {
        String[] p = parts(call, "api/task/teacher/open/shareStudentTask/", 2);
        JsonObject task = openTask(p[0]);
        if (!TaskApi.studentIds(task, "").contains(p[1])) {
            throw new ApiError(ApiError.NOT_FOUND, "没有这个任务");
        }
        JsonObject row = studentRow(task, p[1], true);
        StringBuilder body = new StringBuilder("<p>").append(ResApi.escape(text(task, "describe"))).append("</p>");
        JsonObject answer = row.has("studentOpenAnswer") ? row.getAsJsonObject("studentOpenAnswer") : null;
        if (answer == null) {
            body.append("<p>尚未提交</p>");
        } else {
            body.append("<p>").append(ResApi.escape(text(answer, "desc"))).append("</p>");
            for (JsonElement picture : array(answer, "pictures")) {
                body.append("<p><img width=\"100%\" src=\"").append(ResApi.escape(text(picture.getAsJsonObject(), "url"))).append("\"></p>");
            }
            media(body, array(answer, "voices"), "audio");
            media(body, array(answer, "videos"), "video");
        }
        if (row.get("teacherComment").isJsonObject()) {
            JsonObject comment = row.getAsJsonObject("teacherComment");
            body.append("<h4>老师点评 ").append(stars(comment)).append("</h4><p>").append(ResApi.escape(text(comment, "desc"))).append("</p>");
            if (!text(comment, "imageUrl").isEmpty()) {
                body.append("<p><img width=\"100%\" src=\"").append(ResApi.escape(text(comment, "imageUrl"))).append("\"></p>");
            }
        }
        return page(text(row, "studentName") + " " + text(task, "title"), body);
    }
}
