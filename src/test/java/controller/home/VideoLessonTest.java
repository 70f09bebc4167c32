/*
 * Tests AliyunPlayerActivity started with the extras a video element carries, and checks the
 * element records, pause records and settings it leaves in the Store. setUp sets the play lengths
 * of the two players: 2 s for DWMediaPlayer and 20 s for AliyunVodPlayer. A finished play shows a
 * reminder and raises the element's count. Taking the reminder's second button adds a counted play
 * and starts LessonAudioActivity. The other tests break the record's signature by changing
 * signKey, use up the pause allowance, and switch to line one.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.obdera.lilyenglish.R;

import backend.Store;
import model.Utils.SPUtil;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lesson video player, as the lesson's element strip opens a video element (ElementClickHandler). */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
        DWMediaPlayer.setStandInDurationMs(2000);
        AliyunVodPlayer.setStandInDurationMs(20000);
    }

    /** Element 1011 ("Colour song") of lesson 102, record 2021 of lesson record 202. */
    private static Intent videoElement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerActivity.class);
        intent.putExtra("elementRecordID", 2021);
        intent.putExtra("Type", 1);
        intent.putExtra("videoID", 1011);
        // videoID and videoId differ: 1011 is the element, while 2 is the id that pause records
        // are stored under, as the pause test's lookup in videoSuspendRecords shows.
        intent.putExtra("videoId", 2);
        intent.putExtra("vid", "vid-colour");
        intent.putExtra("ccVid", "cc-colour");
        intent.putExtra("name", "Colour song");
        intent.putExtra("courseID", 1);
        intent.putExtra("lessonID", 102);
        intent.putExtra("courseRecordID", 1);
        intent.putExtra("lessonRecordID", 202);
        intent.putExtra("audioName", "Unit 2 Colours");
        intent.putExtra("videoCount", 0);
        intent.putExtra("elementType", 0);
        intent.putExtra("courseStage", 2);
        return intent;
    }

    @Test
    public void videoWatchedTwiceIsCountedAndLeadsToTheInClassRecording() throws Exception {
        AliyunPlayerActivity player = TestApp.start(AliyunPlayerActivity.class, videoElement());
        // First of the two plays the lesson allows: the reminder offers to rest or go on.
        assertTrue(TestApp.await(() -> player.loadingDialog.isShowing()));
        // The count already reads 1 when the reminder shows, so the first play's record is stored
        // by then.
        assertEquals(1, store.find("elementRecords", "id", 2021).get("count").getAsInt());
        assertEquals("已经完整的学习1次啦,快去休息下吧!", ((TextView) player.loadingDialog.findViewById(R.id.message)).getText().toString());
        // After two_btn_2 the count reaches 2 and element record 2022 gets status 1, both before
        // the next activity starts.
        player.loadingDialog.findViewById(R.id.two_btn_2).performClick();
        assertTrue(TestApp.await(() -> shadowOf(player).peekNextStartedActivity() != null));
        assertEquals(2, store.find("elementRecords", "id", 2021).get("count").getAsInt());
        assertEquals(1, store.find("elementRecords", "id", 2022).get("status").getAsInt());
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(LessonAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("audio/colour_song.mp3", next.getStringExtra("audioPath"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void aRefusedPlayRecordKeepsThePlayerUntilItsRetryIsTaken() throws Exception {
        AliyunPlayerActivity player = TestApp.start(AliyunPlayerActivity.class, videoElement());
        // Waits for secretPrefix, so the key changes after the player is set up but before the 2 s
        // play ends and its record is sent.
        assertTrue(TestApp.await(() -> player.secretPrefix != null));
        String key = store.signKey();
        store.data.addProperty("signKey", "rotated"); // the record's secretKey no longer matches
        // progressState 1 is reached after the refused record; the latest dialog is kept for its
        // retry button.
        assertTrue(TestApp.await(() -> player.progressState == 1));
        Dialog failed = ShadowDialog.getLatestDialog();
        // While the record is unsent, back only shows a toast and the activity keeps running.
        player.findViewById(R.id.player_back).performClick();
        assertEquals("数据提交中，请勿返回", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        assertEquals(0, store.find("elementRecords", "id", 2021).get("count").getAsInt());
        // The original key goes back before the retry, so its signature matches and the count
        // reaches 1.
        store.data.addProperty("signKey", key);
        failed.findViewById(R.id.player_submit_retry).performClick();
        assertTrue(TestApp.await(() -> player.loadingDialog.isShowing()));
        assertEquals(1, store.find("elementRecords", "id", 2021).get("count").getAsInt());
    }

    @Test
    public void pausesAreLimitedByTheServersCount() throws Exception {
        // A 60 s play keeps the cc player running through all the pauses below.
        DWMediaPlayer.setStandInDurationMs(60000);
        AliyunPlayerActivity player = TestApp.start(AliyunPlayerActivity.class, videoElement());
        // A positive suspendRecordId shows the pause record exists before the first pause.
        assertTrue(TestApp.await(() -> player.ccPlayer.isPlaying() && player.suspendRecordId > 0));
        // The first pause is silent; each pause takes one of the three from the server's count.
        player.playPauseButton.performClick();
        // The first pause takes the count from 3 to 2 without a dialog; the next click resumes.
        assertTrue(TestApp.await(() -> player.remainingPauses == 2));
        assertFalse(player.ccPlayer.isPlaying());
        player.playPauseButton.performClick();
        for (String text : new String[]{"您已暂停2次，还有1次暂停机会。", "您的3次暂停机会已用完。"}) {
            // left is taken before the click: from 2 the first round expects 1, the second 0, and
            // confirming each dialog resumes play.
            int left = player.remainingPauses - 1;
            player.playPauseButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) dialog.findViewById(R.id.player_pause_content)).getText().toString().endsWith(text));
            assertTrue(TestApp.await(() -> player.remainingPauses == left));
            dialog.findViewById(R.id.player_pause_confirm).performClick();
            assertTrue(player.ccPlayer.isPlaying());
        }
        // With none left, a pause only toasts and play goes on; the stored suspendCount agrees at
        // 0.
        player.playPauseButton.performClick();
        assertEquals("暂停机会已全部使用完，请认真学习。", ShadowToast.getTextOfLatestToast());
        assertTrue(player.ccPlayer.isPlaying());
        assertEquals(0, store.find("videoSuspendRecords", "videoId", 2).get("suspendCount").getAsInt());
    }

    @Test
    public void lineOneSwitchesToTheAliyunPlayerWhoseQualityChoiceIsKept() throws Exception {
        // This intent carries only name, vid and ccVid, no element record extras.
        Intent free = new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerActivity.class)
                .putExtra("name", "如何开始第一节课").putExtra("vid", "5e0d7c1b2a394f8e9d6c5b4a3f2e1d05")
                .putExtra("ccVid", "CCFREE0000000005");
        DWMediaPlayer.setStandInDurationMs(20000);
        AliyunPlayerActivity player = TestApp.start(AliyunPlayerActivity.class, free);
        // Lets the cc player pass its first second before line one is chosen.
        assertTrue(TestApp.await(() -> player.ccPlayer.getCurrentPosition() > 1000));
        player.videoLine1.performClick();
        assertTrue(TestApp.await(() -> player.vodPlayer.isPlaying()));
        assertEquals(1, player.playerType);
        player.findViewById(R.id.player_quality_hd).performClick();
        // The chosen quality is saved under VideoCurrentQuality through SPUtil and set on the
        // Aliyun player.
        assertTrue(TestApp.await(() -> "HD".equals(SPUtil.getString("VideoCurrentQuality", ""))));
        assertEquals("HD", player.vodPlayer.getCurrentQuality());
    }
}
