// Stands in for the school's server (part of the local replacement in stubs/server): lesson preparation.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Seed: data/prepare.json. "lessons" are a teacher's (uid) lessons of a textbook node (bookId,
 * dirId), each with its lesson plan (teachingLessonPlan) and the term it was made in (studyPeriod:
 * study year and term code); "pics" are the plan's images (lessonPlanId), kept as the server's files
 * with their size in bytes;
 * "coursewares" are a lesson's (prepareId) chosen resources in their order (sort).
 * <ul>
 * <li>api/edu/2/findPeriodPage (uid, dirId; pageNum, pageSize): the teacher's lessons of the node.</li>
 * <li>api/edu/2/addPeriod (uid, bookId, dirId, prepareName; studyYear, studyPeriod): a new lesson with
 * an empty plan; an empty name is refused.</li>
 * <li>api/edu/isLessplanEdited (uid, prepareId): true when the lesson holds plan images or courseware.</li>
 * <li>api/edu/delPeriod (uid, prepareId): the lesson goes with its images and courseware.</li>
 * <li>api/edu/findLessonPics (uid, lessonPlanId), api/edu/addLessPlanPics (uid, lessonPlanId, multipart files;
 * 9 images a plan at most), api/edu/delLessonPics (uid, id).</li>
 * <li>api/edu/getResByPrepare (uid, prepareId): the courseware in order; api/edu/savePrepare (uid, prepareId,
 * datas "id&lt;@_@&gt;category&lt;@_@&gt;sort&lt;@_@&gt;name&lt;@_@&gt;fileType" joined by ","): the new list.</li>
 * </ul>
 */
public class PrepareApi implements Api {

    static final String AREA = "prepare";
    static final int MAX_PICS = 9;
    private static final String SEPARATOR = "<@_@>";

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/edu/2/findPeriodPage", call -> Paging.of(call, lessons(store, call.required("uid"), call.required("dirId"))).items);
        server.handle("api/edu/2/addPeriod", call -> addLesson(store, call));
        server.handle("api/edu/isLessplanEdited", call -> edited(store, lesson(store, call)));
        server.handle("api/edu/delPeriod", call -> deleteLesson(store, call));
        server.handle("api/edu/findLessonPics", call -> pics(store, call));
        server.handle("api/edu/addLessPlanPics", call -> addPics(server, call));
        server.handle("api/edu/delLessonPics", call -> deletePic(store, call));
        server.handle("api/edu/getResByPrepare", call -> coursewares(store, text(lesson(store, call), "prepareId")));
        server.handle("api/edu/savePrepare", call -> saveCoursewares(store, call));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static JsonArray where(Store store, String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(AREA, key)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray lessons(Store store, String uid, String dirId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : where(store, "lessons", "dirId", dirId)) {
            if (uid.equals(text(e.getAsJsonObject(), "uid"))) {
                found.add(e);
            }
        }
        return found;
    }

    /** The asking teacher's lesson named by prepareId. */
    private static JsonObject lesson(Store store, Call call) throws ApiError {
        JsonObject lesson = store.require(AREA, "lessons", "prepareId", call.required("prepareId"));
        if (!call.required("uid").equals(text(lesson, "uid"))) {
            throw new ApiError(ApiError.NOT_FOUND, "不是您的课时: " + text(lesson, "prepareId"));
        }
        return lesson;
    }

    private static JsonObject plan(JsonObject lesson) {
        return lesson.getAsJsonObject("teachingLessonPlan");
    }

