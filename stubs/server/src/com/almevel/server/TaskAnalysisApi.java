// Stands in for the school's server (part of the local replacement in stubs/server): the task service's class reports.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How a class did by knowledge point and by chapter (PropertiesUtil.task, api/task/teacher/report/...),
 * computed from the answers in TaskApi's store: every marked answer ("001") of the class's students to
 * a bank question of a task of the subject counts towards each point (pointIds) or chapter (chapterIds)
 * the question has; correctRate is the share of the full marks they got ("62%"). Weakest first.
 * <ul>
 * <li>getPointAnalysis (classId, subjectId): [{knowledgeId, knowledgeName, correctRate}]</li>
 * <li>getChaptersAnalysis (classId, subjectId): [{chapterId, chapterName, correctRate}]</li>
 * </ul>
 */
public class TaskAnalysisApi implements Api {

    private Store store;

    @Override
    public void register(SchoolServer server) {
        store = server.store();
        server.handle("api/task/teacher/report/getPointAnalysis", call -> report(call, "pointIds", "knowledge", QuestionApi.AREA, "pointTrees"));
        server.handle("api/task/teacher/report/getChaptersAnalysis", call -> report(call, "chapterIds", "chapter", ChapterApi.AREA, "chapterTrees"));
    }

    /** [{<kind>Id, <kind>Name, correctRate}] of the ids the class's marked answers went to, weakest first. */
    private JsonArray report(Call call, String idsField, String kind, String treeArea, String trees) throws ApiError {
        String classId = call.required("classId");
        String subjectId = call.required("subjectId");
        Map<String, float[]> scores = new LinkedHashMap<>();
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (!subjectId.equals(TaskApi.text(task, "subjectId"))) {
                continue;
            }
            Map<String, JsonObject> questions = new LinkedHashMap<>();
            for (JsonElement q : TaskApi.questions(store, task)) {
                questions.put(TaskApi.text(q.getAsJsonObject(), "questionId"), q.getAsJsonObject());
            }
            for (String studentId : TaskApi.studentIds(task, classId)) {
                JsonObject answer = TaskApi.submittedAnswer(store, TaskApi.text(task, "taskId"), studentId);
                for (JsonElement a : answer == null ? new JsonArray() : answer.getAsJsonArray("questions")) {
                    JsonObject stored = a.getAsJsonObject();
                    JsonObject q = questions.get(TaskApi.text(stored, "questionId"));
                    if (q == null || !"001".equals(TaskApi.text(stored, "status")) || !q.has(idsField)) {
                        continue;
                    }
                    for (JsonElement id : q.getAsJsonArray(idsField)) {
                        float[] sum = scores.computeIfAbsent(id.getAsString(), k -> new float[2]);
                        sum[0] += stored.get("studentScore").getAsFloat();
                        sum[1] += q.get("scoreTotal").getAsFloat();
                    }
                }
            }
        }
        List<Map.Entry<String, float[]>> found = new ArrayList<>();
        for (Map.Entry<String, float[]> s : scores.entrySet()) {
            if (s.getValue()[1] > 0) {
                found.add(s);
            }
        }
        found.sort((a, b) -> Float.compare(a.getValue()[0] / a.getValue()[1], b.getValue()[0] / b.getValue()[1]));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, float[]> s : found) {
            JsonObject item = new JsonObject();
            item.addProperty(kind + "Id", s.getKey());
            item.addProperty(kind + "Name", name(treeArea, trees, s.getKey()));
            item.addProperty("correctRate", Math.round(100 * s.getValue()[0] / s.getValue()[1]) + "%");
            list.add(item);
        }
        return list;
    }

    private String name(String area, String trees, String id) {
        for (JsonElement tree : store.list(area, trees)) {
            String name = TaskApi.findNode(tree.getAsJsonObject().getAsJsonArray("nodes"), id);
            if (name != null) {
                return name;
            }
        }
        return id;
    }
}
