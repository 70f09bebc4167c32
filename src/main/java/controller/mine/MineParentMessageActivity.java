/*
 * Edits one of the user's two parent contacts. The intent says which slot was chosen (parent_type
 * 0 or 1) and carries both contacts' current names, numbers and ids, and the chosen slot's values
 * prefill the name and phone inputs. On submit, the inputs are trimmed and checked, then a JSON
 * body with the username and a one-element userContacts array for the edited slot is sent as a PUT
 * with the user token. The reply goes to MineParentMessageUpdateCallback. All setup happens in
 * onCreate, with anonymous click listeners.
 */
package controller.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的-家长信息
 */
@NBSInstrumented
public class MineParentMessageActivity extends BaseActivity {

    private EditText nameInput;//家长姓名
    private EditText phoneInput;//家长联系方式

    //进入当前页面的时候得到的值
    private int parentType = -1;//是点击家长一或者家长二的上传按钮进来的,0为家长一，1为家长二
    /**
     * These values come from intent extras and are read only once, in onCreate.
     */
    private String userName;
    private String nameOne;
    private String numberOne;
    /**
     * getLongExtra falls back to 0L, so a missing id arrives as 0, not null.
     */
    private Long idOne;
    private String nameTwo;
    private String numberTwo;
    private Long idTwo;

    //提交接口所需参数
    private Map<String, Object> payload = new HashMap<>();
    /**
     * Reused across submits and cleared at the start of each one, so a second tap never carries
     * values from the first.
     */
    private Map<String, Object> oneContact = new HashMap<>();
    private Map<String, Object> twoContact = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(MineParentMessageActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_parent_message_layout);
        nameInput = findViewById(R.id.mine_parent_message_name_input);
        phoneInput = findViewById(R.id.mine_parent_message_phone_input);

        if (getIntent() != null){
            // A missing extra leaves -1, which skips the prefill and makes every submit show the
            // failure toast.
            parentType = getIntent().getIntExtra("parent_type",-1);
            userName = getIntent().getStringExtra("userName");
            nameOne = getIntent().getStringExtra("NameOne");
            numberOne = getIntent().getStringExtra("NumberOne");
            idOne = getIntent().getLongExtra("IdOne",0L);
            nameTwo = getIntent().getStringExtra("NameTwo");
            numberTwo = getIntent().getStringExtra("NumberTwo");
            idTwo = getIntent().getLongExtra("IdTwo",0L);
        }

        if (parentType != -1){
            // Slot 0 shows the first parent's values and any other value shows the second's; a
            // missing string extra is null, which setText shows as empty.
            nameInput.setText(parentType == 0 ? nameOne : nameTwo);
            phoneInput.setText(parentType == 0 ? numberOne : numberTwo);
        }

        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.mine_parent_message_submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each early return repeats the tracking and exit calls so that they stay paired
                // with the enter call above.
                if (parentType == -1){
                    Toast.makeText(MineParentMessageActivity.this,"提交失败", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The text is trimmed first, so an input of only spaces counts as empty and gets
                // this message.
                if (TextUtils.isEmpty(nameInput.getText().toString().trim())){
                    Toast.makeText(MineParentMessageActivity.this,"请输入家长姓名", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(phoneInput.getText().toString().trim())){
                    Toast.makeText(MineParentMessageActivity.this,"请输入联系方式", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Only 0 and 1 have cases; any other non-negative value from the intent passes
                // validation but sends nothing.
                switch (parentType){
                    case 0://家长一
                        // All three maps are cleared because they are shared fields reused by
                        // every submit.
                        oneContact.clear();
                        twoContact.clear();
                        payload.clear();

                        oneContact.put("name",nameInput.getText().toString().trim());
                        oneContact.put("phoneNumber",phoneInput.getText().toString().trim());
                        // Keeps the id passed in for this slot, so the server can match the edited
                        // contact; it is 0 when that extra was absent.
                        oneContact.put("userId",idOne);

                        twoContact.put("name",nameTwo);
                        twoContact.put("phoneNumber",numberTwo);
                        twoContact.put("userId",idTwo);

                        // Only the edited contact goes into the array, giving a body shaped like
                        // {"username":…, "userContacts":[{"name":…, "phoneNumber":…,
                        // "userId":…}]}.
                        JSONObject oneContactJson = new JSONObject(oneContact);
                        JSONArray userContacts = new JSONArray();
                        userContacts.put(oneContactJson);
                        payload.put("username",userName);
                        payload.put("userContacts",userContacts);

                        JSONObject param = new JSONObject(payload);
                        // The same JSON string is built twice, once for the upload and once for
                        // the log.
                        uploadContacts(NBSJSONObjectInstrumentation.toString(param));//提交
                        LogUtil.log_E("ParentMessageLog",NBSJSONObjectInstrumentation.toString(param));
                        break;
                    case 1://家长二
                        oneContact.clear();
                        twoContact.clear();
                        payload.clear();

                        // Mirrors the slot-0 branch with the second parent's id.
                        twoContact.put("name",nameInput.getText().toString().trim());
                        twoContact.put("phoneNumber",phoneInput.getText().toString().trim());
                        twoContact.put("userId",idTwo);

                        oneContact.put("name",nameOne);
                        oneContact.put("phoneNumber",numberOne);
                        oneContact.put("userId",idOne);

                        // As in slot 0, the array holds a single entry, here the second parent.
                        JSONObject twoContactJson = new JSONObject(twoContact);
                        JSONArray twoUserContacts = new JSONArray();
                        twoUserContacts.put(twoContactJson);
                        payload.put("username",userName);
                        payload.put("userContacts",twoUserContacts);

                        JSONObject param2 = new JSONObject(payload);
                        uploadContacts(NBSJSONObjectInstrumentation.toString(param2));//提交
                        LogUtil.log_E("ParentMessageLog",NBSJSONObjectInstrumentation.toString(param2));
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Creation tracing ends only after the layout, the prefill and both click listeners are in
        // place.
        NBSAppInstrumentation.activityCreateEndIns();
    }

  private void uploadContacts(String contacts) {
    // Sends the body as a PUT with the current user token; the callback holds this activity to
    // handle the reply.
    HttpUtils.putJson(MineParentMessageActivity.this, "https://service.example/api/user", contacts, User.getToken(), new MineParentMessageUpdateCallback(MineParentMessageActivity.this));
  }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineParentMessageActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineParentMessageActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineParentMessageActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineParentMessageActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineParentMessageActivity.class.getName());
        super.onStop();
    }

}
