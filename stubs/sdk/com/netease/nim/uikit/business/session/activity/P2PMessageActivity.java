// Stand-in for the old NetEase NIM UIKit (not served by any registry here): one-to-one chat screen.
package com.netease.nim.uikit.business.session.activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class P2PMessageActivity extends BaseMessageActivity {
    @Override
    SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }
}
