/*
 * Applies the user-info reply to the home screen. It ends the refresh, stores the parsed bean and
 * receiving status on the fragment, and copies mark type, name and username to the shared User. It
 * then picks the avatar and greeting and requests classic courses and the order count. Orders are
 * loaded only for type 6, or type 5 whose sub-record has class status 2; a failed request just
 * logs and ends the refresh.
 */
package controller.fragment2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

@NBSInstrumented
class UserInfoCallback implements ResultCallback2<String> {
    final Home2Fragment fragment;

    UserInfoCallback(Home2Fragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("getUserInfo", "userInfo:" + result);
        // Runs first, so the refresh indicator stops even if parsing below throws.
        fragment.finishRefresh();
        fragment.userBean = new Gson().fromJson(result, UserBean.class);
        User.getInstance().setMarkType(fragment.userBean.getData().getMarkType());
        fragment.currentPage = fragment.userBean.getData().getReceivingStatus();
        //忽略SDK未匹配到的Activity页面不进行埋点
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(Home2Fragment.class);
        // Because && binds tighter than ||, this reads as type 6, or type 5 with a non-null
        // sub-record in class status 2.
        if (fragment.userBean.getData().getType() == 6
                || fragment.userBean.getData().getType() == 5 && fragment.userBean.getData().getUserSub() != null && fragment.userBean.getData().getUserSub().getClassStatus() == 2) {
            fragment.loadOrders(0);
        }

        // A username longer than 11 characters gets the default avatar and, below, the plain "Hi~"
        // greeting; for example, a 12-character username never shows the baby name.
        if (!TextUtils.isEmpty(fragment.userBean.getData().getUsername()) && fragment.userBean.getData().getUsername().length() > 11)
            fragment.homeAvatar.setImageResource(R.mipmap.avatar_icon);
        else {
            if (TextUtils.isEmpty(fragment.userBean.getData().getHeadImage())) {
                if (!fragment.userBean.getData().isBabySex()) {
                    fragment.homeAvatar.setImageResource(R.mipmap.boy_avatar);
                } else {
                    fragment.homeAvatar.setImageResource(R.mipmap.avatar_icon);
                }
            }
            // The head image is loaded only when the fragment's needRefresh flag is set.
            if (fragment.needRefresh) {
                ImageLoader.getInstance().bindImage(fragment.homeAvatar, fragment.userBean.getData().getHeadImage());
            }
        }
        String babyName;
        // The English name wins when present, otherwise the baby name is used; an empty result
        // gives the greeting "Hi" alone.
        if (TextUtils.isEmpty(fragment.userBean.getData().getEName())) {   //先获取英文名字
            babyName = fragment.userBean.getData().getBabyname();
        } else {
            babyName = fragment.userBean.getData().getEName();
        }

        User.getInstance().setName(babyName);
        User.getInstance().setUsername(fragment.userBean.getData().getUsername());

        String strUserName;
        if (!TextUtils.isEmpty(babyName))
            strUserName = "Hi " + babyName;
        else
            strUserName = "Hi";

        if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11)
            fragment.homeName.setText("Hi~");
        else fragment.homeName.setText(strUserName);
        fragment.loadClassicCourses();
        fragment.loadOrderCount(0);
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("get", "ex:" + ex);
        fragment.finishRefresh();
    }
}
