/*
 * Exercises AnswerStateHolder's static rules. Student status codes decide answering, submitting,
 * editing, finishing, grading and score display, and a null task is treated as a preview. The
 * tests check when a question counts as answered and done, that the shared done list counts a
 * question once, and that question lookup gives 1-based positions. They also check that shuffled
 * indices are a permutation and how matching answers are saved and cleared per column.
 */
package com.almevel.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnswerStateHolderTest {

    /**
     * The task has only its student status set, which is all the status checks read here.
     */
    private static StudentTaskDetailBean task(String status) {
        StudentTaskDetailBean detail = new StudentTaskDetailBean();
        detail.setStudentStatus(status);
        return detail;
    }

    /**
     * Each choice gets its option code and a value of "v" plus that code, so the two can be told
     * apart.
     */
    private static ChoiceListBean choice(String option) {
        ChoiceListBean choice = new ChoiceListBean();
        choice.setOption(option);
        choice.setValue("v" + option);
        return choice;
    }

    @Test
    public void eachTaskStateDecidesAnsweringAndWhatIsShown() {
        // "003" and "004" are the in-progress states: the student can answer, submit and edit, but
        // nothing is finished, checkable or scored yet.
        for (String status : Arrays.asList("003", "004")) {
            StudentTaskDetailBean doing = task(status);
            assertTrue(AnswerStateHolder.canAnswer(doing) && AnswerStateHolder.canSubmit(doing) && AnswerStateHolder.isEditable(doing));
            assertFalse(AnswerStateHolder.isTaskFinished(doing) || AnswerStateHolder.canCheckAnswer(doing) || AnswerStateHolder.isScoreVisible(doing));
        }
        // "005" and "009" count as finished but neither answerable nor graded.
        for (String status : Arrays.asList("005", "009")) {
            StudentTaskDetailBean waiting = task(status);
            assertTrue(AnswerStateHolder.isTaskFinished(waiting));
            assertFalse(AnswerStateHolder.canAnswer(waiting) || AnswerStateHolder.canCheckAnswer(waiting) || AnswerStateHolder.isGraded(waiting));
        }
        // "006" is graded: answers can be checked and the score is shown, but nothing is editable
        // and the new order is not applied.
        StudentTaskDetailBean graded = task("006");
        assertTrue(AnswerStateHolder.isGraded(graded) && AnswerStateHolder.canCheckAnswer(graded) && AnswerStateHolder.isScoreVisible(graded));
        assertFalse(AnswerStateHolder.isEditable(graded) || AnswerStateHolder.appliesNewOrder(graded));
        // Without a task (a preview) answers can be typed, and nothing counts as finished.
        assertTrue(AnswerStateHolder.isEditable(null));
        assertFalse(AnswerStateHolder.isTaskFinished(null) || AnswerStateHolder.canAnswer(null));
    }

    @Test
    public void answersDoneListOrderAndGroups() {
        ResQuestionListBean question = new ResQuestionListBean();
        question.setQuestionId("q1");
        assertFalse(AnswerStateHolder.isAnswered(question));
        // A placeholder answer text alone does not make the question done.
        question.setStudentAnswer("未作答");
        assertFalse(AnswerStateHolder.isDone(question));
        QustionsAnswers answers = new QustionsAnswers();
        // One non-empty blank out of two is enough for the question to count as answered and done.
        answers.setBlankAnswers(new String[]{"", "x"});
        question.setDoingAnswers(answers);
        assertTrue(AnswerStateHolder.isAnswered(question) && AnswerStateHolder.isDone(question));

        // One list under both names; a question is counted once however often it is added.
        AnswerStateHolder.doneList.clear();
        ResQuestionListBean again = new ResQuestionListBean();
        again.setQuestionId("q1");
        AnswerStateHolder.addDone(question);
        // The second call passes a separate object with the same id, and it must still be counted
        // only once.
        AnswerStateHolder.markDone(again);
        AnswerStateHolder.addDoneQuestion(question);
        assertSame(AnswerStateHolder.doneList, AnswerStateHolder.doneQuestions);
        assertEquals(1, AnswerStateHolder.doneQuestions.size());
        // The list is static, so it is emptied again to avoid leaking into other checks.
        AnswerStateHolder.doneList.clear();

        StudentTaskDetailBean detail = task("004");
        ResQuestionListBean other = new ResQuestionListBean();
        other.setQuestionId("q2");
        detail.setQuestions(Arrays.asList(other, question));
        // The match is by question, not by object, and the result is 1-based: q1 is second in [q2,
        // q1], so the expected value is 2.
        assertEquals(2, AnswerStateHolder.findQuestionIndex(again, detail));

        // Only the contents are checked, by sorting them back to 0 to 5; the shuffled order itself
        // is not asserted.
        int[] order = AnswerStateHolder.shuffledIndices(6);
        int[] sorted = order.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5}, sorted);

        // Classification columns are saved by index, each as its options' codes joined.
        ResQuestionListBean matching = new ResQuestionListBean();
        matching.setChoiceList(new ArrayList<>(Arrays.asList(choice("A1"), choice("B1"), choice("A2"))));
        // Saving A1 and A2 to column 1 gives "A1A2" there and pads column 0 with "".
        AnswerStateHolder.saveAnswers(matching, 1, Arrays.asList(choice("A1"), choice("A2")), true);
        assertEquals(Arrays.asList("", "A1A2"), matching.getDoingAnswers().getMatchAnswers());
        // Saving an empty list to column 1 leaves that column as "".
        AnswerStateHolder.saveAnswers(matching, 1, Collections.<ChoiceListBean>emptyList(), false);
        List<String> cleared = matching.getDoingAnswers().getMatchAnswers();
        assertEquals("", cleared.get(1));
    }
}
