/*
 * Parses the user profile JSON from a successful request into a UserBean and fills the
 * free-evaluation report screen from it: the booking buttons, the avatar and the name line.
 * Booking states are checked in order: already booked first, then user type 6 or type 5 with a
 * userSub whose classStatus is 2, then everything else. Only the last case leaves both buttons
 * enabled. A failure is ignored, so the screen keeps whatever it showed before.
 */
package controller.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;

@NBSInstrumented
class FreeEvaluationReportCallback implements ResultCallback2<String> {

    final FreeEvaluationReportActivity activity;

    FreeEvaluationReportCallback(FreeEvaluationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // Parsing goes through the NBS instrumentation wrapper around Gson rather than calling
        // Gson directly.
        UserBean item = NBSGsonInstrumentation.fromJson(new Gson(), s, UserBean.class);
        if (item.getData().isAppointment()) { //已经预约
            activity.backText.setText("已预约");
            activity.backText.setEnabled(false);
            activity.skipButton.setText("已预约");
            activity.skipButton.setEnabled(false);
            activity.skipButton.setBackgroundResource(2131231149);
        } else if (item.getData().getType() == 6 || (item.getData().getType() == 5 && item.getData().getUserSub() != null
                && item.getData().getUserSub().getClassStatus() == 2)) {
            activity.backText.setText("需预约请联系分校");
            activity.backText.setEnabled(false);
            activity.skipButton.setText("需预约请联系分校");
            activity.skipButton.setEnabled(false);
            activity.skipButton.setBackgroundResource(2131231149);
        } else {
            activity.backText.setText("课程预约");
            activity.backText.setEnabled(true);
            activity.skipButton.setText("立即预约");
            activity.skipButton.setEnabled(true);
            activity.skipButton.setBackgroundResource(2131231788);
        }
        // With no head image from the server, a bundled avatar is chosen by isBabySex. When the
        // server has one, it is loaded and saved in User only if no avatar is stored yet. An
        // avatar that is already saved leaves avatarView untouched here.
        if (TextUtils.isEmpty(item.getData().getHeadImage())) {
            if (!item.getData().isBabySex()) {
                activity.avatarView.setImageResource(2131231803);
            } else {
                activity.avatarView.setImageResource(2131231802);
            }
        } else if (TextUtils.isEmpty(User.getInstance().getAvatar())) {
            ImageLoader.getInstance().bindImage(activity.avatarView, item.getData().getHeadImage());
            User.getInstance().saveAvatar(item.getData().getHeadImage());
        }
        // The name falls back from eName to babyname to "***". For example, an empty eName with
        // babyname "Tom" gives "Tom完成了线上测试".
        String name = "";
        if (!TextUtils.isEmpty(item.getData().getEName())) {
            name = item.getData().getEName();
        } else if (!TextUtils.isEmpty(item.getData().getBabyname())) {
            name = item.getData().getBabyname();
        } else {
            name = "***";
        }
        String string = name + "完成了线上测试";
        // The name line under the avatar; the screen title keeps the report title.
        activity.nameText.setText(string);
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
