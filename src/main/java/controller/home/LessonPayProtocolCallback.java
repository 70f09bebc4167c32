/*
 * Handles the payment protocol reply. If the server returns a protocol, its title and content are
 * stored and shown in the activity's dialog. If it returns no protocol or a non-200 code, the pay
 * button is enabled and turned red, and the protocol box is hidden.
 */
package controller.home;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;

import model.Bean.ProtocolBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LessonPayProtocolCallback implements ResultCallback2<String> {
    final LessonPayOptionsActivity activity;

    LessonPayProtocolCallback(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        LogUtil.log_I("devB---", data);
        // A null or empty reply changes nothing, so the pay button and protocol box keep their
        // current state.
        if (data != null && !data.equals("")) {
            Gson g = new Gson();
            ProtocolBean re = g.fromJson(data, ProtocolBean.class);
            if (re.getCode() == 200) {
                if (re.getData() != null) {

                    // The title and content are kept on the activity as well as put in the dialog.
                    activity.protocolTitle = re.getData().getTitle();
                    activity.protocolContent = re.getData().getContent();

                    activity.loadingDialog.setContentText(activity.protocolContent);
                    activity.loadingDialog.setTitleText(activity.protocolTitle);
                    // This branch does not touch the pay button; it only shows the dialog.
                    activity.loadingDialog.show();

                } else {
                    // A missing protocol and a non-200 code get the same handling: payment can go
                    // ahead without the protocol step.
                    activity.payButton.setEnabled(true);
                    activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
                    activity.protocolBox.setVisibility(View.GONE);
                }

            } else {
                activity.payButton.setEnabled(true);
                activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
                activity.protocolBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devB---", ex.getMessage());
        // On failure, the button and box stay as they were; a toast asks the user to choose again.
        ToastUtil.show(activity, "数据获取失败，请重新选择！", Toast.LENGTH_SHORT);
    }
}
