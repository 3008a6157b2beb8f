// Stands in for the school's server (part of the local replacement in stubs/server): the school's study years and terms.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Study dates are data/school.json "studyDates", one a term (studyYear, studyPeriod 001/002,
 * isCurrent "1" for the current one), each of a schoolId.
 * <ul>
 * <li>v1/school/studydate/list (schoolId)</li>
 * <li>api/edu/getTeachStudyYear, getTeachStudyYearBySubject, getTeachStudyYearByClass (teacherId) and
 * api/edu/getStudentStudyYear (studentId or uid): the terms of that user's school.</li>
 * </ul>
 */
public class SchoolApi implements Api {

    static final String AREA = "school";

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("v1/school/studydate/list", call -> studyDates(store, call.required("schoolId")));
        Handler teacherYears = call -> studyDates(store, LoginApi.schoolId(LoginApi.user(store, call.required("teacherId"))));
        server.handle("api/edu/getTeachStudyYear", teacherYears);
        server.handle("api/edu/getTeachStudyYearBySubject", teacherYears);
        server.handle("api/edu/getTeachStudyYearByClass", teacherYears);
        server.handle("api/edu/getStudentStudyYear", call -> {
            String student = call.param("studentId", call.param("uid", null));
            if (student == null) {
                throw new ApiError(ApiError.BAD_PARAM, "缺少参数: studentId");
            }
            return studyDates(store, LoginApi.schoolId(LoginApi.user(store, student)));
        });
    }

    private static JsonArray studyDates(Store store, String schoolId) {
        JsonArray dates = new JsonArray();
        for (JsonElement element : store.list(AREA, "studyDates")) {
            JsonObject date = element.getAsJsonObject();
            if (schoolId.equals(date.get("schoolId").getAsString())) {
                dates.add(date);
            }
        }
        return dates;
    }
}
