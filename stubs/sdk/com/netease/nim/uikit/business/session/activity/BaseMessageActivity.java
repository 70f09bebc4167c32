// Stand-in for the old NetEase NIM UIKit (not served by any registry here): a bare session screen
// that names the session and marks it read.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

abstract class BaseMessageActivity extends Activity {
    private String sessionId;

    abstract SessionTypeEnum getSessionType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(sessionId);
        setContentView(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, getSessionType());
    }
}
