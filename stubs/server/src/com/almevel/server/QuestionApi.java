// Stands in for the school's server (part of the local replacement in stubs/server): the question bank.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The question bank (external/*.api on the question host) and the study phases its pickers read
 * (v1/metadata/phase/list; the subjects, editions and books are TeachingApi's). Seed:
 * data/question.json.
 * <ul>
 * <li>questions: questionId, subjectId, phaseCode, bookIds, chapterIds (chapter node ids of
 * data/chapters.json), pointIds (node ids of pointTrees), operType T001 single choice, T002
 * multiple choice, T003 fill-in, T005 subjective (filterType/questionType the same with a Q in
 * front), difficulty 1-5 with difficultyName, content (HTML), choiceList, answer, analysis,
 * appliedGrade, year, correctRate, useTime and uploadTime (the list's sorts), creator (a uid, or
 * "system"), source ("2" the bank's own, "1" a user's) with sourceName and score (its points, as a
 * list).</li>
 * <li>packs: packId, packName, packType (0 questions, 1 answer card), creator, scope,
 * appliedGrade, subjectIds, phaseCodes, bookIds, commonShared/schoolShared ("1" shared), searchTimes,
 * useTime, and questionOrderInfos: its sections in order, each {operTypes, operTypeName,
 * packOrCartDetailTemplates: [{questionId, score}]}. An answer card's small questions have no bank question: their detail carries cardInfo (and gets a
 * questionId "c..." when saved), and they are answered as {questionId, id, isCard, cardInfo,
 * filterType, filterTypeName, operType, scoreTotal}.</li>
 * <li>carts: one basket a user, {userId, packName, questionOrderInfos} as a pack's.</li>
 * <li>questionFavorites, packFavorites {userId, questionId | packId}; questionShares {userId,
 * questionId, commonShared, schoolShared}; corrections (error reports; the question then counts as
 * invalid, isCorrected "1").</li>
 * </ul>
 * A question is answered with the seed's fields plus, for the asking user, favoriteFlag ("001"
 * favourited, "002" not), shareType ("common,school" when the user shared it), isCorrected, its
 * chapters and points by name (chapterNames, pointNames), and in a pack or basket its score
 * (scoreTotal) and id (= questionId). A pack is answered with packId and uid (the same), packName
 * and name, questionSize, totalScore and the asking user's favoriteFlag.
 */
public class QuestionApi implements Api {

    static final String AREA = "question";

    private Store store;

