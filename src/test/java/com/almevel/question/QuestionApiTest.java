/*
 * Exercises the question bank's HTTP endpoints directly against an in-process AppServer, with no
 * screens involved. Each test gets a fresh server in setUp, which tearDown stops, so nothing a
 * test saves, favourites or deletes reaches the next one. Every request goes through post, which
 * turns an endpoint name into "external/<name>.api" and sends userId=1001 ahead of the test's own
 * form. ids then flattens a result list into one comma-joined string, so a whole list is checked
 * with one assertEquals.
 */
package com.almevel.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almevel.main.AppServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The question bank's rules on the server replacement: filters, packs and the basket. */
@RunWith(RobolectricTestRunner.class)
public class QuestionApiTest {

    /**
     * The server for the running test, built anew before each one.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        // Requests always act as user 1001; an empty form still leaves a trailing "&", e.g.
        // post("getQuestionCart", "") sends "userId=1001&".
        return app.post("external/" + path + ".api", "userId=1001&" + form);
    }

    private static String ids(JsonArray list, String field) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : list) {
            // No separator goes before the first value, so ids with questionId q1 then q2 give
            // "q1,q2" and an empty list gives "". An element without field fails here, since
            // Gson's get returns null for it.
            ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get(field).getAsString());
        }
        return ids.toString();
    }

    private static String sections(String json) throws Exception {
        // URL-encoding as UTF-8 lets the brackets, quotes and Chinese section names pass in a form
        // body as the questionOrderInfos field.
        return "questionOrderInfos=" + URLEncoder.encode(json, StandardCharsets.UTF_8.name());
    }

    @Test
    public void questionsFilterByNodeTypeAndSourceAndPage() throws Exception {
        JsonObject unit = post("queryQuestion", "chapterId=b1-u1").getAsJsonObject("result");
        assertEquals("q1,q2,q3", ids(unit.getAsJsonArray("dataList"), "questionId"));
        // questionType narrows the same chapter's q1..q3 to q2 alone.
        assertEquals("q2", ids(post("queryQuestion", "chapterId=b1-u1&questionType=QT002").getAsJsonObject("result")
                .getAsJsonArray("dataList"), "questionId"));
        JsonObject page = post("queryQuestion", "subjectId=sub1&difficult=3&pageNum=1&pageSize=1").getAsJsonObject("result");
        assertEquals("q3", ids(page.getAsJsonArray("dataList"), "questionId"));
        // totalRecords counts all matches, not the page, so 1 means q3 is the only sub1 question
        // of difficulty 3.
        assertEquals(1, page.get("totalRecords").getAsInt());

        // 2000 is the success code the endpoints answer with.
        assertEquals(2000, post("addQuestionFavorite", "questionId=q5").get("code").getAsInt());
        JsonArray favourites = post("queryQuestion", "source=myFavorite").getAsJsonObject("result").getAsJsonArray("dataList");
        assertEquals("q5", ids(favourites, "questionId"));
        assertEquals("001", favourites.get(0).getAsJsonObject().get("favoriteFlag").getAsString());
        // myCreate lists the questions user 1001 made, here q3 and q4.
        assertEquals("q3,q4", ids(post("queryQuestion", "source=myCreate").getAsJsonObject("result").getAsJsonArray("dataList"), "questionId"));
        // 个人 (a user's own) with a correct rate of 70-100%.
        assertEquals("q3", ids(post("queryQuestion", "scope=1&questionRate=70-100").getAsJsonObject("result").getAsJsonArray("dataList"), "questionId"));
        // "*" is 全部.
        assertEquals("q1,q2,q3,q4", ids(post("queryQuestion", "subjectId=sub1&pointId=*").getAsJsonObject("result").getAsJsonArray("dataList"), "questionId"));
    }

    @Test
    public void savedPackIsListedWithItsTotalsAndOnlyItsCreatorDeletesIt() throws Exception {
        String json = "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":"
                + "[{\"questionId\":\"q1\",\"score\":4},{\"questionId\":\"q5\",\"score\":6}]}]";
        // Without packName the save is refused with 4000.
        assertEquals(4000, post("savePack", sections(json)).get("code").getAsInt());
        // q9 is not a known question, so even a named pack is refused, with 4004.
        assertEquals(4004, post("savePack", "packName=x&" + sections(json.replace("q5", "q9"))).get("code").getAsInt());
        String id = post("savePack", "packName=周测&scope=2&" + sections(json)).getAsJsonObject("result").get("id").getAsString();

        JsonArray mine = post("queryPack", "source=myCreate&sortType=2").getAsJsonObject("result").getAsJsonArray("dataList");
        assertEquals(id + ",p1", ids(mine, "packId"));
        // questionSize counts the pack's questions (2) and totalScore sums their scores: 4 + 6 =
        // 10.
        assertEquals(2, mine.get(0).getAsJsonObject().get("questionSize").getAsInt());
        assertEquals(10, mine.get(0).getAsJsonObject().get("totalScore").getAsInt());
        // q1's and q5's subjects together give sub1 and sub2.
        assertEquals("[\"sub1\",\"sub2\"]", mine.get(0).getAsJsonObject().getAsJsonArray("subjectIds").toString());
        // By the year it was made in: p1 of 2026, none of 2025.
        assertTrue(ids(post("queryPack", "source=myCreate&year=2026").getAsJsonObject("result").getAsJsonArray("dataList"), "packId").endsWith("p1"));
        // No pack of this user dates from 2025, so ids gives "".
        assertEquals("", ids(post("queryPack", "source=myCreate&year=2025").getAsJsonObject("result").getAsJsonArray("dataList"), "packId"));
        // packType 0 counts both packs of the user, the new one and p1; packType 1 counts none of
        // them.
        assertEquals("2", post("getMyQustionPackNum", "packType=0").getAsJsonObject("result").get("myCreatePackNum").getAsString());
        assertEquals("0", post("getMyQustionPackNum", "packType=1").getAsJsonObject("result").get("myCreatePackNum").getAsString());

        // p2 was not made by user 1001, so deleting it is refused with 4000.
        assertEquals(4000, post("delPack", "packId=p2").get("code").getAsInt());
        assertEquals(2000, post("delPack", "packId=" + id).get("code").getAsInt());
        assertEquals("p1", ids(post("queryPack", "source=myCreate").getAsJsonObject("result").getAsJsonArray("dataList"), "packId"));
    }

    @Test
    public void basketKeepsItsQuestionsAndScoresUntilEmptied() throws Exception {
        String json = "[{\"operTypes\":\"T003\",\"operTypeName\":\"填空题\",\"packOrCartDetailTemplates\":"
                + "[{\"questionId\":\"q3\",\"score\":2.5},{\"questionId\":\"q6\",\"score\":3}]}]";
        assertEquals(2000, post("saveOrUpdateQuestionCart", "packName=篮子&" + sections(json)).get("code").getAsInt());
        JsonObject cart = post("getQuestionCart", "").getAsJsonObject("result");
        assertEquals("篮子", cart.get("packName").getAsString());
        JsonArray questions = cart.getAsJsonArray("questionList");
        assertEquals("q3,q6", ids(questions, "questionId"));
        // Fractional scores are kept exactly: 2.5 comes back with no tolerance.
        assertEquals(2.5f, questions.get(0).getAsJsonObject().get("scoreTotal").getAsFloat(), 0f);

        // Saving an empty section list empties the basket; the result is then either missing or
        // JSON null, and both count as empty.
        post("saveOrUpdateQuestionCart", sections("[]"));
        assertEquals(true, post("getQuestionCart", "").get("result") == null || post("getQuestionCart", "").get("result").isJsonNull());
    }

    @Test
    public void periodFilterListsTheSubjectsOfTheSourcesQuestionsAndPacks() throws Exception {
        assertEquals("sub1", ids(post("selectQuestionSubject", "source=self").getAsJsonArray("result"), "subjectId"));
        assertEquals("sub1,sub2", ids(post("selectQuestionSubject", "").getAsJsonArray("result"), "subjectId"));
        assertEquals(0, post("selectQuestionSubject", "source=myFavorites").getAsJsonArray("result").size());
        // This favourite is sent as questionIds, where the first test sends questionId.
        post("addQuestionFavorite", "questionIds=q5");
        JsonObject lesson = post("selectQuestionSubject", "source=myFavorites").getAsJsonArray("result").get(0).getAsJsonObject();
        // A favourited question makes its subject appear with its display names.
        assertEquals("数学", lesson.get("subjectName").getAsString());
        assertEquals("小学", lesson.get("studyPhaseName").getAsString());
        assertEquals("sub1", ids(post("selectPackSubject", "source=self").getAsJsonArray("result"), "subjectId"));
    }
}
