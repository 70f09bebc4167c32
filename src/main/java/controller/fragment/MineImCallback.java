/*
 * Handles the class-group IM info response for MineFragment. Code 200 logs into IM with the
 * returned account id and token, 201 opens the session list directly, and any other code shows a
 * failure toast.
 */
package controller.fragment;

import android.widget.Toast;

import controller.nim.SessionListActivity;

import model.Bean.IMInfoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class MineImCallback implements ResultCallback2<IMInfoBean> {

    final MineFragment mineFragment;

    MineImCallback(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    @Override
    public void onSuccess(IMInfoBean imInfoBean) {
        LogUtil.log_I("rmoss", "IM成功：" + imInfoBean.getCode());
        if (imInfoBean.getCode() == 200) {
            mineFragment.loginNim(imInfoBean.getData().getAccid(), imInfoBean.getData().getToken());
        } else if (imInfoBean.getCode() == 201) {
            mineFragment.jumpTo(SessionListActivity.class, -100, false);
        } else {
            ToastUtil.show(mineFragment.activity, "班级群登录失败!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {

    }
}
