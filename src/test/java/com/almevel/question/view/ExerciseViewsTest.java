/*
 * Drives the exercise views inside a Robolectric activity and checks what they show and record.
 * Questions are built in memory and bound through show for a given task status. They are then
 * tapped with AppServer.tap and checked through view fields and AnswerStateHolder. Several views
 * post work to the main looper or run a worker thread, so tests idle the shadow main looper, or
 * wait with awaitWorker, before asserting. Other tests cover the audio player stopping on removal,
 * the answer-key lists of the classification and matching views, and the matching key in the
 * question body.
 */
package com.almevel.question.view;

import static com.almevel.main.AppServer.find;
import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.util.AnswerStateHolder;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.question.view.exercise.ExerciseBaseView;
import com.almevel.question.view.exercise.ExerciseChooseView;
import com.almevel.question.view.exercise.ExerciseComplexView;
import com.almevel.question.view.exercise.ExerciseMuchChooseView;
import com.almevel.question.view.exercise.classification.ClassificationRightView;
import com.almevel.question.view.exercise.matching.MatchingRightView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The config uses the plain Application class, so the app's own Application subclass does not run
 * in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExerciseViewsTest {

    /**
     * Builds single-choice question q1 with options A=1 and B=2, answer B, worth 5 points. Tests
     * change its id or type where they need a different question.
     */
    private static ResQuestionListBean singleChoice() {
        ResQuestionListBean question = new ResQuestionListBean();
        question.setQuestionId("q1");
        question.setFilterType("QT001");
        question.setContent("1+1=?");
        question.setQuestionNum("1");
        ChoiceListBean a = new ChoiceListBean();
        a.setOption("A");
        a.setValue("1");
        ChoiceListBean b = new ChoiceListBean();
        b.setOption("B");
        b.setValue("2");
        question.setChoiceList(new ArrayList<>(Arrays.asList(a, b)));
        question.setAnswer(Arrays.asList("B"));
        question.setScore(new ArrayList<>(Arrays.asList(5f)));
        question.setScoreTotal(5);
        return question;
    }

    /** Binds a question the way the practice view does for a task in the given state. */
    private static ExerciseBaseView show(Activity activity, ResQuestionListBean question, String status) {
        StudentTaskDetailBean detail = new StudentTaskDetailBean();
        detail.setStudentStatus(status);
        // createView chooses the view subclass from the question, which is why callers cast the
        // result to ExerciseChooseView or ExerciseComplexView.
        ExerciseBaseView view = ExerciseBaseView.createView(activity, question);
        view.setDetailBean(detail);
        view.bindQuestion(question);
        // Setting the content view replaces what the activity showed before, so each call leaves
        // only the newest view on screen.
        activity.setContentView(view);
        // Only studentStatus is set on the detail, so all the AnswerStateHolder checks here depend
        // on that status alone.
        boolean published = AnswerStateHolder.canCheckAnswer(detail);
        view.setStudentAnserEnable(AnswerStateHolder.canAnswer(detail));
        view.setAnserEnable(AnswerStateHolder.canAnswer(detail));
        view.setCanCheckAnswer(published);
        // Scores are refreshed only for a task that AnswerStateHolder counts as finished.
        if (AnswerStateHolder.isTaskFinished(detail)) {
            view.refreshScore();
        }
        return view;
    }

    @Test
    public void choiceViewTakesAnAnswerWhileInProgressAndShowsTheResultOnceGraded() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ResQuestionListBean doing = singleChoice();
        ExerciseChooseView answering = (ExerciseChooseView) show(activity, doing, "004");
        // With status 004 the correct answer is held back, and the text "未公布" appears in its
        // place.
        assertEquals("未公布", answering.rightAnswerText.getText().toString());
        // Child 1 of the answer layout is option B, the second entry in the choice list.
        tap(answering.answerLayout.getChildAt(1));
        assertEquals("B", doing.getDoingAnswers().getChooseAnswer());
        assertTrue(AnswerStateHolder.isAnswered(doing));

        // A new bean is built so that the answer picked above does not carry into the graded case.
        ResQuestionListBean graded = singleChoice();
        graded.setStudentAnswer("A");
        graded.setStudentScore(0);
        // The student answered A and scored 0 of 5. With status 006 the view shows the key B, the
        // answer A and "错误" in the score label.
        ExerciseChooseView result = (ExerciseChooseView) show(activity, graded, "006");
        assertEquals("B", result.rightAnswerText.getText().toString());
        assertEquals("A", ((TextView) result.myAnswerText).getText().toString());
        assertEquals("错误", result.scoreLeftText.getText().toString());
    }

    @Test
    public void aCompoundQuestionCountsAsDoneOnceItsMultipleChoicePartIsAnswered() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The part keeps the single-choice data but takes type QT002, and the find call below
        // expects an ExerciseMuchChooseView for it inside the compound view.
        ResQuestionListBean part = singleChoice();
        part.setQuestionId("q2");
        part.setFilterType("QT002");
        ResQuestionListBean compound = new ResQuestionListBean();
        compound.setQuestionId("c1");
        compound.setFilterType("QT006");
        compound.setContent("阅读材料");
        compound.setQuestionNum("1");
        compound.setSubQuestions(new ArrayList<>(Arrays.asList(part)));
        ExerciseComplexView view = (ExerciseComplexView) show(activity, compound, "004");
        // Running the queued main-looper work first lets the compound view finish building its
        // parts before the test looks for one.
        shadowOf(Looper.getMainLooper()).idle();
        // No part has been answered yet, so the compound question is not done.
        assertFalse(AnswerStateHolder.isDone(compound));
        tap(find(view, ExerciseMuchChooseView.class).answerLayout.getChildAt(1));
        assertEquals("B", part.getDoingAnswers().getChooseAnswer());
        // Handing in counts the compound question as answered, not as left open.
        assertTrue(AnswerStateHolder.isDone(compound));
    }

    /** A question whose options are named as given, each with its own sort name and value. */
    private static ResQuestionListBean answerKey(String... options) {
        // Each option gets sort name "s" + option and value "v" + option. For example, A1 gets sA1
        // and vA1.
        ResQuestionListBean question = new ResQuestionListBean();
        List<ChoiceListBean> choices = new ArrayList<>();
        for (String option : options) {
            ChoiceListBean choice = new ChoiceListBean();
            choice.setOption(option);
            choice.setSortName("s" + option);
            choice.setValue("v" + option);
            choices.add(choice);
        }
        question.setChoiceList(choices);
        return question;
    }

    /** Waits until an answer-key view's worker thread has posted its groups to the UI thread. */
    private static void awaitWorker() throws InterruptedException {
        // Loops while the main looper has nothing queued. As soon as the worker posts its groups,
        // the looper is no longer idle and the wait ends.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(5);
        }
    }

    @Test
    public void anAudioAnswerStopsPlayingWhenItsViewIsRemoved() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Registers a clip of 60000 ms with no preparation delay for this data source, so the
        // shadow MediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("answer.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Mp3Player player = new Mp3Player(activity);
        player.setupAnswer("answer.mp3");
        activity.setContentView(player);
        // Lets preparation finish before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // In this state the tap starts playback, which the isPlaying check confirms.
        tap(player.pauseButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());
        // Replacing the content view detaches the player. That alone must stop playback and
        // unregister the player from the EventBus.
        activity.setContentView(new View(activity));
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(EventBus.getDefault().isRegistered(player));
    }

    @Test
    public void answerKeyListsTakeNewGroupsOnlyOnTheUiThread() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClassificationRightView classification = new ClassificationRightView(activity);
        MatchingRightView matching = new MatchingRightView(activity);
        // Both views are checked with the same steps, and each has a list under the id
        // classification_right_lv.
        for (ViewGroup view : Arrays.asList(classification, matching)) {
            ListView list = view.findViewById(R.id.classification_right_lv);
            // Each view first gets a one-option key and then a two-option key. The final adapter
            // count of 2 shows that the second set replaced the first.
            for (String[] options : new String[][]{{"A1"}, {"A1", "B1"}}) {
                ResQuestionListBean question = answerKey(options);
                if (view == classification) {
                    classification.setBean(question);
                } else {
                    matching.setBean(question);
                }
                // Waiting for the worker before the layout makes the layout pass run while the new
                // groups are still queued on the main looper.
                awaitWorker();
                // A layout pass that comes before the UI thread takes the new groups.
                list.layout(0, 0, 400, 100 * options.length);
                // Only at this point does the UI thread take the posted groups.
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, list.getAdapter().getCount());
        }
    }

    @Test
    public void aMatchingAnswerKeyGroupsEachColumnsOptionsTogether() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MatchingRightView matching = new MatchingRightView(activity);
        // With options A1, B1 and A2, the assertion below expects two of the three options in the
        // first group.
        matching.setBean(answerKey("A1", "B1", "A2"));
        awaitWorker();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = matching.findViewById(R.id.classification_right_lv);
        assertEquals(2, ((List<?>) list.getAdapter().getItem(0)).size());
    }

    @Test
    public void questionBodyShowsAMatchingKeyGroupByGroup() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ResQuestionListBean matching = new ResQuestionListBean();
        matching.setQuestionId("m1");
        matching.setFilterType("QT009");
        matching.setQuestionNum("2");
        matching.setContent("连线");
        List<ChoiceListBean> choices = new ArrayList<>();
        // Four options in two columns. The answer below pairs A1 with B2 and A2 with B1.
        for (String option : new String[]{"A1", "B1", "A2", "B2"}) {
            ChoiceListBean choice = new ChoiceListBean();
            choice.setOption(option);
            choice.setValue("v" + option);
            choices.add(choice);
        }
        matching.setChoiceList(choices);
        matching.setAnswer(Arrays.asList("A1B2", "A2B1"));
        ExserciseBodyView body = new ExserciseBodyView(activity);
        body.setData(matching);
        ViewGroup key = body.findViewById(R.id.rightAnswerLayout);
        List<ViewGroup> groups = new ArrayList<>();
        // Only children that contain a right_view_layout count as groups, and any other child of
        // the key layout is skipped.
        for (int i = 0; i < key.getChildCount(); i++) {
            ViewGroup group = key.getChildAt(i).findViewById(R.id.right_view_layout);
            if (group != null) {
                groups.add(group);
            }
        }
        // There is one group per answer pair. "A1B2" and "A2B1" give two groups, and the first
        // shows the values of A1 and B2 in that order.
        assertEquals(2, groups.size());
        ViewGroup firstGroup = groups.get(0);
        assertEquals("vA1", ((TextView) firstGroup.getChildAt(0)).getText().toString());
        assertEquals("vB2", ((TextView) firstGroup.getChildAt(1)).getText().toString());
    }
}
