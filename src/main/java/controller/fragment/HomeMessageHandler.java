/*
 * Maps handler messages to HomeFragment reloads: what values 1 and 2 call loadUnlearnedOnline, 3
 * and 4 call loadUnlearnedUnderline, and any other value is only logged.
 */
package controller.fragment;

import android.os.Handler;
import android.os.Message;

import model.Utils.LogUtil;

class HomeMessageHandler implements Handler.Callback {
    final HomeFragment homeFragment;

    HomeMessageHandler(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LogUtil.log_I("rmoss", "msg:" + msg.what);
        switch (msg.what) {
            case 1:
                homeFragment.loadUnlearnedOnline();
                break;
            case 2:
                homeFragment.loadUnlearnedOnline();
                break;
            case 3:
                homeFragment.loadUnlearnedUnderline();
                break;
            case 4:
                homeFragment.loadUnlearnedUnderline();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
