/*
 * Runs the invite-friends screen: it binds views through the generated binding, picks an avatar
 * from an intent extra, requests share details and a reward-rule setting, and attaches throttled
 * click consumers to the title buttons and reward links. showShareDialog opens a bottom sheet
 * whose text is filled by a separate setting request, and showRewardDialog fills its two lines
 * from two more setting requests. Every network reply goes to a callback object that is given this
 * activity. captureView is a static helper that copies a view's drawing cache into a standalone
 * bitmap.
 */
package controller.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.SensorDataUtil;

import view.CircleImageView;

@NBSInstrumented
public class MineShareActivity extends BaseActivity {
    /**
     * These twelve fields are package-private because MineShareActivity_ViewBinding assigns them
     * directly, and ButterKnife cannot bind private fields.
     */
    ImageButton title_back;

    TextView title_text;

    Button mine_share_btn;

    ImageView title_goto;

    TextView share_reward_rule;

    LinearLayout mine_share_reward_record;

    FrameLayout share_image;

    ImageView share_zxing;

    TextView mine_name;

    CircleImageView mine_img;

    TextView mine_share_lilybi;

    TextView share_reward_title;

    /**
     * Not bound by ButterKnife; reassigned each time showShareDialog inflates its layout.
     */
    private TextView shareWeChatText, shareMomentsText;
    /**
     * Points at the text view of the most recently opened share dialog.
     */
    TextView shareDialogText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_mine_share);
        // Must follow setContentView, because the binding looks up its views in the content that
        // has just been set.
        ButterKnife.bind(this);
        if (getIntent()!=null) {
            // The default is true, so the boy avatar is used whenever the extra is missing.
            if (getIntent().getBooleanExtra("isBabySex",true)) {
                mine_img.setImageResource(R.mipmap.ic_mine_riliarr_boy);
            } else {
                mine_img.setImageResource(R.mipmap.ic_mine_riliarr_girl);
            }
        }
        title_text.setText("邀请好友");
        loadShareInfo();
        Map<String, Object> params=new HashMap<>();
        params.put("name", "SYS_SETTING_LILY_100");
        // Requests the same setting name that showShareDialog later asks for; ShareRuleCallback
        // handles this reply.
        HttpUtils.getRetrofit(this, "https://service.classroom.example/api/sys/setting/", params, User.getToken(),
                new ShareRuleCallback(this));
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back button is not throttled, while each of the other four buttons ignores repeat
        // taps for 3 seconds after the first.
        RxView.clicks(title_back).subscribe(new ShareFinishAction(this));
        RxView.clicks(mine_share_btn).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ShareReloadAction(this));
        RxView.clicks(title_goto).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ShareInviteClickConsumer(this));
        RxView.clicks(share_reward_rule).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ShareCopyClickConsumer(this));
        RxView.clicks(mine_share_reward_record).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ShareRewardRecordClickConsumer(this));
    }


    /**
     * Returns null when the view has no drawing cache, for example when it has not been laid out
     * yet; otherwise it returns a copy of the cache.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);

        // 获取视图的缓存
        view.buildDrawingCache(true);
        Bitmap bmp = view.getDrawingCache();
        Bitmap bitmap = null;
        // 判断缓存是否存在，并生成位图
        if (bmp != null) {
            // Copying the bitmap lets the result stay valid after caching is switched off, because
            // disabling the cache can release the cached bitmap.
            bitmap = Bitmap.createBitmap(bmp);
            // 生成成功后，关闭视图的缓存
            view.setDrawingCacheEnabled(false);
        }
        // 返回位图
        return bitmap;
    }


    /**
     * Each call inflates a new sheet, starts its text request and subscribes new throttled
     * consumers, so opening the dialog twice sets up two independent sets.
     */
    final void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_my_share, null);
        shareWeChatText = (TextView) view.findViewById(R.id.share_wechat_btn);
        shareMomentsText = (TextView) view.findViewById(R.id.share_moments_btn);
        shareDialogText = (TextView) view.findViewById(R.id.share_text);

        // Runs while the dialog is still being built; MineShareInviteTextCallback may return
        // before or after dialog.show().
        HttpUtils.getString(this, "https://service.classroom.example/api/sys/setting/?name=SYS_SETTING_LILY_100", null,
                User.getToken(), new MineShareInviteTextCallback(this));


        final Dialog dialog = new Dialog(this, R.style.MyBottomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Removing the decor padding lets the sheet reach the screen edges, and the gravity and
        // width below pin it full-width to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        dialog.show();


        // Records the share event each time the sheet opens, before the user picks a target.
        SensorDataUtil.getInstance().sensorShareNow(0);
        RxView.clicks(shareWeChatText).throttleFirst(3, TimeUnit.SECONDS).subscribe(new MineShareWeChatConsumer(this));
        RxView.clicks(shareMomentsText).throttleFirst(3, TimeUnit.SECONDS).subscribe(new MineShareMomentsConsumer(this));
    }

    final void showRewardDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reward_form, null);
        ImageView qrImage = (ImageView) view.findViewById(R.id.dialog_img);

        // Each of the two text lines has its own request and callback, so they can fill in at
        // different times.
        TextView rewardFirstText = (TextView) view.findViewById(R.id.dialog_text_1);
        HttpUtils.getString(this, "https://service.classroom.example/api/sys/setting/?name=SYS_SETTING_LILY_5", null,
                User.getToken(), new ShareInviteSuccessCallback(this, rewardFirstText));


        TextView rewardSecondText = (TextView) view.findViewById(R.id.dialog_text_2);
        HttpUtils.getString(this, "https://service.classroom.example/api/sys/setting/?name=SYS_SETTING_LILY_100", null,
                User.getToken(), new SharePayInviteCallback(this, rewardSecondText));


        // Unlike the update dialogs in the settings screen, this one is built with canTouchout set
        // to true.
        final DialogLoader rewardDialog = new DialogLoader.Builder(this)
                .style(R.style.DialogSlideAnim)
                .view(view)
                .canTouchout(true)
                .build();
        rewardDialog.show();
        // Tapping the image inside the dialog closes it.
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                rewardDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Package-private so other classes in controller.mine can call it; MineShareQrCodeCallback
     * receives the reply.
     */
    final void loadShareInfo() {
        HttpUtils.getRetrofit(this, "https://service.classroom.example/api/share/user", null, User.getToken(),
                new MineShareQrCodeCallback(this));
    }

    /**
     * Same instrumentation bracketing as the other lifecycle overrides: tracing starts before
     * super.onCreate and the end mark follows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(MineShareActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineShareActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineShareActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineShareActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineShareActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineShareActivity.class.getName());
        super.onStop();
    }

}
