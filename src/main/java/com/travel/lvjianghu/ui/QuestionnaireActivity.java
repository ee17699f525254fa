/*
 * Shows one multiple-choice question taken from the qualification of the activity named by the
 * "id" extra, and lets the user through to enrolment only with the right answer. Each answer
 * becomes a clickable row whose view id is its 0-based index, while rightAnswer is 1-based. A
 * correct tap starts EnrollActivity with the same extras and closes this screen. A wrong tap shows
 * an error dialog whose confirm button only closes the dialog, so the user can try again.
 */
package com.travel.lvjianghu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IQuestion;

import java.util.List;

public class QuestionnaireActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 1-based number of the correct answer, lowered to the answer count when it is larger.
     */
    private int rightAnswer;
    private String question;
    private List<String> answers;

    private TextView questionView;
    private LinearLayout answersLayout;
    private AlertDialog exitDialog;

    private boolean finished = false;

    private ActionBar actionBar;

    private void loadQuestion() {
        String activityId = getIntent().getStringExtra("id");

        IActivity activity = ActivityRepository.findActivity(activityId);
        final IQuestion questionObj = activity.getQualification().getQuestion();
        answers = questionObj.getAnswers();
        // With a null list or fewer than two answers, the screen closes at once and nothing is
        // shown.
        if (answers == null || answers.size() < 2) {
            finish();
            return;
        }

        rightAnswer = questionObj.getRightAnswer();
        question = questionObj.getQuestion();
        questionView.setText(question);

        int answerCount = answers.size();
        // Example: rightAnswer 5 with 3 answers becomes 3, so the last row counts as correct.
        if (rightAnswer > answerCount) {
            rightAnswer = answerCount;
        }

        // Each answer view gets its index as id, so a click can be checked against the right answer
        for (int i = 0; i < answerCount; ++i) {
            String answer = answers.get(i);
            LayoutInflater inflator = LayoutInflater.from(this);
            // Inflated without a parent; its layout comes from the params passed to addView below.
            View answerLayout = inflator.inflate(R.layout.item_answer, null);
            TextView answerView = (TextView) answerLayout.findViewById(R.id.answerView);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Weight 1 on each row shares the leftover space of answersLayout equally among the
            // answers.
            param.weight = 1;
            answerView.setText(answer);

            answerLayout.setId(i);
            answerLayout.setOnClickListener(this);
            answersLayout.addView(answerLayout, param);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // The same listener serves both the answer rows and the dialog's confirm button, so the
        // confirm id is checked first.
        if (viewId == R.id.dialogConfirm) {
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
        } else if (viewId == rightAnswer - 1) {
            Intent intent = new Intent(this, EnrollActivity.class);
            // All original extras, including "id", are passed on to enrolment.
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
        } else {
            // The error dialog and its confirm listener are built on the first wrong answer and
            // reused afterwards.
            if (exitDialog == null) {
                LayoutInflater inflator = LayoutInflater.from(this);
                View dialogLayout = inflator.inflate(R.layout.dialog_error, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                exitDialog = builder.setView(dialogLayout).create();

                LinearLayout confirmView = (LinearLayout) dialogLayout.findViewById(R.id.dialogConfirm);
                confirmView.setOnClickListener(this);
            }
            exitDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = getSupportActionBar();
        final Window window = getWindow();
        // On API 21 and above the window draws the status bar area itself and makes it
        // transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // On API 16 and above the content is laid out behind the status bar, and the action bar
        // background is made transparent to match.
        if (Build.VERSION.SDK_INT >= 16) {
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            actionBar.setBackgroundDrawable(colorDrawable);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        // The layout must be set before the views are found, and loadQuestion needs both views, so
        // it runs last.
        setContentView(R.layout.activity_questionnaire);
        questionView = (TextView) findViewById(R.id.questionView);
        answersLayout = (LinearLayout) findViewById(R.id.answersLayout);

        loadQuestion();
    }
}