    @Override
    public void register(SchoolServer server) {
        store = server.store();
        server.handle("external/pointTree.api", call -> pointTree(call));
        server.handle("external/queryQuestion.api", this::queryQuestions);
        server.handle("external/selectMyQuestionNum.api", this::myQuestionNum);
        server.handle("external/getMyQustionPackNum.api", this::myPackNum);
        server.handle("external/queryPack.api", this::queryPacks);
        server.handle("external/packDetail.api", call -> packDetail(call.required("userId"), pack(call)));
        server.handle("external/updatePackSearchTimes.api", call -> addTo(pack(call), "searchTimes"));
        server.handle("external/savePack.api", this::savePack);
        server.handle("external/delPack.api", this::deletePack);
        server.handle("external/addQuestionPackFavorite.api", call -> favourite("packFavorites", "packId", call.required("userId"), pack(call).get("packId").getAsString(), true));
        server.handle("external/removeQuestionPackFavorite.api", call -> favourite("packFavorites", "packId", call.required("userId"), call.required("packId"), false));
        server.handle("external/addQuestionPackShared.api", call -> sharePack(call, true));
        server.handle("external/removeQuestionPackShared.api", call -> sharePack(call, false));
        server.handle("external/addQuestionFavorite.api", call -> favouriteQuestions(call, true));
        server.handle("external/removeQuestionFavorite.api", call -> favouriteQuestions(call, false));
        server.handle("external/removeBatchQuestionFavorite.api", call -> favouriteQuestions(call, false));
        server.handle("external/addQuestionShared.api", call -> shareQuestions(call, true));
        server.handle("external/cancelQuestionShared.api", call -> shareQuestions(call, false));
        server.handle("external/removeQuestionById.api", this::removeQuestions);
        server.handle("external/addCorrect.api", this::correct);
        server.handle("external/getQuestionCart.api", this::cart);
        server.handle("external/saveOrUpdateQuestionCart.api", this::saveCart);
        server.handle("external/delCart.api", call -> deleteCart(call.required("userId")));
        server.handle("external/getScope.api", call -> store.list(AREA, "scopes"));
        server.handle("external/getAppliedGrades.api", call -> store.list(AREA, "grades"));
        server.handle("external/getQuestionRates.api", call -> store.list(AREA, "rates"));
        server.handle("external/selectQuestionSubject.api", call -> usedSubjects(call, false));
        server.handle("external/selectPackSubject.api", call -> usedSubjects(call, true));
        server.handle("external/getQuestionTypeBySubject.api", call -> store.list(AREA, "questionTypes"));
        server.handle("v1/metadata/phase/list", call -> store.list(TeachingApi.AREA, "phases"));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean contains(JsonObject o, String field, String value) {
        JsonElement v = o.get(field);
        if (v == null || !v.isJsonArray()) {
            return false;
        }
        for (JsonElement e : v.getAsJsonArray()) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** True when one of the node ids in field is the node or lies under it (ids nest by prefix). */
    private static boolean under(JsonObject o, String field, String node) {
        JsonElement v = o.get(field);
        if (v != null && v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                String id = e.getAsString();
                if (id.equals(node) || id.startsWith(node + "-")) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray where(String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(AREA, key)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                found.add(e);
            }
        }
        return found;
    }

    private JsonArray pointTree(Call call) throws ApiError {
        String phase = call.required("phaseCode");
        String subject = call.required("subjectId");
        for (JsonElement e : store.list(AREA, "pointTrees")) {
            JsonObject tree = e.getAsJsonObject();
            if (phase.equals(text(tree, "phaseCode")) && subject.equals(text(tree, "subjectId"))) {
                return tree.getAsJsonArray("nodes").deepCopy();
            }
        }
        return new JsonArray();
    }

    private boolean marked(String key, String field, String userId, String id) {
        for (JsonElement e : store.list(AREA, key)) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(text(o, "userId")) && id.equals(text(o, field))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject share(String userId, String questionId) {
        for (JsonElement e : store.list(AREA, "questionShares")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(text(o, "userId")) && questionId.equals(text(o, "questionId"))) {
                return o;
            }
        }
        return null;
    }

    /** The question as the user sees it; null when there is none with that id. */
    private JsonObject question(String userId, String questionId) {
        JsonObject seed = store.find(AREA, "questions", "questionId", questionId);
        if (seed == null) {
            return null;
        }
        JsonObject q = seed.deepCopy();
        q.addProperty("id", questionId);
        q.addProperty("favoriteFlag", marked("questionFavorites", "questionId", userId, questionId) ? "001" : "002");
        JsonObject share = share(userId, questionId);
        q.addProperty("shareType", share == null ? "" : text(share, "commonShared") + "," + text(share, "schoolShared"));
        q.addProperty("isCorrected", store.find(AREA, "corrections", "questionId", questionId) == null ? "0" : "1");
        return WrongApi.named(store, q);
    }

    private List<String> ids(Call call) throws ApiError {
        String ids = call.param("questionIds", call.param("questionId", null));
        if (ids == null) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少参数: questionIds");
        }
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                if (store.find(AREA, "questions", "questionId", id.trim()) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "试题不存在: " + id.trim());
                }
                list.add(id.trim());
            }
        }
        return list;
    }

    /**
     * One page of questions, sorted as packs are (sortType), each numbered (questionNum) in the
     * whole list: by chapter or point (a node and all under it; "*" all), subject, phase,
     * difficulty (difficult), type (questionType, with or without the Q), year, grade
     * (appliedGrade), scope, correct rate (questionRate) and source (fromSource).
     */
    private JsonObject queryQuestions(Call call) throws ApiError {
        String userId = call.required("userId");
        String source = call.param("source", "");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : store.list(AREA, "questions")) {
            JsonObject seed = e.getAsJsonObject();
            if (matches(seed, call) && inScope(seed, filter(call, "scope")) && fromSource(userId, source, seed)) {
                kept.add(seed);
            }
        }
        sort(call, kept);
        JsonArray found = new JsonArray();
        for (JsonObject seed : kept) {
            JsonObject q = question(userId, text(seed, "questionId"));
            q.addProperty("questionNum", String.valueOf(found.size() + 1));
            found.add(q);
        }
        Paging page = Paging.of(call, found);
        JsonObject answer = new JsonObject();
        answer.add("dataList", page.items);
        answer.addProperty("totalRecords", page.total);
        return answer;
    }

    /**
     * A question of the source: myCreate or self (the user's own), myFavorite(s), myShared (shared
     * by the user), public (官网题库: the bank's own, source "2"), textbook (教材题库: the bank's
     * textbook ones, sourceName 教材同步), schoolShared (校本题库) or commonShared (共享题库: shared
     * with the school or with all by some user), or (any other, allPublic 全部) all.
     */
    private boolean fromSource(String userId, String source, JsonObject seed) {
        String id = text(seed, "questionId");
        return !(("myCreate".equals(source) || "self".equals(source)) && !userId.equals(text(seed, "creator"))
                || source.startsWith("myFavorite") && !marked("questionFavorites", "questionId", userId, id)
                || "myShared".equals(source) && share(userId, id) == null
                || "public".equals(source) && !"2".equals(text(seed, "source"))
                || "textbook".equals(source) && !"教材同步".equals(text(seed, "sourceName"))
                || ("schoolShared".equals(source) || "commonShared".equals(source)) && !sharedWith(id, source));
    }

    /** The filter sent under name; "" when none is sent or "*" (全部). */
    private static String filter(Call call, String name) {
        String value = call.param(name, "");
        return "*".equals(value) ? "" : value;
    }

    private static boolean matches(JsonObject q, Call call) {
        String chapter = filter(call, "chapterId");
        String point = filter(call, "pointId");
        String type = filter(call, "questionType");
        return (chapter.isEmpty() || under(q, "chapterIds", chapter))
                && (point.isEmpty() || under(q, "pointIds", point))
                && same(q, "subjectId", call.param("subjectId", ""))
                && same(q, "phaseCode", call.param("phaseCode", ""))
                && same(q, "difficulty", call.param("difficult", ""))
                && same(q, "year", call.param("year", ""))
                && same(q, "appliedGrade", call.param("appliedGrade", ""))
                && inRate(q, filter(call, "questionRate"))
                && (type.isEmpty() || type.equals(text(q, "operType")) || type.equals(text(q, "filterType")));
    }

    /** Whether the question's correctRate (a percent) is in rate "low-high", low included, high only at 100; any when none. */
    private static boolean inRate(JsonObject q, String rate) {
        if (rate.isEmpty()) {
            return true;
        }
        String[] range = rate.split("-");
        float correct = Float.parseFloat(text(q, "correctRate"));
        return correct >= Float.parseFloat(range[0]) && (correct < Float.parseFloat(range[1]) || correct == 100);
    }

    /** Whether the question is of scope (data/question.json scopes): 1 个人, a user's own; 2 校本, shared with the school; 3 公共, the bank's or shared with all. */
    private boolean inScope(JsonObject q, String scope) {
        String id = text(q, "questionId");
        switch (scope) {
            case "1":
                return "1".equals(text(q, "source"));
            case "2":
                return sharedWith(id, "schoolShared");
            case "3":
                return "2".equals(text(q, "source")) || sharedWith(id, "commonShared");
            default:
                return true;
        }
    }

    /** Whether some user shared the question (field commonShared or schoolShared "1"). */
    private boolean sharedWith(String questionId, String field) {
        for (JsonElement e : store.list(AREA, "questionShares")) {
            if (questionId.equals(text(e.getAsJsonObject(), "questionId")) && "1".equals(text(e.getAsJsonObject(), field))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject o, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(text(o, field));
    }

    private JsonObject myQuestionNum(Call call) throws ApiError {
        String userId = call.required("userId");
        int mine = 0;
        for (JsonElement e : store.list(AREA, "questions")) {
            if (userId.equals(text(e.getAsJsonObject(), "creator"))) {
                mine++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("myCount", mine);
        answer.addProperty("favoriteCount", where("questionFavorites", "userId", userId).size());
        answer.addProperty("sharedCount", where("questionShares", "userId", userId).size());
        return answer;
    }

    /** Whether the pack's type is one of the comma-separated packType (any when none). */
    private static boolean ofType(JsonObject pack, String packTypes) {
        return packTypes.isEmpty() || Arrays.asList(packTypes.split(",")).contains(text(pack, "packType"));
    }

    private static boolean shared(JsonObject pack) {
        return "1".equals(text(pack, "commonShared")) || "1".equals(text(pack, "schoolShared"));
    }

    private JsonObject myPackNum(Call call) throws ApiError {
        String userId = call.required("userId");
        String types = filter(call, "packType");
        int created = 0;
        int favourited = 0;
        int sharedCount = 0;
        for (JsonElement e : store.list(AREA, "packs")) {
            JsonObject pack = e.getAsJsonObject();
            if (!ofType(pack, types)) {
                continue;
            }
            boolean mine = userId.equals(text(pack, "creator"));
            created += mine ? 1 : 0;
            sharedCount += mine && shared(pack) ? 1 : 0;
            favourited += marked("packFavorites", "packId", userId, text(pack, "packId")) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("myCreatePackNum", created);
        answer.addProperty("myFavoritePackNum", favourited);
        answer.addProperty("mySharePackNum", sharedCount);
        return answer;
    }

    private JsonObject pack(Call call) throws ApiError {
        return store.require(AREA, "packs", "packId", call.required("packId"));
    }

    private static JsonArray sections(JsonObject holder) {
        JsonElement sections = holder.get("questionOrderInfos");
        return sections == null || !sections.isJsonArray() ? new JsonArray() : sections.getAsJsonArray();
    }

    private static float score(JsonObject detail) {
        return detail.has("score") ? detail.get("score").getAsFloat() : 0;
    }

    /** The pack as a list shows it, for the user. */
    private JsonObject packView(String userId, JsonObject pack) {
        JsonObject view = pack.deepCopy();
        view.remove("questionOrderInfos");
        int size = 0;
        float total = 0;
        for (JsonElement s : sections(pack)) {
            for (JsonElement d : s.getAsJsonObject().getAsJsonArray("packOrCartDetailTemplates")) {
                size++;
                total += score(d.getAsJsonObject());
            }
        }
        view.addProperty("uid", text(pack, "packId"));
        view.addProperty("name", text(pack, "packName"));
        view.addProperty("questionSize", size);
        view.addProperty("questionCount", size);
        view.addProperty("totalScore", Math.round(total));
        view.addProperty("favoriteFlag", marked("packFavorites", "packId", userId, text(pack, "packId")) ? "001" : "002");
        return view;
    }

    /** A pack of the source: myCreate or self, myFavorite(s), myShared, school, or (any other) public. */
    private boolean packFromSource(String userId, String source, JsonObject pack) {
        boolean mine = userId.equals(text(pack, "creator"));
        if ("myCreate".equals(source) || "self".equals(source)) {
            return mine;
        } else if (source.startsWith("myFavorite")) {
            return marked("packFavorites", "packId", userId, text(pack, "packId"));
        } else if ("myShared".equals(source)) {
            return mine && shared(pack);
        } else if ("school".equals(source)) {
            return "1".equals(text(pack, "schoolShared"));
        }
        return shared(pack);
    }

    /**
     * The subjects, each with its phase, of the user's packs (packs) or questions of a source, as
     * the bank's period filter lists them: {subjectId, subjectName, phaseCode, studyPhase,
     * studyPhaseName, phaseCodeName}.
     */
    private JsonArray usedSubjects(Call call, boolean packs) throws ApiError {
        String userId = call.required("userId");
        String source = call.param("source", "");
        Set<String> pairs = new LinkedHashSet<>();
        for (JsonElement e : store.list(AREA, packs ? "packs" : "questions")) {
            JsonObject o = e.getAsJsonObject();
            if (packs && packFromSource(userId, source, o)) {
                for (JsonElement subject : o.has("subjectIds") ? o.getAsJsonArray("subjectIds") : new JsonArray()) {
                    for (JsonElement phase : o.has("phaseCodes") ? o.getAsJsonArray("phaseCodes") : new JsonArray()) {
                        pairs.add(subject.getAsString() + "|" + phase.getAsString());
                    }
                }
            } else if (!packs && fromSource(userId, source, o)) {
                pairs.add(text(o, "subjectId") + "|" + text(o, "phaseCode"));
            }
        }
        JsonArray answer = new JsonArray();
        for (String pair : pairs) {
            String subjectId = pair.substring(0, pair.indexOf('|'));
            String phaseCode = pair.substring(pair.indexOf('|') + 1);
            JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", subjectId);
            JsonObject phase = store.find(TeachingApi.AREA, "phases", "phaseCode", phaseCode);
            String phaseName = phase == null ? "" : text(phase, "phaseName");
            JsonObject lesson = new JsonObject();
            lesson.addProperty("subjectId", subjectId);
            lesson.addProperty("subjectName", subject == null ? "" : text(subject, "subjectName"));
            lesson.addProperty("phaseCode", phaseCode);
            lesson.addProperty("studyPhase", phaseCode);
            lesson.addProperty("studyPhaseName", phaseName);
            lesson.addProperty("phaseCodeName", phaseName);
            answer.add(lesson);
        }
        return answer;
    }

    /**
     * One page of packs: source public (shared ones), school (shared with the school), myCreate,
     * myFavorite, myShared; filtered by packType ("*" all), subject, phase, grade, scope and year (of
     * its uploadTime); sortType 1 oldest first, 2 newest first (the default), 3 most used, 4 least
     * used.
     */
    private JsonObject queryPacks(Call call) throws ApiError {
        String userId = call.required("userId");
        String source = call.param("source", "public");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, "packs")) {
            JsonObject pack = e.getAsJsonObject();
            boolean in = packFromSource(userId, source, pack);
            String subject = call.param("subjectId", "");
            String phase = call.param("phaseCode", "");
            if (in && ofType(pack, filter(call, "packType"))
                    && (subject.isEmpty() || contains(pack, "subjectIds", subject))
                    && (phase.isEmpty() || contains(pack, "phaseCodes", phase))
                    && same(pack, "appliedGrade", call.param("appliedGrade", ""))
                    && same(pack, "scope", call.param("scope", ""))
                    && text(pack, "uploadTime").startsWith(call.param("year", ""))) {
                found.add(pack);
            }
        }
        sort(call, found);
        JsonArray views = new JsonArray();
        for (JsonObject pack : found) {
            views.add(packView(userId, pack));
        }
        JsonObject answer = new JsonObject();
        answer.add("dataList", Paging.of(call, views).items);
        return answer;
    }

    /** Sorts packs or questions by sortType: 1 oldest first, 2 newest first (the default; uploadTime), 3 most used, 4 least used (useTime). */
    private static void sort(Call call, List<JsonObject> found) throws ApiError {
        int sort = call.intParam("sortType", 2);
        Comparator<JsonObject> order = sort == 3 || sort == 4
                ? Comparator.comparingInt(p -> p.get("useTime").getAsInt())
                : Comparator.comparing(p -> text(p, "uploadTime"));
        found.sort(sort == 1 || sort == 4 ? order : order.reversed());
    }

    /** The questions of sections in order, each with its score; unknown ids are left out. */
    private JsonArray questions(String userId, JsonArray sections) {
        JsonArray questions = new JsonArray();
        for (JsonElement s : sections) {
            for (JsonElement d : s.getAsJsonObject().getAsJsonArray("packOrCartDetailTemplates")) {
                JsonObject q = d.getAsJsonObject().has("cardInfo") ? cardQuestion(d.getAsJsonObject())
                        : question(userId, text(d.getAsJsonObject(), "questionId"));
                if (q != null) {
                    q.addProperty("scoreTotal", score(d.getAsJsonObject()));
                    q.addProperty("questionNum", String.valueOf(questions.size() + 1));
                    questions.add(q);
                }
            }
        }
        return questions;
    }

    /** A small question of an answer card: its card info (type, options, blanks, answers) only. */
    private static JsonObject cardQuestion(JsonObject detail) {
        JsonObject info = detail.getAsJsonObject("cardInfo");
        JsonObject q = new JsonObject();
        q.addProperty("questionId", text(detail, "questionId"));
        q.addProperty("id", text(detail, "questionId"));
        q.addProperty("isCard", true);
        q.add("cardInfo", info.deepCopy());
        q.addProperty("filterType", text(info, "filterType"));
        q.addProperty("filterTypeName", text(info, "filterTypeName"));
        q.addProperty("operType", text(info, "filterType").replaceFirst("^Q", ""));
        return q;
    }

    private JsonObject packDetail(String userId, JsonObject pack) {
        JsonObject detail = packView(userId, pack);
        detail.add("questions", questions(userId, sections(pack)));
        JsonArray templates = new JsonArray();
        for (JsonElement s : sections(pack)) {
            JsonObject section = s.getAsJsonObject();
            JsonObject template = new JsonObject();
            template.addProperty("operTypes", text(section, "operTypes"));
            template.addProperty("operTypeName", text(section, "operTypeName"));
            template.add("packOrCartDetailTemplates", section.getAsJsonArray("packOrCartDetailTemplates").deepCopy());
            templates.add(template);
        }
        detail.add("questionOrderInfoTemplates", templates);
        detail.addProperty("scopeName", name("scopes", text(pack, "scope")));
        detail.addProperty("appliedgradeName", name("grades", text(pack, "appliedGrade")));
        JsonArray subjectNames = new JsonArray();
        for (JsonElement id : pack.has("subjectIds") ? pack.getAsJsonArray("subjectIds") : new JsonArray()) {
            JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", id.getAsString());
            subjectNames.add(subject == null ? "" : text(subject, "subjectName"));
        }
        detail.add("subjectNames", subjectNames);
        return detail;
    }

    private String name(String key, String code) {
        JsonObject entry = store.find(AREA, key, "code", code);
        return entry == null ? "" : text(entry, "name");
    }

    private static JsonObject addTo(JsonObject pack, String field) {
        pack.addProperty(field, pack.get(field).getAsInt() + 1);
        return new JsonObject();
    }

    /**
     * The sections sent as questionOrderInfos (JSON text): each needs operTypes and at least one
     * known question; a section's questionIds may stand for its packOrCartDetailTemplates.
     */
    private JsonArray readSections(Call call) throws ApiError {
        JsonArray sections;
        try {
            sections = JsonParser.parseString(call.required("questionOrderInfos")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "questionOrderInfos 格式错误");
        }
        JsonArray clean = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement s : sections) {
            JsonObject section = s.getAsJsonObject();
            JsonArray details = new JsonArray();
            JsonElement given = section.get("packOrCartDetailTemplates");
            if (given == null || !given.isJsonArray()) {
                given = new JsonArray();
                for (JsonElement id : section.has("questionIds") ? section.getAsJsonArray("questionIds") : new JsonArray()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("questionId", id.getAsString());
                    given.getAsJsonArray().add(d);
                }
            }
            for (JsonElement d : given.getAsJsonArray()) {
                JsonObject sent = d.getAsJsonObject();
                String id = text(sent, "questionId");
                boolean card = sent.has("cardInfo") && sent.get("cardInfo").isJsonObject();
                if (card && id.isEmpty()) {
                    id = "c" + store.nextId();
                } else if (!card && store.find(AREA, "questions", "questionId", id) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "试题不存在: " + id);
                }
                if (seen.add(id)) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("questionId", id);
                    detail.addProperty("score", score(sent));
                    if (card) {
                        detail.add("cardInfo", sent.get("cardInfo").deepCopy());
                    }
                    details.add(detail);
                }
            }
            if (details.size() > 0) {
                JsonObject kept = new JsonObject();
                kept.addProperty("operTypes", text(section, "operTypes"));
                kept.addProperty("operTypeName", text(section, "operTypeName"));
                kept.add("packOrCartDetailTemplates", details);
                clean.add(kept);
            }
        }
        return clean;
    }

    /** A new pack, or the user's pack packId changed; answers {"id": packId}. */
    private JsonObject savePack(Call call) throws ApiError {
        String userId = call.required("userId");
        String name = call.required("packName");
        JsonArray sections = readSections(call);
        if (sections.size() == 0 && !"1".equals(call.param("packType"))) {
            throw new ApiError(ApiError.BAD_PARAM, "试题包不能为空");
        }
        JsonObject pack;
        if (call.param("packId", null) != null) {
            pack = pack(call);
            if (!userId.equals(text(pack, "creator"))) {
                throw new ApiError(ApiError.BAD_PARAM, "只能修改自己的试题包");
            }
        } else {
            pack = new JsonObject();
            pack.addProperty("packId", "p" + store.nextId());
            pack.addProperty("creator", userId);
            pack.addProperty("commonShared", "0");
            pack.addProperty("schoolShared", "0");
            pack.addProperty("searchTimes", 0);
            pack.addProperty("useTime", 0);
            pack.addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            store.list(AREA, "packs").add(pack);
        }
        pack.addProperty("packName", name);
        pack.addProperty("packType", call.param("packType", "0"));
        pack.addProperty("scope", call.param("scope", ""));
        pack.addProperty("appliedGrade", call.param("appliedGrade", ""));
        Set<String> subjects = new HashSet<>();
        Set<String> phases = new HashSet<>();
        for (JsonElement q : questions(userId, sections)) {
            subjects.add(text(q.getAsJsonObject(), "subjectId"));
            phases.add(text(q.getAsJsonObject(), "phaseCode"));
        }
        if (call.param("subjectId", null) != null) {
            subjects.add(call.param("subjectId"));
        }
        phases.addAll(Arrays.asList(call.param("phaseCode", "").split(",")));
        pack.add("subjectIds", array(subjects));
        pack.add("phaseCodes", array(phases));
        pack.add("bookIds", array(new HashSet<>(Arrays.asList(call.param("bookIds", "").split(",")))));
        pack.add("questionOrderInfos", sections);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", text(pack, "packId"));
        return answer;
    }

    private static JsonArray array(Set<String> values) {
        JsonArray array = new JsonArray();
        values.stream().filter(v -> !v.isEmpty()).sorted().forEach(array::add);
        return array;
    }

    private JsonObject deletePack(Call call) throws ApiError {
        JsonObject pack = pack(call);
        if (!call.required("userId").equals(text(pack, "creator"))) {
            throw new ApiError(ApiError.BAD_PARAM, "只能删除自己的试题包");
        }
        store.list(AREA, "packs").remove(pack);
        return new JsonObject();
    }

    private JsonObject favourite(String key, String field, String userId, String id, boolean add) {
        JsonArray list = store.list(AREA, key);
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (userId.equals(text(o, "userId")) && id.equals(text(o, field))) {
                list.remove(i);
            }
        }
        if (add) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty(field, id);
            list.add(o);
        }
        return new JsonObject();
    }

    private JsonObject favouriteQuestions(Call call, boolean add) throws ApiError {
        String userId = call.required("userId");
        for (String id : ids(call)) {
            favourite("questionFavorites", "questionId", userId, id, add);
        }
        return new JsonObject();
    }

    private JsonObject sharePack(Call call, boolean add) throws ApiError {
        JsonObject pack = pack(call);
        if (!call.required("userId").equals(text(pack, "creator"))) {
            throw new ApiError(ApiError.BAD_PARAM, "只能分享自己的试题包");
        }
        pack.addProperty("commonShared", add ? call.param("commonShared", "0") : "0");
        pack.addProperty("schoolShared", add ? call.param("schoolShared", "0") : "0");
        return new JsonObject();
    }

    private JsonObject shareQuestions(Call call, boolean add) throws ApiError {
        String userId = call.required("userId");
        for (String id : ids(call)) {
            favourite("questionShares", "questionId", userId, id, add);
            if (add) {
                JsonObject share = share(userId, id);
                share.addProperty("commonShared", call.param("commonShared", "0"));
                share.addProperty("schoolShared", call.param("schoolShared", "0"));
            }
        }
        return new JsonObject();
    }

    private JsonObject removeQuestions(Call call) throws ApiError {
        String userId = call.required("userId");
        for (String id : ids(call)) {
            JsonObject q = store.find(AREA, "questions", "questionId", id);
            if (!userId.equals(text(q, "creator"))) {
                throw new ApiError(ApiError.BAD_PARAM, "只能删除自己上传的试题: " + id);
            }
        }
        for (String id : ids(call)) {
            store.list(AREA, "questions").remove(store.find(AREA, "questions", "questionId", id));
        }
        return new JsonObject();
    }

    /** An error report on a question; from then on the question is invalid (isCorrected "1"). */
    private JsonObject correct(Call call) throws ApiError {
        JsonObject report = new JsonObject();
        report.addProperty("userId", call.required("userId"));
        report.addProperty("questionId", call.required("questionId"));
        if (store.find(AREA, "questions", "questionId", call.param("questionId")) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "试题不存在: " + call.param("questionId"));
        }
        for (String flag : new String[]{"badPicture", "badContent", "badDifficulty", "optionalAnswer"}) {
            report.addProperty(flag, call.param(flag, ""));
        }
        store.list(AREA, "corrections").add(report);
        return report;
    }

    /** The user's basket with its questions (each with its score); null when it is empty. */
    private JsonElement cart(Call call) throws ApiError {
        String userId = call.required("userId");
        JsonObject cart = store.find(AREA, "carts", "userId", userId);
        if (cart == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("packName", text(cart, "packName"));
        answer.add("questionOrderInfos", sections(cart).deepCopy());
        answer.add("questionList", questions(userId, sections(cart)));
        return answer;
    }

    private JsonObject saveCart(Call call) throws ApiError {
        String userId = call.required("userId");
        JsonArray sections = readSections(call);
        deleteCart(userId);
        if (sections.size() > 0) {
            JsonObject cart = new JsonObject();
            cart.addProperty("userId", userId);
            cart.addProperty("packName", call.param("packName", ""));
            cart.add("questionOrderInfos", sections);
            store.list(AREA, "carts").add(cart);
        }
        return new JsonObject();
    }

    private JsonObject deleteCart(String userId) {
        JsonObject cart = store.find(AREA, "carts", "userId", userId);
        if (cart != null) {
            store.list(AREA, "carts").remove(cart);
        }
        return new JsonObject();
    }
}