    private static JsonObject addLesson(Store store, Call call) throws ApiError {
        String uid = call.required("uid");
        String dirId = call.required("dirId");
        String name = call.param("prepareName", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "课时名称不能为空");
        }
        int number = 0;
        for (JsonElement e : lessons(store, uid, dirId)) {
            number = Math.max(number, Integer.parseInt(text(e.getAsJsonObject(), "lessonPeriod")));
        }
        String time = now();
        JsonObject plan = new JsonObject();
        plan.addProperty("lessonPlanId", store.nextId());
        plan.addProperty("lessonPlanName", name);
        plan.addProperty("status", "0");
        plan.addProperty("updateTime", time);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("prepareId", store.nextId());
        lesson.addProperty("prepareName", name);
        lesson.addProperty("lessonPeriod", String.valueOf(number + 1));
        lesson.addProperty("status", "1");
        lesson.addProperty("studyPeriod", call.param("studyYear", "") + call.param("studyPeriod", ""));
        lesson.addProperty("createTime", time);
        lesson.addProperty("updateTime", time);
        lesson.addProperty("uid", uid);
        lesson.addProperty("bookId", call.param("bookId", ""));
        lesson.addProperty("dirId", dirId);
        lesson.add("teachingLessonPlan", plan);
        store.list(AREA, "lessons").add(lesson);
        return lesson;
    }

    private static boolean edited(Store store, JsonObject lesson) {
        return where(store, "pics", "lessonPlanId", text(plan(lesson), "lessonPlanId")).size() > 0
                || where(store, "coursewares", "prepareId", text(lesson, "prepareId")).size() > 0;
    }

    /** The plan counts as prepared ("1") while it holds images or courseware. */
    private static void touch(Store store, JsonObject lesson) {
        String time = now();
        lesson.addProperty("updateTime", time);
        plan(lesson).addProperty("updateTime", time);
        plan(lesson).addProperty("status", edited(store, lesson) ? "1" : "0");
    }

    private static String deleteLesson(Store store, Call call) throws ApiError {
        JsonObject lesson = lesson(store, call);
        remove(store, "pics", "lessonPlanId", text(plan(lesson), "lessonPlanId"));
        remove(store, "coursewares", "prepareId", text(lesson, "prepareId"));
        store.list(AREA, "lessons").remove(lesson);
        return text(lesson, "prepareId");
    }

    private static void remove(Store store, String key, String field, String value) {
        for (Iterator<JsonElement> it = store.list(AREA, key).iterator(); it.hasNext(); ) {
            if (value.equals(text(it.next().getAsJsonObject(), field))) {
                it.remove();
            }
        }
    }

    private static JsonObject lessonOfPlan(Store store, String uid, String lessonPlanId) throws ApiError {
        for (JsonElement e : store.list(AREA, "lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if (lessonPlanId.equals(text(plan(lesson), "lessonPlanId")) && uid.equals(text(lesson, "uid"))) {
                return lesson;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有这个教案: " + lessonPlanId);
    }

    private static JsonArray pics(Store store, Call call) throws ApiError {
        String lessonPlanId = call.required("lessonPlanId");
        lessonOfPlan(store, call.required("uid"), lessonPlanId);
        return where(store, "pics", "lessonPlanId", lessonPlanId);
    }

    private static JsonArray addPics(SchoolServer server, Call call) throws ApiError {
        Store store = server.store();
        String lessonPlanId = call.required("lessonPlanId");
        JsonObject lesson = lessonOfPlan(store, call.required("uid"), lessonPlanId);
        List<Call.Part> files = call.files();
        if (files.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "没有上传图片");
        }
        if (where(store, "pics", "lessonPlanId", lessonPlanId).size() + files.size() > MAX_PICS) {
            throw new ApiError(ApiError.BAD_PARAM, "最多只能上传" + MAX_PICS + "张图片");
        }
        JsonArray added = new JsonArray();
        for (Call.Part file : files) {
            JsonObject pic = new JsonObject();
            pic.addProperty("id", store.nextId());
            pic.addProperty("lessonPlanId", lessonPlanId);
            pic.addProperty("fileName", file.fileName);
            pic.addProperty("size", String.valueOf(file.bytes.length));
            pic.addProperty("absoluteUrl", server.baseUrl() + store.putFile(file));
            store.list(AREA, "pics").add(pic);
            added.add(pic);
        }
        touch(store, lesson);
        return added;
    }

    private static String deletePic(Store store, Call call) throws ApiError {
        JsonObject pic = store.require(AREA, "pics", "id", call.required("id"));
        JsonObject lesson = lessonOfPlan(store, call.required("uid"), text(pic, "lessonPlanId"));
        store.list(AREA, "pics").remove(pic);
        touch(store, lesson);
        return text(pic, "id");
    }

    private static JsonArray coursewares(Store store, String prepareId) {
        List<JsonElement> list = new ArrayList<>();
        where(store, "coursewares", "prepareId", prepareId).forEach(list::add);
        list.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("sort").getAsInt(), b.getAsJsonObject().get("sort").getAsInt()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    private static JsonArray saveCoursewares(Store store, Call call) throws ApiError {
        JsonObject lesson = lesson(store, call);
        String prepareId = text(lesson, "prepareId");
        String datas = call.param("datas", "");
        if (datas.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "至少保留一个资源");
        }
        JsonArray saved = new JsonArray();
        for (String item : datas.split(",")) {
            String[] parts = item.split(SEPARATOR, -1);
            if (parts.length != 5 || parts[0].isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "资源格式错误: " + item);
            }
            JsonObject courseware = new JsonObject();
            courseware.addProperty("prepareId", prepareId);
            courseware.addProperty("id", parts[0]);
            courseware.addProperty("resInternalFileId", parts[0]);
            courseware.addProperty("category", parts[1]);
            try {
                courseware.addProperty("sort", Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                throw new ApiError(ApiError.BAD_PARAM, "资源顺序错误: " + item);
            }
            courseware.addProperty("name", parts[3]);
            courseware.addProperty("fileType", parts[4]);
            saved.add(courseware);
        }
        remove(store, "coursewares", "prepareId", prepareId);
        saved.forEach(store.list(AREA, "coursewares")::add);
        touch(store, lesson);
        return coursewares(store, prepareId);
    }
}
