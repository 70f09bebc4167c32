/*
 * Tests LessonLoadingActivity, which fetches an evaluation package, checks it and unpacks it into
 * the external cache before showing its start button. setUp mounts external storage and grants
 * both storage permissions. loadingIntent gives the extras for picture test 1002 of lesson 101 and
 * is reused by LessonTestAnswerTest. The tests check the unpacked files, the removed zip, the
 * saved LoadingEvaluationID and the next screen. They also check that a zip whose md5 differs from
 * md5Key is never unpacked, and that package 1003 without a zipCode still unpacks and opens the
 * voice test.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;

import model.Utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import start.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LessonLoadingTest {
    private backend.Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
        // Loading writes into external storage, so the storage state is set to mounted and both
        // permissions are granted before any activity starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** As LessonDetailsActivity starts the loader for the picture test of lesson 101. */
    static Intent loadingIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonLoadingActivity.class);
        // evaluationID and elementId are both 1002. elementRecordID 2012 is the record the answer
        // screen must receive.
        intent.putExtra("evaluationID", 1002);
        intent.putExtra("Type", 1);
        intent.putExtra("courseID", 1);
        intent.putExtra("lessonID", 101);
        intent.putExtra("elementId", 1002);
        intent.putExtra("audioName", "Unit 1 Hello");
        intent.putExtra("courseStage", 1);
        intent.putExtra("courseRecordID", 1);
        intent.putExtra("lessonRecordID", 201);
        intent.putExtra("elementRecordID", 2012);
        return intent;
    }

    private static File extracted(Activity activity, String name) {
        // Unpacked files are expected under element/ in the external cache directory, for example
        // element/evaluation/e501/right.wav.
        return new File(activity.getExternalCacheDir(), "element/" + name);
    }

    @Test
    public void downloadsChecksAndUnzipsThePackageThenOpensTheTest() throws Exception {
        LessonLoadingActivity loading = TestApp.start(LessonLoadingActivity.class, loadingIntent());
        View start = loading.findViewById(com.obdera.lilyenglish.R.id.btn_start_downloading);
        assertTrue(TestApp.await(() -> start.getVisibility() == View.VISIBLE));
        // zip4j opened the encrypted zip with its zipCode
        assertTrue(extracted(loading, "evaluation/e501/q3c.png").isFile());
        assertTrue(extracted(loading, "evaluation/e501/right.wav").isFile());
        // The downloaded zip must be gone once its contents are unpacked.
        assertFalse(new File(loading.getExternalCacheDir(), "evaluation.zip").exists());
        // -1 is only the default returned when nothing was stored under LoadingEvaluationID.
        assertEquals(1002, SPUtil.getInt("LoadingEvaluationID", -1));

        start.performClick();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(LessonTestAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2012, next.getIntExtra("elementRecordID", 0));
        assertEquals(1, next.getIntExtra("Type", 0));
    }

    @Test
    public void aZipWhoseMd5DiffersFromMd5KeyIsNeverUnzipped() throws Exception {
        JsonObject pkg = store.find("evaluationPackages", "id", 501);
        // md5Key of package 501 is changed in the store before the loader starts, so the check
        // compares the download against this value.
        pkg.addProperty("md5Key", "00000000000000000000000000000000");
        LessonLoadingActivity loading = TestApp.start(LessonLoadingActivity.class, loadingIntent());
        // A fixed wait is used instead of await, because the expected outcome is that nothing
        // happens and there is no condition to poll for.
        TestApp.settle(3000);
        assertEquals(View.GONE, loading.findViewById(com.obdera.lilyenglish.R.id.btn_start_downloading).getVisibility());
        assertFalse(extracted(loading, "evaluation/e501/q1.png").exists());
    }

    @Test
    public void aPackageWithoutZipCodeIsUnzippedByZipUtil() throws Exception {
        Intent intent = loadingIntent();
        // Evaluation 1003 with element record 2013 leads to package 502, whose files land under
        // e502.
        intent.putExtra("evaluationID", 1003);
        intent.putExtra("elementRecordID", 2013);
        LessonLoadingActivity loading = TestApp.start(LessonLoadingActivity.class, intent);
        View start = loading.findViewById(com.obdera.lilyenglish.R.id.btn_start_downloading);
        assertTrue(TestApp.await(() -> start.getVisibility() == View.VISIBLE));
        // The unpacked file is awaited separately instead of being asserted once, so the test does
        // not depend on the button and the file appearing in a set order.
        assertTrue(TestApp.await(() -> extracted(loading, "evaluation/e502/q2.wav").isFile()));
        start.performClick();
        assertEquals(LessonVoiceEvaluationActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
