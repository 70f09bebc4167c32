/*
 * Handles the answer to the playback-line dialog of AliyunPlayerActivity. On confirm it starts
 * playback by one of two routes, picked by the activity's playerType, and recolors the line labels
 * and switches the visible view to match. On cancel it finishes the activity. In both cases
 * dataTrafficWarned is cleared afterwards.
 */
package controller.home;

import android.app.Dialog;
import android.view.View;

import com.obdera.lilyenglish.R;

import app.constants.AppConstants;

import view.CommomDialog;

class AliyunLineDialogListener implements CommomDialog.ResultListener {
    final AliyunPlayerActivity activity;
    AliyunLineDialogListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(Dialog dialog, boolean isSure) {
        if (isSure) {
            if (activity.playerType == AppConstants.modeTwo) {
                activity.fetchCcPlayInfo();///第二种方式播放视频
                activity.ldButton.setTextColor(activity.getResources().getColor(R.color.red));
                activity.videoLine1.setTextColor(activity.getResources().getColor(R.color.white));
                activity.videoLine2.setTextColor(activity.getResources().getColor(R.color.red));
                activity.tvVideo.setVisibility(View.VISIBLE);
                activity.surfaceView.setVisibility(View.GONE);
            } else {
                activity.getPlayInfo(activity.vid);
                activity.videoLine1.setTextColor(activity.getResources().getColor(R.color.red));
                activity.videoLine2.setTextColor(activity.getResources().getColor(R.color.white));
                activity.tvVideo.setVisibility(View.GONE);
                activity.surfaceView.setVisibility(View.VISIBLE);
            }
            dialog.dismiss();
        } else {
            activity.finish();
            dialog.dismiss();
        }
        activity.dataTrafficWarned = false;
    }
}
