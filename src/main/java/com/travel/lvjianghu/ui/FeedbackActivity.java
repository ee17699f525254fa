package com.travel.lvjianghu.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountManager;

/**
 * 意见反馈
 * <p>
 * FeedbackTextWatcher keeps submitEnabled (1 to 50 characters) and the error on the input; the
 * action bar's submit item follows submitEnabled and posts the text.
 * </p>
 */
public class FeedbackActivity extends BaseActivity {

    private static final int MENU_SUBMIT = 1;

    boolean submitEnabled = false;
    /**
     * The input itself: EditText.setError shows the too-long message on it.
     */
    EditText inputLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.feedback_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inputLayout = (EditText) findViewById(R.id.feedback_input);
        inputLayout.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SUBMIT, Menu.NONE, R.string.feedback_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(MENU_SUBMIT).setEnabled(submitEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SUBMIT) {
            AccountManager.getInstance().addFeedback(inputLayout.getText().toString(),
                    new FeedbackSyncCallback(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
