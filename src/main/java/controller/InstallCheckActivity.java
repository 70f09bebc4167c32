/*
 * Builds its whole screen in code: a single centered TextView naming Android 5.0 as the lowest
 * version. It uses no layout file and adds no listeners or navigation.
 */
package controller;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.obdera.lilyenglish.BaseActivity;

/**
 * Opened by SplashActivity instead of the app on Android versions below 5.0, which the app does
 * not support: it only says so.
 */
public class InstallCheckActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("当前系统版本过低，请在Android 5.0及以上版本使用");
        setContentView(message);
    }
}
