package com.travel.lvjianghu.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.StatusCallback;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.util.DateUtil;
import com.travel.lvjianghu.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * 我的资料
 * <p>
 * Each editable row opens a dialog whose callback checks the value and saves it with updateUser;
 * this screen is the StatusCallback of those updates. The portrait comes from the gallery or the
 * camera and is uploaded.
 * </p>
 */
public class MyProfileActivity extends BaseActivity implements StatusCallback {

    /**
     * Request codes of AvatarPickItemListener's two sources.
     */
    static final int REQUEST_PICK_IMAGE = 1;
    static final int REQUEST_TAKE_PHOTO = 2;

    UserInfo userInfo;
    String nickName;
    String realName;
    String email;
    String idCard;
    int gender;
    Date birthday;
    ImageView portraitView;

    private TextView nickNameText, accountText, genderText, phoneText, emailText, birthdayText,
            regionText, realNameText, idCardText, emergencyText;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_profile);
        setTitle(R.string.profile_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        portraitView = (ImageView) findViewById(R.id.myAvata);
        nickNameText = (TextView) findViewById(R.id.myNickNameText);
        accountText = (TextView) findViewById(R.id.myAccountIdText);
        genderText = (TextView) findViewById(R.id.mySexText);
        phoneText = (TextView) findViewById(R.id.myPhoneText);
        emailText = (TextView) findViewById(R.id.myMailText);
        birthdayText = (TextView) findViewById(R.id.myBrithdayText);
        regionText = (TextView) findViewById(R.id.myRegionText);
        realNameText = (TextView) findViewById(R.id.myRealnameText);
        idCardText = (TextView) findViewById(R.id.myCardIdText);
        emergencyText = (TextView) findViewById(R.id.myEmergencyText);

        findViewById(R.id.myAvataLayout).setOnClickListener(new AvatarPickClickListener(this));
        findViewById(R.id.myNickNameLayout).setOnClickListener(new EditNicknameClickListener(this));
        findViewById(R.id.myAccountIdLayout).setOnClickListener(new AccountIdClickListener(this));
        findViewById(R.id.mySexLayout).setOnClickListener(new EditGenderClickListener(this));
        findViewById(R.id.myPhoneLayout).setOnClickListener(new PhoneClickListener(this));
        findViewById(R.id.myMailLayout).setOnClickListener(new EditEmailClickListener(this));
        findViewById(R.id.myBrithdayLayout).setOnClickListener(new BirthdayClickListener(this));
        findViewById(R.id.myRegionLayout).setOnClickListener(new RegionClickListener(this));
        findViewById(R.id.myRealnameLayout).setOnClickListener(new EditRealNameClickListener(this));
        findViewById(R.id.myCardIdLayout).setOnClickListener(new EditIdCardClickListener(this));
        findViewById(R.id.myEmergencyLayout).setOnClickListener(new EmergencyClickListener(this));

        showUserInfo();
        ImageLoader.getInstance().displayImage(userInfo.getPortraitUri(), portraitView);
    }

    /**
     * Reads the stored user into the fields and the rows.
     */
    private void showUserInfo() {
        userInfo = AccountDbHelper.getInstance().getUserInfo();
        nickName = userInfo.getNickName();
        realName = userInfo.getRealName();
        email = userInfo.getEmail();
        idCard = userInfo.getIdCard();
        gender = userInfo.getGender();
        // The stored birthday is "yyyyMMdd"; none leaves the date picker at today.
        String storedBirthday = userInfo.getBirthday();
        birthday = storedBirthday == null || storedBirthday.isEmpty() ? null : DateUtil.parseDate(storedBirthday, "yyyyMMdd");

        nickNameText.setText(nickName);
        accountText.setText(userInfo.getLoginName());
        if (gender == UserInfo.GENDER_MALE) {
            genderText.setText(R.string.profile_male);
        } else if (gender == UserInfo.GENDER_FEMALE) {
            genderText.setText(R.string.profile_female);
        } else {
            genderText.setText("");
        }
        phoneText.setText(userInfo.getPhone());
        emailText.setText(email);
        birthdayText.setText(birthday == null ? "" : DateFormat.format("yyyy-MM-dd", birthday));
        regionText.setText(userInfo.getAddress());
        realNameText.setText(realName);
        idCardText.setText(idCard);
        emergencyText.setText(userInfo.getEmergencys());
    }

    /**
     * A dialog with one text field holding value; OK hands the text to callback.
     */
    final void showInputDialog(String title, String hint, String value, InputCallback callback) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setText(value);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, new InputDialogClickListener(this, input, callback))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * A dialog with the two genders, gender checked; OK stores the choice in this.gender and calls
     * callback.
     */
    final void showRadioDialog(String title, int gender, InputCallback callback) {
        RadioGroup group = (RadioGroup) getLayoutInflater().inflate(R.layout.dialog_gender, null);
        if (gender == UserInfo.GENDER_MALE) {
            group.check(R.id.radioMale);
        } else if (gender == UserInfo.GENDER_FEMALE) {
            group.check(R.id.radioFemale);
        }
        new AlertDialog.Builder(this).setTitle(title).setView(group)
                .setPositiveButton(android.R.string.ok, new RadioDialogClickListener(this, group, callback))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * The checked radio button's gender; none checked gives 0, no gender.
     */
    static int toGender(int checkedId) {
        if (checkedId == R.id.radioMale) {
            return UserInfo.GENDER_MALE;
        } else if (checkedId == R.id.radioFemale) {
            return UserInfo.GENDER_FEMALE;
        }
        return 0;
    }

    /**
     * Shown before each updateUser; the update's outcome closes it.
     */
    static void showProgress(MyProfileActivity activity) {
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setMessage(activity.getString(R.string.profile_saving));
        }
        activity.progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        dismissProgress();
        showUserInfo();
    }

    @Override
    public void onFailure() {
        dismissProgress();
        ToastUtil.showToast(this, R.string.profile_save_fail);
    }

    @Override
    public void onCancel() {
        dismissProgress();
    }

    /**
     * The picked picture is written to a file in the cache and uploaded; AvatarLoadCallback shows
     * the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        File file = new File(getCacheDir(), "portrait.jpg");
        try {
            if (requestCode == REQUEST_PICK_IMAGE) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // Without EXTRA_OUTPUT the camera answers a small Bitmap in "data".
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } else {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, R.string.set_avata_fail);
            return;
        }
        AccountManager.getInstance().uploadAvatar(file.getPath(), new AvatarLoadCallback(this));
    }
}
