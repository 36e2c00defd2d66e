/*
 * Robolectric cases that take surveys through the older screens against the server that AppHost
 * starts. Each case signs in, copies the user code into "MyPrefs", and hosts a survey list
 * fragment in a bare FragmentActivity through host(). It then finds a survey by its text with
 * waitFor, taps its row through row(), and takes the started activity from AppHost.follow. After
 * an answer is submitted, the cases read what the server stored under surveyAnswers, keyed by user
 * code and then survey code. waitFor and find scan the visible view tree for a text and poll until
 * it appears or fifteen seconds pass.
 */
package com.beldevio.android.appexe.apphavells.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.fragments.CompletedSurveyFragment;
import com.beldevio.android.appexe.apphavells.p1.fragments.PendingSurveyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Surveys through the older screens: the pending list opens QuestionsActivity, an answered and
 * submitted survey leaves the pending list and shows in the completed list, whose AnswersActivity
 * shows the answer given.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * Runs after every case and stops the server that case started.
     */
    @After
    public void stopServer() {
        if (AppHost.server != null) AppHost.server.stop();
    }

    @Test
    public void pendingSurveyAnsweredShowsAsCompleted() throws Exception {
        AppHost.startServer();
        String userCode = AppHost.signIn("9876543210").get("userCode").getAsString();
        // the old login keeps the user code in its own preferences
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).commit();

        FragmentActivity pending = host(new PendingSurveyFragment());
        View item = waitFor(pending, "Fan range feedback");
        row(item).performClick();
        // follow returns the activity that the row tap started.
        Activity questions = AppHost.follow(pending);
        assertTrue(questions instanceof QuestionsActivity);
        waitFor(questions, "Ceiling fan").performClick();
        questions.findViewById(R.id.btn_submit).performClick();
        // settle's result is not used here; the assertion that follows is what fails the case if
        // the screen never finishes.
        AppHost.settle(questions::isFinishing, 10000);
        assertTrue(questions.isFinishing());
        // The server keeps the answers per user and then per survey, and the picked option is
        // stored by its code, A001.
        assertEquals("A001", AppHost.server.state.getAsJsonObject("surveyAnswers").getAsJsonObject(userCode)
                .getAsJsonArray("SUR001").get(0).getAsJsonObject().get("answercode").getAsString());

        FragmentActivity again = host(new PendingSurveyFragment());
        // Waiting for the other survey first ensures the list has loaded, so the missing entry
        // below is a real absence and not an empty list.
        waitFor(again, "Service visit feedback");
        assertFalse(AppHost.texts(again.getWindow().getDecorView()).contains("Fan range feedback"));

        FragmentActivity completed = host(new CompletedSurveyFragment());
        item = waitFor(completed, "Fan range feedback");
        row(item).performClick();
        // Tapping a completed survey opens AnswersActivity, which shows the answer given earlier.
        Activity answers = AppHost.follow(completed);
        assertTrue(answers instanceof AnswersActivity);
        waitFor(answers, "Ceiling fan");
    }

    /** Options ticked on a checkbox question that need not be answered are sent with the survey. */
    @Test
    public void optionalCheckboxAnswersAreSent() throws Exception {
        AppHost.startServer();
        String userCode = AppHost.signIn("9876543210").get("userCode").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).commit();
        // a second question of the Service visit survey, one that need not be answered
        AppHost.server.list("surveyQuestions").add(com.google.gson.JsonParser.parseString("{'s_SurveyCode': 'SUR002', 's_QueCode': 'Q102',"
                + " 's_Question': 'What was done?', 's_AnswerType': 'Checkboxlist', 'Question_Sequence': '2', 'b_IsMandatory': false,"
                + " 'AnswerOption': [{'s_Answercode': 'A103', 's_AnswerOption': 'Installation', 'n_sequence': '1'}]}"));

        FragmentActivity pending = host(new PendingSurveyFragment());
        row(waitFor(pending, "Service visit feedback")).performClick();
        Activity questions = AppHost.follow(pending);
        // "Yes" answers the survey's first question before the added optional question is reached.
        waitFor(questions, "Yes").performClick();
        ((RecyclerView) questions.findViewById(R.id.recycler_view)).scrollToPosition(1);
        // The added question's option is found only once the list has bound its row.
        waitFor(questions, "Installation").performClick();
        questions.findViewById(R.id.btn_submit).performClick();
        AppHost.settle(questions::isFinishing, 10000);
        // Only the presence of A103 in the stored answers is checked, not where it falls in the
        // array.
        assertTrue(AppHost.server.state.getAsJsonObject("surveyAnswers").getAsJsonObject(userCode)
                .getAsJsonArray("SUR002").toString().contains("\"answercode\":\"A103\""));
    }

    /** The picked answer of a one-answer question, tapped again, stays the answer sent. */
    @Test
    public void pickedAnswerTappedAgainIsStillSent() throws Exception {
        AppHost.startServer();
        String userCode = AppHost.signIn("9876543210").get("userCode").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).commit();

        FragmentActivity pending = host(new PendingSurveyFragment());
        row(waitFor(pending, "Fan range feedback")).performClick();
        Activity questions = AppHost.follow(pending);
        waitFor(questions, "Ceiling fan").performClick();
        // The second tap on the same one-answer option must leave it picked, not clear it.
        waitFor(questions, "Ceiling fan").performClick();
        questions.findViewById(R.id.btn_submit).performClick();
        AppHost.settle(questions::isFinishing, 10000);
        // Here the stored field checked is the answer text, Useranswer, not the answer code.
        assertEquals("Ceiling fan", AppHost.server.state.getAsJsonObject("surveyAnswers").getAsJsonObject(userCode)
                .getAsJsonArray("SUR001").get(0).getAsJsonObject().get("Useranswer").getAsString());
    }

    /** The row's clickable part, for a view in the row. */
    private static View row(View inRow) {
        while (!(inRow.getParent() instanceof RecyclerView)) inRow = (View) inRow.getParent();
        // At this point inRow is the row's root, the direct child of the RecyclerView. A view
        // outside any RecyclerView would walk up past the window's root view, whose parent is not
        // a View, and the cast would throw.
        return inRow.findViewById(R.id.lay_product);
    }

    /**
     * A plain FragmentActivity is the host, and the fragment goes into android.R.id.content.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow makes the fragment's views exist by the time host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The view showing the text, once the screen shows it. */
    private static View waitFor(Activity activity, String text) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        AppHost.settle(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null, 15000);
        // On failure the message lists every text the screen does show.
        assertTrue(text + " not in " + AppHost.texts(activity.getWindow().getDecorView()), found[0] != null);
        return found[0];
    }

    /**
     * A depth-first search that returns the first match.
     */
    private static View find(View root, String text) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden text
        // never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is a substring match, so a row whose text merely contains the wanted text is
        // also found.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
