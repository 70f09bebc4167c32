/*
 * Shows and edits a child's profile: Chinese and English name, age, sex, avatar and two parent
 * contacts. initView binds the views, draws the cached avatar and requests the user record, and
 * onResume requests it again; showUserInfo fills the rows from a UserBean and puts a placeholder
 * in any blank field. Row clicks open editor screens for a result, and onActivityResult writes the
 * returned extra back into the matching view. A new avatar comes from the camera (request 108) or
 * the gallery (109), then goes through a square crop (110), whose output file is kept in
 * cropOutputUri and is then decoded, shown and uploaded. The lifecycle overrides wrap the base
 * calls in monitoring hooks.
 */
package controller.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.constants.AppConstants;
import model.Bean.AvatarBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.CacheManager;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.PopWindowLoader;
import model.Utils.ToastUtil;

/**
 * The activity is its own click listener. setListener registers it on every editable row and on
 * the back button, and onClick dispatches by view id, so any row added there needs a matching
 * case.
 */
@NBSInstrumented
public class MineMessageActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleView;
    private ImageButton backButton;

    private LinearLayout avatarRow;
    private LinearLayout chineseNameRow;
    private LinearLayout englishNameRow;
    private LinearLayout birthdayRow;
    private LinearLayout sexRow;
    private RelativeLayout parentOneRow;
    private RelativeLayout parentTwoRow;

    /**
     * Shows the cached avatar at start, a sex-based default drawable when no avatar URL is set,
     * and the cropped bitmap after a successful crop.
     */
    ImageView avatarView;
    private TextView chineseNameView;
    private TextView englishNameView;
    private TextView ageView;
    private TextView sexView;
    private TextView parentOneNameView;
    private TextView parentOnePhoneView;
    private TextView parentTwoNameView;
    private TextView parentTwoPhoneView;
    LocalBroadcastManager localBroadcastManager;

    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Written by buildCropIntent just before each crop starts and read when the 110 result
     * arrives; a crop result that arrives without a prior buildCropIntent call would find it null.
     */
    private Uri cropOutputUri;
    /**
     * Raw birthday from the last user record shown; null until showUserInfo has run, and passed
     * unchanged to the birthday editor.
     */
    private String babyBirthday;

    /**
     * Source of the parent-contact extras; while it is null, the parent rows open nothing.
     */
    UserBean userBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Install an empty VM policy so file:// URIs can be handed to other apps
        if (Build.VERSION.SDK_INT > 17){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_mine_message);
        backButton = (ImageButton) findViewById(R.id.mine_receive_info_back_button);
        titleView = (TextView) findViewById(R.id.mine_receive_info_title);
        titleView.setText("个人信息");

        avatarRow = (LinearLayout) findViewById(R.id.mine_info_avatar_row);
        chineseNameRow = (LinearLayout) findViewById(R.id.mine_info_chinese_name_row);
        englishNameRow = (LinearLayout) findViewById(R.id.mine_info_english_name_row);
        birthdayRow = (LinearLayout) findViewById(R.id.mine_info_birthday_row);
        sexRow = (LinearLayout) findViewById(R.id.mine_info_sex_row);
        parentOneRow = (RelativeLayout) findViewById(R.id.mine_info_parent_one_row);
        parentTwoRow = (RelativeLayout) findViewById(R.id.mine_info_parent_two_row);

        avatarView = (ImageView) findViewById(R.id.mine_info_avatar_image);
        chineseNameView = (TextView) findViewById(R.id.mine_info_chinese_name_detail);
        englishNameView = (TextView) findViewById(R.id.mine_info_english_name_detail);
        ageView = (TextView) findViewById(R.id.mine_age_detail);
        sexView = (TextView) findViewById(R.id.mine_info_sex_detail);
        parentOneNameView = (TextView) findViewById(R.id.mine_info_parent_one_name_detail);
        parentOnePhoneView = (TextView) findViewById(R.id.mine_info_parent_one_phone_detail);
        parentTwoNameView = (TextView) findViewById(R.id.mine_info_parent_two_name_detail);
        parentTwoPhoneView = (TextView) findViewById(R.id.mine_info_parent_two_phone_detail);

        // Draws the avatar stored in the User singleton right away, so the image is not blank
        // while the user record is requested.
        ImageLoader.getInstance().bindImage(avatarView, User.getInstance().getAvatar());
        loadUserInfo();

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log_I("cxd", "resultCode:"+resultCode);
        // The camera writes into output.png in the external cache dir, so this result is handled
        // before the null-data check: a capture launched with EXTRA_OUTPUT may return no data
        // Intent.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            // getExternalCacheDir can return null when external storage is unavailable; no crop is
            // started then.
            if (getExternalCacheDir() != null) {
                String path = getExternalCacheDir().getPath();
                File imageFile = new File(path, "output.png");
                // A null uri with a file makes buildCropIntent derive the source uri from the
                // file.
                Intent intent = buildCropIntent(null, imageFile);
                if (intent != null) {
                    startActivityForResult(intent, 110);
                }
            }
        }

        // Every other branch reads the returned Intent; a result with no data leaves the screen
        // unchanged.
        if (data == null) {
            return;
        }

        // Each branch copies its extra into one view only when the extra is non-empty, so a blank
        // edit keeps the old text.
        if (requestCode == 100) {
            String chineseName = data.getStringExtra("Mine_Chinese_Name");
            if (!TextUtils.isEmpty(chineseName)) {
                chineseNameView.setText(chineseName);
                // Also updates the in-memory User singleton, so other screens see the new name
                // without a reload.
                User.getInstance().setName(chineseName);
            }
        } else if (requestCode == 101){
            if (!TextUtils.isEmpty(data.getStringExtra("Mine_English_Name"))) {
                englishNameView.setText(data.getStringExtra("Mine_English_Name"));
                User.getInstance().setName(data.getStringExtra("Mine_English_Name"));
            }
        } else if (requestCode == 102) {
            if (!TextUtils.isEmpty(data.getStringExtra("Mine_Age")))
                ageView.setText(data.getStringExtra("Mine_Age"));
        } else if (requestCode == 103) {
            // The sex text is set unconditionally. The default face follows it only when no avatar
            // URL is cached: "男" (male) picks faces, anything else picks facegirl2.
            String sexName = data.getStringExtra("Mine_Sex");
            sexView.setText(sexName);
            if (TextUtils.isEmpty(User.getInstance().getAvatar())) {
                if (sexName.equals("男")) {
                    avatarView.setImageResource(R.drawable.faces);
                } else {
                    avatarView.setImageResource(R.drawable.facegirl2);
                }
            }
        } else if (requestCode == 104) {
            if (!TextUtils.isEmpty(data.getStringExtra("Mine_Parent_One")))
                parentOneNameView.setText(data.getStringExtra("Mine_Parent_One"));
        } else if (requestCode == 105) {
            if (!TextUtils.isEmpty(data.getStringExtra("Mine_Phone_One")))
                parentOnePhoneView.setText(data.getStringExtra("Mine_Phone_One"));
        } else if (requestCode == 106) {
            if (!TextUtils.isEmpty(data.getStringExtra("Mine_Parent_two")))
                parentTwoNameView.setText(data.getStringExtra("Mine_Parent_two"));
        } else if (requestCode == 107) {
            if (!TextUtils.isEmpty(data.getStringExtra("Mine_Phone_two")))
                parentTwoPhoneView.setText(data.getStringExtra("Mine_Phone_two"));
        } else if (requestCode == 109) {
            // A gallery pick supplies a content uri, which goes straight to the crop with no
            // source file.
            LogUtil.log_I("cxd", "Mine_Request_Gallery:" + requestCode);

            Intent intent = buildCropIntent(data.getData(), null);
            if (intent != null) {
                startActivityForResult(intent, 110);
            }
        } else if (requestCode == 110) {
            // Decodes the file that the crop wrote to cropOutputUri. If opening the stream fails,
            // the exception is printed and neither the toast nor the upload happens.
            try {
                Bitmap bm = NBSBitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(cropOutputUri));
                avatarView.setImageBitmap(bm);
                ToastUtil.show(this, "修改成功", Toast.LENGTH_SHORT);
                // Uploads from the filesystem path of the crop output uri.
                uploadAvatar(cropOutputUri.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineMessageActivity.class.getName());
        super.onResume();
        // Reloading on every resume refreshes the rows after the parent-contact screen, which is
        // started without a result and so never reaches onActivityResult.
        loadUserInfo();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();
        parentOneRow.setOnClickListener(this);
        parentTwoRow.setOnClickListener(this);
        avatarRow.setOnClickListener(this);
        chineseNameRow.setOnClickListener(this);
        englishNameRow.setOnClickListener(this);
        birthdayRow.setOnClickListener(this);
        sexRow.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter hook here and the tracking and exit calls after the switch run for every id,
        // because each case ends with break rather than return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.mine_receive_info_back_button:
                finish();
                break;
            case R.id.mine_info_avatar_row:
                showAvatarPicker();
                break;
            case R.id.mine_info_chinese_name_row:
                // Each editable row passes a key, the current text and a request code that matches
                // a branch in onActivityResult.
                skip("Mine_Receive_Info", 100,
                        "ChineseName", chineseNameView.getText().toString(),
                        ModifyMineMessageActivity.class, 100,
                        false);
                break;
            case R.id.mine_info_english_name_row:
                skip("Mine_Receive_Info",
                        101,
                        "EnglishName", englishNameView.getText().toString(),
                        ModifyMineMessageActivity.class, 101, false);
                break;
            case R.id.mine_info_birthday_row:
                // Sends the raw server birthday rather than the displayed age; this is null if no
                // record has been shown yet.
                LogUtil.log_I("cxd", "babybirthday:"+babyBirthday);
                skip("Mine_Receive_Info", 102, "babybirthday",
                        babyBirthday, ModifyMineMessageActivity.class, 102, false);
                break;
            case R.id.mine_info_sex_row:
                skip("Mine_Receive_Info", 103, "Sex",
                        sexView.getText().toString(), ModifyMineMessageActivity.class,
                        103, false);
                break;
            // Both parent rows open the same screen with both contacts' name, phone and id, and
            // differ only in parent_type (0 here).
            case R.id.mine_info_parent_one_row:
                Intent intent = new Intent(this, MineParentMessageActivity.class);
                intent.putExtra("parent_type", 0);
                // With no user record, break skips startActivity, but the tracking calls after the
                // switch still run.
                if (userBean == null) {
                    break;
                }
                // One contact fills only the One extras and leaves the Two extras absent; two or
                // more contacts fill both from entries 0 and 1.
                if (userBean.getData().getUserContacts() != null && userBean.getData().getUserContacts().size() > 0) {
                    intent.putExtra("userName", userBean.getData().getUsername());
                    intent.putExtra("NameOne", userBean.getData().getUserContacts().get(0).getName());
                    intent.putExtra("NumberOne", userBean.getData().getUserContacts().get(0).getPhoneNumber());
                    intent.putExtra("IdOne", userBean.getData().getUserContacts().get(0).getUserId());

                    if (userBean.getData().getUserContacts().size() > 1) {
                        intent.putExtra("NameTwo", userBean.getData().getUserContacts().get(1).getName());
                        intent.putExtra("NumberTwo", userBean.getData().getUserContacts().get(1).getPhoneNumber());
                        intent.putExtra("IdTwo", userBean.getData().getUserContacts().get(1).getUserId());
                    }

                } else {
                    // With a null or empty contact list, empty strings and id 0 fill all six
                    // extras, so the parent screen always gets the userName and One/Two keys.
                    intent.putExtra("userName", userBean.getData().getUsername());
                    intent.putExtra("NameOne", "");
                    intent.putExtra("NumberOne", "");
                    intent.putExtra("IdOne", 0);

                    intent.putExtra("NameTwo", "");
                    intent.putExtra("NumberTwo", "");
                    intent.putExtra("IdTwo", 0);
                }
                startActivity(intent);
                break;
            // Same extras as the first parent row, with parent_type 1.
            case R.id.mine_info_parent_two_row:
                Intent intent2 = new Intent(this, MineParentMessageActivity.class);
                intent2.putExtra("parent_type", 1);
                if (userBean == null) {
                    break;
                }
                if (userBean.getData().getUserContacts() != null && userBean.getData().getUserContacts().size() > 0) {
                    intent2.putExtra("userName", userBean.getData().getUsername());
                    intent2.putExtra("NameOne", userBean.getData().getUserContacts().get(0).getName());
                    intent2.putExtra("NumberOne", userBean.getData().getUserContacts().get(0).getPhoneNumber());
                    intent2.putExtra("IdOne", userBean.getData().getUserContacts().get(0).getUserId());

                    if (userBean.getData().getUserContacts().size() > 1) {
                        intent2.putExtra("NameTwo", userBean.getData().getUserContacts().get(1).getName());
                        intent2.putExtra("NumberTwo", userBean.getData().getUserContacts().get(1).getPhoneNumber());
                        intent2.putExtra("IdTwo", userBean.getData().getUserContacts().get(1).getUserId());
                    }

                } else {
                    intent2.putExtra("userName", userBean.getData().getUsername());
                    intent2.putExtra("NameOne", "");
                    intent2.putExtra("NumberOne", "");
                    intent2.putExtra("IdOne", 0);

                    intent2.putExtra("NameTwo", "");
                    intent2.putExtra("NumberTwo", "");
                    intent2.putExtra("IdTwo", 0);
                }
                startActivity(intent2);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Requests the user record with the stored token and no parameters; the response goes to
     * MineMessageUserCallback, which holds this activity.
     */
    private void loadUserInfo() {
        HttpUtils.getJson(this, UserBean.class, "https://service.school.example/api/user",
                null, User.getToken(), new MineMessageUserCallback(this));
    }

    /**
     * Opens a bottom popup with take-photo, choose-photo and cancel actions; each action dismisses
     * the popup itself.
     */
    private void showAvatarPicker() {

        final PopWindowLoader popWindowLoader = new PopWindowLoader().build(this,
                R.layout.popup_window_avatar_select, AppConstants.counter)
                .setAnimatorStyle(R.style.PopAnimatorRatio);

        final PopWindowLoader popWindow = popWindowLoader
                .showAtLocation(this, Gravity.BOTTOM, AppConstants.counter, AppConstants.counter);
        popWindow.bindClickListener(R.id.id_item_dialog_take_photo, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Recreates output.png empty before each shot, so an earlier capture is never
                // mistaken for a new one.
                File imageFile = new File(getExternalCacheDir(), "output.png");
                try {
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    imageFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(MineMessageActivity.this,
                            "com.obdera.lilyenglish.fileprovider", imageFile);
                } else {
                    imageUri = Uri.fromFile(imageFile);
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The result returns as 108, which onActivityResult turns into a crop of this same
                // file.
                startActivityForResult(intent, 108);
                popWindow.dismiss(MineMessageActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        popWindow.bindClickListener(R.id.id_item_dialog_select_photo, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Picks from the shared image store; the chosen uri returns as the data of result
                // 109.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 109);
                popWindow.dismiss(MineMessageActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        popWindow.bindClickListener(R.id.id_item_dialog_cancel, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                popWindow.dismiss(MineMessageActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Each text field starts as the placeholder "待完善" (to be completed) and keeps it when the
     * server value is blank.
     */
    void showUserInfo(UserBean userBean) {
        String chineseName = "待完善";
        String englishName = "待完善";
        String parentOneName = "待完善";
        String parentOnePhone = "待完善";
        String parentTwoName = "待完善";
        String parentTwoPhone = "待完善";
        if (!TextUtils.isEmpty(userBean.getData().getBabyname())) {
            chineseName = userBean.getData().getBabyname();
            chineseNameView.setText(chineseName);
        } else {
            chineseNameView.setText(chineseName);
        }
        if (!TextUtils.isEmpty(userBean.getData().getEName())) {
            englishName = userBean.getData().getEName();
            englishNameView.setText(englishName);
        } else {
            englishNameView.setText(englishName);
        }
        babyBirthday = userBean.getData().getBabybirthday();
        // An age of zero or below is shown as 1: babyage 0 gives "1岁", and babyage 4 gives "4岁".
        int age = userBean.getData().getBabyage();
        if (age <= 0) {
            age = 1;
        } else {
            age = userBean.getData().getBabyage();
        }
        LogUtil.log_I("cxd", "age:"+age);

        ageView.setText(age + "岁");
        // babySex true shows "男" (male), false shows "女" (female).
        if (userBean.getData().isBabySex()) {
            sexView.setText("男");
        } else {
            sexView.setText("女");
        }

        // A default face is drawn only when the record has no head image; otherwise the avatar
        // bound in initView stays.
        if (TextUtils.isEmpty(userBean.getData().getHeadImage())) {
            if (!userBean.getData().isBabySex()) {
                avatarView.setImageResource(R.drawable.facegirl2);
            } else {
                avatarView.setImageResource(R.drawable.faces);
            }
        }
        // A null or empty contact list leaves all four parent fields as placeholders. Example: one
        // contact with a blank name and a phone set shows the placeholder for parent one's name,
        // that phone, and placeholders for both parent-two fields.
        if (userBean.getData().getUserContacts() != null && userBean.getData().getUserContacts().size() > 0) {
            parentOneName = userBean.getData().getUserContacts().get(0).getName();
            parentOnePhone = userBean.getData().getUserContacts().get(0).getPhoneNumber();

            if (userBean.getData().getUserContacts().size() > 1) {
                parentTwoName = userBean.getData().getUserContacts().get(1).getName();
                parentTwoPhone = userBean.getData().getUserContacts().get(1).getPhoneNumber();
            }

            if (TextUtils.isEmpty(parentOneName)) {
                parentOneName = "待完善";
            }
            if (TextUtils.isEmpty(parentOnePhone)) {
                parentOnePhone = "待完善";
            }
            if (TextUtils.isEmpty(parentTwoName)) {
                parentTwoName = "待完善";
            }
            if (TextUtils.isEmpty(parentTwoPhone)) {
                parentTwoPhone = "待完善";
            }
        }

        parentOneNameView.setText(parentOneName);
        parentOnePhoneView.setText(parentOnePhone);
        parentTwoNameView.setText(parentTwoName);
        parentTwoPhoneView.setText(parentTwoPhone);
    }

    @Nullable
    private Intent buildCropIntent(Uri uri, File imageFile) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            String defaultName = CacheManager.createRandom(false, 10) + ".png";
            // The output is always cutcamera.png at the external storage root, deleted and
            // recreated empty on each call, so successive crops overwrite one file.
            File outputImage = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            Uri corpUri;
            // A camera shot is cropped from the given file; a gallery pick from its content uri
            if (imageFile != null) {
                // The read grant lets the cropping app open the FileProvider uri of the camera
                // file.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(this,
                            "com.obdera.lilyenglish.fileprovider", imageFile);
                } else {
                    uri = Uri.fromFile(imageFile);
                }
            }
            corpUri = Uri.fromFile(outputImage);
            // Stored here because the 110 result carries no output location of its own; it has to
            // be set before the crop Intent is started.
            cropOutputUri = corpUri;

            intent.putExtra("crop", true);
            // Asks for a 1:1 crop scaled to 180 by 180, with return-data false so the image goes
            // to the EXTRA_OUTPUT file instead of the result Intent.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 180);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            // A gallery result without data leaves uri null, and the Intent is then sent with no
            // source image.
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (corpUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, corpUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uploads the file at path with the user token; the response is handled by
     * MineMessageAvatarCallback, which holds this activity.
     */
    private void uploadAvatar(String path) {
        LogUtil.log_I("cxd", "path:"+path);
        HttpUtils.uploadFile(this, AvatarBean.class,
                "https://service.school.example/api/user/avatar", User.getToken(),
                path, new MineMessageAvatarCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the measured time includes the base class setup
        // and initView.
        NBSTraceEngine.startTracing(MineMessageActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineMessageActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket super.onRestart, so the timing covers only the base restart
        // work.
        NBSAppInstrumentation.activityRestartBeginIns(MineMessageActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before the base class runs; the end hook
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineMessageActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The monitor is told about the stop before the base class stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(MineMessageActivity.class.getName());
        super.onStop();
    }
}
