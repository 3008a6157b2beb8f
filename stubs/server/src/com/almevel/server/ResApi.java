// Stands in for the school's server (part of the local replacement in stubs/server): the teaching resources.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seed: data/res.json. "resources" (uid, name, fileName, fileType T001..T010, category C00x with
 * categoryName, dirId = chapter node, scope SYSTEM / SCHOOL / AREA / USER, shareType, shared = a
 * user's resource shared with everyone, creator and creatorName, uploadTime, files = names in
 * "files"), "likes" and "favorites" (userId, resId), "comments" on shared resources, background
 * "music", and "files" (name: type with text or base64): the seed files,
 * kept in the Store when the server starts (a resource's "files" and a music's "file" then hold their
 * paths there, as an uploaded file's). A resource goes out as the app's DataBean: locationUrl and
 * fileLocation are the addresses of its files on this server, likeTime and favoriteTime are counts.
 * <ul>
 * <li>Lists of the user (userId, or uid), paged (pageNum, pageSize) as {dataList}, filtered by dirId,
 * category and shareType when sent, in the order sortType asks ("1" newest, "2" most liked, "3" most
 * favourited): findSystemFilePage, findSchoolFilePage, findAreaFilePage, findSharedFilePage,
 * findStuResourcesPage (resourceType SYSTEM, SCHOOL, AREA, SHARED or FAVORITE),
 * findResourceFileByType (resourceType UPLOAD, the user's uploads when none is sent, FAVORITE or SHARE),
 * findResourceFilePage (the user's uploads and favourites, fileType when sent) and
 * task/student/getTaskResources (studentId; subjectId, studyYear and studyPeriod when sent: the
 * resources of the published tasks given to the student, TaskApi's tasks, in that term).</li>
 * <li>loadResourceFile (userId, resId): the resource, with the user's favourite, like (likeTime
 * 1/0) and comment of it.</li>
 * <li>addFavorites, deleteFaveriteResource, praiseSharedFile (like 1/0), sharedUserResource,
 * cancelUserSharedResource: stored, and seen by later reads.</li>
 * <li>getSharedFileComment (sharedId, paged; myComment = the user's) and editComment (comment = JSON
 * of commentId, starZL, starCX, content, like; an empty content is refused).</li>
 * <li>uploadResourceFile (multipart: userId, dirId, category, the file): a new resource of the user,
 * its type told by the file name; moveFileResource (userId, resIds, dirId, category) for the
 * user's own resources.</li>
 * <li>getBackgroundMusic; uploadMicroCourseware (multipart: data = the course JSON, the page images
 * and voices): a micro-course page kept as a new resource, answered with its address.</li>
 * </ul>
 */
public class ResApi implements Api {

    static final String AREA = "res";
    private static final String[][] CATEGORIES = {{"C001", "微课"}, {"C002", "教案"}, {"C003", "课件"},
            {"C004", "素材"}, {"C006", "试卷"}, {"C008", "其他"}, {"C009", "学案"}};

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        keepSeedFiles(store);
        server.handle("api/resource/findSystemFilePage", call -> page(store, call, scoped(store, call, "SYSTEM")));
        server.handle("api/resource/findSchoolFilePage", call -> page(store, call, scoped(store, call, "SCHOOL")));
        server.handle("api/resource/findAreaFilePage", call -> page(store, call, scoped(store, call, "AREA")));
        server.handle("api/resource/findSharedFilePage", call -> page(store, call, scoped(store, call, "SHARED")));
        server.handle("api/resource/findStuResourcesPage", call -> page(store, call, scoped(store, call, call.required("resourceType"))));
        server.handle("api/resource/findResourceFileByType", call -> page(store, call, scoped(store, call, call.param("resourceType", "UPLOAD"))));
        server.handle("api/resource/findResourceFilePage", call -> page(store, call, materials(store, call)));
        server.handle("api/task/student/getTaskResources", call -> page(store, call, taskResources(store, call)));
        server.handle("api/resource/loadResourceFile", call -> preview(store, call, resource(store, call.required("resId"))));
        server.handle("api/resource/addFavorites", call -> addFavorite(store, call));
        server.handle("api/resource/deleteFaveriteResource", call -> deleteFavorite(store, call));
        server.handle("api/resource/praiseSharedFile", call -> praise(store, call));
        server.handle("api/resource/sharedUserResource", call -> share(store, call, true));
        server.handle("api/resource/cancelUserSharedResource", call -> share(store, call, false));
        server.handle("api/resource/getSharedFileComment", call -> comments(store, call));
        server.handle("api/resource/editComment", call -> editComment(store, call));
        server.handle("api/resource/uploadResourceFile", call -> upload(store, call));
        server.handle("api/resource/moveFileResource", call -> move(store, call));
        server.handle("api/resource/getBackgroundMusic", call -> music(store, call));
        server.handle("api/resource/uploadMicroCourseware", call -> microCourse(store, call));
    }

    /**
     * The seed files go into the Store; the seed's resources and music name them by their paths, and so
     * does a seed task answer (data/task.json) that names one: a picture the student handed in.
     */
    private static void keepSeedFiles(Store store) {
        JsonObject area = store.area(AREA);
        Map<String, String> paths = new HashMap<>();
        for (Map.Entry<String, JsonElement> f : area.getAsJsonObject("files").entrySet()) {
            JsonObject file = f.getValue().getAsJsonObject();
            byte[] bytes = file.has("text") ? text(file, "text").getBytes(StandardCharsets.UTF_8)
                    : Base64.getDecoder().decode(text(file, "base64"));
            paths.put(f.getKey(), store.putFile(new Call.Part("file", f.getKey(), text(file, "type"), bytes)));
        }
        for (JsonElement e : store.list(AREA, "resources")) {
            JsonArray kept = new JsonArray();
            for (JsonElement name : e.getAsJsonObject().getAsJsonArray("files")) {
                kept.add(paths.get(name.getAsString()));
            }
            e.getAsJsonObject().add("files", kept);
        }
        for (JsonElement e : store.list(AREA, "music")) {
            e.getAsJsonObject().addProperty("file", paths.get(text(e.getAsJsonObject(), "file")));
        }
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.ANSWERS)) {
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                if (paths.containsKey(text(q.getAsJsonObject(), "studentAnswer"))) {
                    q.getAsJsonObject().addProperty("studentAnswer", paths.get(text(q.getAsJsonObject(), "studentAnswer")));
                }
            }
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static JsonObject resource(Store store, String resId) throws ApiError {
        return store.require(AREA, "resources", "uid", resId);
    }

    private static boolean hasPair(Store store, String key, String userId, String resId) {
        return find(store, key, userId, resId) != null;
    }

    private static JsonObject find(Store store, String key, String userId, String resId) {
        for (JsonElement e : store.list(AREA, key)) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(text(o, "userId")) && resId.equals(text(o, "resId"))) {
                return o;
            }
        }
        return null;
    }

    private static int count(Store store, String key, String resId) {
        int n = 0;
        for (JsonElement e : store.list(AREA, key)) {
            if (resId.equals(text(e.getAsJsonObject(), "resId"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * The resources of one list before paging. USER resources are the uploads of userId, SHARE the
     * ones of them that are shared, SHARED everyone's shared ones, FAVORITE the user's favourites.
     */
    private static List<JsonObject> scoped(Store store, Call call, String scope) throws ApiError {
        String userId = user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, "resources")) {
            JsonObject r = e.getAsJsonObject();
            boolean in;
            switch (scope) {
                case "SYSTEM":
                case "SCHOOL":
                case "AREA":
                    in = scope.equals(text(r, "scope"));
                    break;
                case "SHARED":
                    in = r.get("shared").getAsBoolean();
                    break;
                case "UPLOAD":
                    in = "USER".equals(text(r, "scope")) && userId.equals(text(r, "creator"));
                    break;
                case "SHARE":
                    in = r.get("shared").getAsBoolean() && userId.equals(text(r, "creator"));
                    break;
                case "FAVORITE":
                    in = hasPair(store, "favorites", userId, text(r, "uid"));
                    break;
                default:
                    throw new ApiError(ApiError.BAD_PARAM, "资源类型错误: " + scope);
            }
            if (in && matches(call, r, "dirId") && matches(call, r, "category") && matches(call, r, "shareType")) {
                found.add(r);
            }
        }
        return found;
    }

    private static boolean matches(Call call, JsonObject r, String field) {
        String wanted = call.param(field, null);
        return wanted == null || wanted.equals(text(r, field));
    }

    /** The user's uploads and favourites in the directory, of fileType when sent (micro-course materials). */
    private static List<JsonObject> materials(Store store, Call call) throws ApiError {
        List<JsonObject> found = scoped(store, call, "UPLOAD");
        for (JsonObject r : scoped(store, call, "FAVORITE")) {
            if (!found.contains(r)) {
                found.add(r);
            }
        }
        found.removeIf(r -> !matches(call, r, "fileType"));
        return found;
    }

    /**
     * The resources of the published tasks (TaskApi's) given to the student, of the term when
     * studyYear and studyPeriod are sent.
     */
    private static List<JsonObject> taskResources(Store store, Call call) throws ApiError {
        String studentId = call.required("studentId");
        LoginApi.user(store, studentId);
        String now = now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(TaskApi.AREA, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!matches(call, task, "studyYear") || !matches(call, task, "studyPeriod") || !matches(call, task, "subjectId")
                    || text(task, "publishTime").compareTo(now) > 0 || !givenTo(task, studentId)) {
                continue;
            }
            for (JsonElement id : task.getAsJsonArray("resources")) {
                JsonObject r = resource(store, id.getAsString());
                if (!found.contains(r) && matches(call, r, "dirId")) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private static boolean givenTo(JsonObject task, String studentId) {
        for (JsonElement c : task.getAsJsonArray("classes")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("studentIds")) {
                if (studentId.equals(s.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user asking: userId, or studentId or uid as some screens send it. */
    private static String user(Call call) throws ApiError {
        String user = call.param("userId", call.param("studentId", null));
        return user == null ? call.required("uid") : user;
    }

    private static JsonObject page(Store store, Call call, List<JsonObject> found) throws ApiError {
        String sortType = call.param("sortType", "");
        Comparator<JsonObject> order = null;
        if ("1".equals(sortType)) {
            order = Comparator.comparing(r -> text(r, "uploadTime"));
        } else if ("2".equals(sortType)) {
            order = Comparator.comparingInt(r -> count(store, "likes", text(r, "uid")));
        } else if ("3".equals(sortType)) {
            order = Comparator.comparingInt(r -> count(store, "favorites", text(r, "uid")));
        }
        if (order != null) {
            found.sort(order.reversed());
        }
        JsonArray all = new JsonArray();
        String base = base(call);
        String userId = user(call);
        for (JsonObject r : found) {
            all.add(bean(store, r, base, userId));
        }
        JsonObject page = new JsonObject();
        page.add("dataList", Paging.of(call, all).items);
        return page;
    }

    /** "http://host/" of this server as the app reached it. */
    private static String base(Call call) {
        String host = call.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    /** A resource as the app reads it; id is the user's favourite of it (faId), when there is one. */
    static JsonObject bean(Store store, JsonObject r, String base, String userId) {
        JsonObject bean = r.deepCopy();
        JsonArray urls = new JsonArray();
        for (JsonElement f : r.getAsJsonArray("files")) {
            urls.add(base + f.getAsString());
        }
        bean.remove("files");
        bean.add("locationUrl", urls);
        bean.addProperty("fileLocation", urls.size() == 0 ? "" : urls.get(0).getAsString());
        boolean ownOnly = "USER".equals(text(r, "scope")) && !r.get("shared").getAsBoolean();
        bean.addProperty("sharedId", ownOnly ? "" : text(r, "uid"));
        bean.addProperty("likeTime", count(store, "likes", text(r, "uid")));
        bean.addProperty("favoriteTime", count(store, "favorites", text(r, "uid")));
        JsonObject favorite = find(store, "favorites", userId, text(r, "uid"));
        if (favorite != null) {
            bean.addProperty("id", text(favorite, "faId"));
        }
        return bean;
    }

    private static JsonObject preview(Store store, Call call, JsonObject r) throws ApiError {
        String userId = call.required("userId");
        String resId = text(r, "uid");
        JsonObject favorite = find(store, "favorites", userId, resId);
        JsonObject answer = bean(store, r, base(call), userId);
        answer.addProperty("favorites", favorite == null ? "0" : "1");
        answer.addProperty("faId", favorite == null ? "" : text(favorite, "faId"));
        answer.addProperty("likeTime", hasPair(store, "likes", userId, resId) ? 1 : 0);
        answer.add("myComment", myComment(store, userId, resId));
        return answer;
    }

    private static JsonElement myComment(Store store, String userId, String sharedId) {
        for (JsonElement e : store.list(AREA, "comments")) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(text(c, "userId")) && sharedId.equals(text(c, "sharedId"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject addFavorite(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String resId = text(resource(store, call.required("resId")), "uid");
        JsonObject favorite = find(store, "favorites", userId, resId);
        if (favorite == null) {
            favorite = new JsonObject();
            favorite.addProperty("faId", "fa" + store.nextId());
            favorite.addProperty("userId", userId);
            favorite.addProperty("resId", resId);
            favorite.addProperty("time", now());
            store.list(AREA, "favorites").add(favorite);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("faId", text(favorite, "faId"));
        return answer;
    }

    private static String deleteFavorite(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        JsonObject favorite = store.require(AREA, "favorites", "faId", call.required("faId"));
        if (!userId.equals(text(favorite, "userId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "不是你的收藏");
        }
        store.list(AREA, "favorites").remove(favorite);
        return text(favorite, "faId");
    }

    /** like "1" likes, "0" takes the like back. */
    private static JsonObject praise(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String resId = text(resource(store, call.required("resId")), "uid");
        String like = call.required("like");
        if (!"1".equals(like) && !"0".equals(like)) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: like=" + like);
        }
        JsonObject mine = find(store, "likes", userId, resId);
        if ("1".equals(like) && mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", userId);
            mine.addProperty("resId", resId);
            store.list(AREA, "likes").add(mine);
        } else if ("0".equals(like) && mine != null) {
            store.list(AREA, "likes").remove(mine);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("likeState", like);
        answer.addProperty("like", "1".equals(like));
        answer.addProperty("likeCount", count(store, "likes", resId));
        return answer;
    }

    private static JsonObject own(Store store, Call call, String resId) throws ApiError {
        JsonObject r = resource(store, resId);
        if (!call.required("userId").equals(text(r, "creator"))) {
            throw new ApiError(ApiError.NOT_FOUND, "不是你的资源: " + resId);
        }
        return r;
    }

    private static String share(Store store, Call call, boolean shared) throws ApiError {
        JsonObject r = own(store, call, call.required("resId"));
        r.addProperty("shared", shared);
        return text(r, "uid");
    }

    private static JsonObject comments(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String sharedId = call.required("sharedId");
        JsonArray list = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, "comments")) {
            if (sharedId.equals(text(e.getAsJsonObject(), "sharedId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> text(c, "createTime")).reversed());
        found.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("commentList", Paging.of(call, list).items);
        answer.add("myComment", myComment(store, userId, sharedId));
        return answer;
    }

    /** Writes the user's comment on the shared resource, or changes it; answers its id. */
    private static String editComment(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String sharedId = text(resource(store, call.required("sharedId")), "uid");
        JsonObject sent;
        try {
            sent = JsonParser.parseString(call.required("comment")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "评价格式错误");
        }
        String content = text(sent, "content").trim();
        if (content.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "评价内容不能为空");
        }
        JsonElement existing = myComment(store, userId, sharedId);
        JsonObject comment;
        if (existing != null) {
            comment = existing.getAsJsonObject();
        } else {
            comment = new JsonObject();
            comment.addProperty("id", "cm" + store.nextId());
            comment.addProperty("sharedId", sharedId);
            comment.addProperty("userId", userId);
            comment.addProperty("userName", text(LoginApi.user(store, userId), "realName"));
            store.list(AREA, "comments").add(comment);
        }
        comment.addProperty("qualityLevel", number(sent, "starZL"));
        comment.addProperty("innovateLevel", number(sent, "starCX"));
        comment.addProperty("content", content);
        comment.addProperty("likeTime", "1".equals(text(sent, "like")) ? 1 : 0);
        comment.addProperty("createTime", now());
        return text(comment, "id");
    }

    private static int number(JsonObject o, String field) throws ApiError {
        try {
            int n = Integer.parseInt(text(o, field));
            if (n >= 0 && n <= 5) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // told below
        }
        throw new ApiError(ApiError.BAD_PARAM, "评分错误: " + field);
    }

    /** The resource type the app uses for a file name (T001 word ... T010 web page, T006 other). */
    static String fileType(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "doc": case "docx": return "T001";
            case "ppt": case "pptx": return "T002";
            case "mp4": case "mov": case "rmvb": case "mkv": case "flv": case "wmv": case "avi": case "mpg": return "T003";
            case "mp3": case "ape": case "ogg": case "wav": case "amr": return "T004";
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": return "T005";
            case "pdf": return "T007";
            case "xls": case "xlsx": return "T008";
            case "txt": return "T009";
            case "html": case "htm": return "T010";
            default: return "T006";
        }
    }

    private static String categoryName(String category) throws ApiError {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(category)) {
                return c[1];
            }
        }
        throw new ApiError(ApiError.BAD_PARAM, "资源分类错误: " + category);
    }

    private static JsonObject newResource(Store store, String userId, String name, String fileName, String dirId, String category) throws ApiError {
        JsonObject r = new JsonObject();
        r.addProperty("uid", "res" + store.nextId());
        r.addProperty("name", name);
        r.addProperty("fileName", fileName);
        r.addProperty("fileType", fileType(fileName));
        r.addProperty("category", category);
        r.addProperty("categoryName", categoryName(category));
        r.addProperty("dirId", dirId);
        r.addProperty("scope", "USER");
        r.addProperty("shareType", "COMMON");
        r.addProperty("shared", false);
        r.addProperty("creator", userId);
        r.addProperty("creatorName", text(LoginApi.user(store, userId), "realName"));
        r.addProperty("uploadTime", now());
        r.add("files", new JsonArray());
        return r;
    }

    private static JsonObject upload(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String dirId = call.required("dirId");
        if (call.files().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少文件");
        }
        Call.Part part = call.files().get(0);
        String title = part.fileName.contains(".") ? part.fileName.substring(0, part.fileName.lastIndexOf('.')) : part.fileName;
        JsonObject r = newResource(store, userId, title, part.fileName, dirId, call.param("category", "C004"));
        r.getAsJsonArray("files").add(store.putFile(part));
        store.list(AREA, "resources").add(r);
        return bean(store, r, base(call), userId);
    }

    private static JsonArray move(Store store, Call call) throws ApiError {
        String dirId = call.required("dirId");
        String category = call.required("category");
        String categoryName = categoryName(category);
        List<JsonObject> moving = new ArrayList<>();
        for (String id : call.required("resIds").split(",")) {
            moving.add(own(store, call, id.trim()));
        }
        JsonArray moved = new JsonArray();
        for (JsonObject r : moving) {
            r.addProperty("dirId", dirId);
            r.addProperty("category", category);
            r.addProperty("categoryName", categoryName);
            moved.add(text(r, "uid"));
        }
        return moved;
    }

    private static JsonArray music(Store store, Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list(AREA, "music")) {
            JsonObject m = new JsonObject();
            m.addProperty("musicName", text(e.getAsJsonObject(), "musicName"));
            m.addProperty("musicUrl", base(call) + text(e.getAsJsonObject(), "file"));
            list.add(m);
        }
        return list;
    }

    /**
     * The pages (dataList: savaFileName, voiceName) must each name an uploaded image; the voices
     * named must be uploaded too. The course is kept as a web page that shows the pages in order
     * with their voices and the background music.
     */
    private static String microCourse(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        JsonObject course;
        try {
            course = JsonParser.parseString(call.required("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "微课数据格式错误");
        }
        JsonArray pages = course.getAsJsonArray("dataList");
        if (pages == null || pages.size() == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "微课没有页面");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(text(course, "name"))).append("</title></head><body>");
        if (!text(course, "backMusicUrl").isEmpty()) {
            html.append("<audio src=\"").append(escape(text(course, "backMusicUrl"))).append("\" autoplay loop></audio>");
        }
        for (JsonElement p : pages) {
            JsonObject page = p.getAsJsonObject();
            html.append("<div><img src=\"").append(kept(store, call, text(page, "savaFileName"))).append("\" width=\"100%\">");
            if (!text(page, "voiceName").isEmpty()) {
                html.append("<audio controls src=\"").append(kept(store, call, text(page, "voiceName"))).append("\"></audio>");
            }
            html.append("</div>");
        }
        html.append("<p>").append(escape(text(course, "memo"))).append("</p></body></html>");
        String dirId = text(course, "dirId");
        if (dirId.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择微课所在的章节");
        }
        String fileName = "wk" + store.nextId() + ".html";
        JsonObject r = newResource(store, userId, text(course, "name"), fileName, dirId, "C001");
        String path = store.putFile(new Call.Part("file", fileName, "text/html; charset=utf-8",
                html.toString().getBytes(StandardCharsets.UTF_8)));
        r.getAsJsonArray("files").add(path);
        store.list(AREA, "resources").add(r);
        return base(call) + path;
    }

    /** The address of the uploaded part with that file name, kept now. */
    private static String kept(Store store, Call call, String fileName) throws ApiError {
        for (Call.Part part : call.files()) {
            if (part.fileName.equals(fileName)) {
                return "/" + store.putFile(part);
            }
        }
        throw new ApiError(ApiError.BAD_PARAM, "缺少文件: " + fileName);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
