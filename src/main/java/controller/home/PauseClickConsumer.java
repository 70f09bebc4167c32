/*
 * On a pause click, pauses playback through the media controller, switches the character image to
 * the paused drawable and opens the paused dialog. This happens only when a controller exists and
 * the stem is ready; otherwise a toast says pausing is not possible now.
 */
package controller.home;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.bumptech.glide.Glide;
import com.obdera.lilyenglish.R;

import kotlin.Unit;

import model.Utils.ToastUtil;

/** 暂停按钮点击回调 **/
class PauseClickConsumer implements Consumer<Unit> {

    final LessonTestAnswerActivity activity;

    PauseClickConsumer(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {

        // The null check must come first, because getTransportControls is called on the
        // controller.
        if (activity.mediaController != null && activity.isStemReady) {
            activity.mediaController.getTransportControls().pause();
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.character_words_pause))
                    .into(activity.characterView);
            activity.showPausedDialog();
        } else {
            ToastUtil.show(activity, "当前状态不能暂停", Toast.LENGTH_SHORT);
        }

    }

}
