/*
 * Extracts the vad.zip voice evaluation resource through FileHelper.extractResourceOnce, using the
 * activity as the context, then logs the absolute path of the extracted file.
 */
package controller.home;

import com.lanvatia.cube.util.FileHelper;

import java.io.File;

import model.Utils.LogUtil;

/** 解压语音评测 vad 资源 **/
class VadFileExtractor implements Runnable {

    final LessonLoadingActivity activity;

    VadFileExtractor(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File vadFile = FileHelper.extractResourceOnce(activity, "vad.zip");
        LogUtil.log_I("dev :", "vadFile :" + vadFile.getAbsolutePath());
    }

}
