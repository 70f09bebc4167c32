/*
 * Activity the WeChat open SDK starts to deliver the result of a payment or a mini-program launch.
 * onStart creates the IWXAPI once and hands it the launching intent, onNewIntent forwards later
 * ones, and the SDK then calls onResp. A successful payment triggers a server order-status query
 * whose PayStatusCallback shows the result dialog; cancel or error codes show the failure dialog
 * at once. The remaining lifecycle overrides wrap their super calls with instrumentation calls.
 */
package com.obdera.lilyenglish.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obdera.lilyenglish.MyApplication;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.constants.AppConstants;

import controller.home.LessonPayOptionsActivity;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;

@NBSInstrumented
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	/**
	 * Null until the first onStart of this instance.
	 */
	private IWXAPI wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and activityCreateEndIns closes it after setup.
		NBSTraceEngine.startTracing(WXPayEntryActivity.class.getName());
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		setIntent(intent);
		// Uses the instance that onStart created, which has run before any new intent reaches this
		// instance.
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}
	
	@Override
	public void onResp(BaseResp resp) {
        LogUtil.log_I("jdoe","type:"+resp.getType());
        LogUtil.log_I("jdoe","code:"+resp.errCode+"/"+resp.errStr);
        // Begun for every response but filled only on -1 and -2; on 0 it is committed empty and
        // the dialog comes later from the callback.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // On success the order status is fetched from the server, and that reply decides
                // which dialog appears.
                case 0:
                    queryOrderStatus();
                    break;
                // Codes -1 and -2 show the same failure dialog; any other code shows nothing.
                case -1:
                    transaction.add(LessonPayOptionsActivity.PayDialog.newInstance(false, AppConstants.noneId, "", AppConstants.noneId, "",AppConstants.noneId), "SignDialog");
                    break;
                case -2:
                    transaction.add(LessonPayOptionsActivity.PayDialog.newInstance(false, AppConstants.noneId, "", AppConstants.noneId, "",AppConstants.noneId), "SignDialog");
                    break;
                default:
                    break;
            }
            transaction.commitAllowingStateLoss();
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast holds because the type check matched the mini-program response.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
        }
	}

    private void queryOrderStatus() {
        StringBuilder stringBuilder = new StringBuilder();
        // The path ends with the current user's pay order id from the User singleton.
        stringBuilder.append("https://service.example/api/orders/status/").append(User.getInstance().getPayOrder());
        // The callback keeps this activity so the dialog can be added to it when the reply
        // arrives.
        HttpUtils.getRetrofit(this, stringBuilder.toString(), null, User.getToken(), new PayStatusCallback(this));
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WXPayEntryActivity.class.getName());
        super.onStart();
        // The instance is created on the first start only, then handles the launching intent;
        // later intents are handled in onNewIntent.
        if (wxApi == null) {
            // Created once per instance; the guard stops a restart from creating another one and
            // reprocessing the old intent.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.handleIntent(getIntent(), this);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WXPayEntryActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each of these overrides places its super call between a begin and an end instrumentation
        // call.
        NBSAppInstrumentation.activityRestartBeginIns(WXPayEntryActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WXPayEntryActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WXPayEntryActivity.class.getName());
        super.onStop();
    }
}
