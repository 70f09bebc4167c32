/*
 * Handles the password change reply. Code 200 opens the login screen in a fresh task, clears
 * stored user data and closes this screen. Any other code shows a top toast with that code
 * appended, and a failure shows the same toast without a code.
 */
package controller.mine;

import android.content.Intent;
import android.widget.Toast;

import controller.LoginActivity;

import model.Bean.ModifyPassWordBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtil;

class MineModifyPasswordCallback implements ResultCallback2<ModifyPassWordBean> {
    final MineModifyPasswordActivity activity;

    MineModifyPasswordCallback(MineModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModifyPassWordBean modifyPassWordBean) {
        if (modifyPassWordBean.getCode() == 200) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // Back cannot return to screens of the old session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            User.removeUserInfo();
            activity.finish();
        } else {
            ToastUtil.showTop(activity, "密码修改失败" + modifyPassWordBean.getCode(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        ToastUtil.showTop(activity, "密码修改失败", Toast.LENGTH_SHORT);
    }
}
