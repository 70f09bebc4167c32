/*
 * Opens the share screen for the signed-in user and reads back what it shows. The QR image is
 * decoded with ZXing and must carry the invite URL with this user's invite code. The name, coin
 * balance and reward title come from the prepared data. The test then opens the rules dialog and
 * the reward record screen, whose figures come from the server.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.TestApp;

/** Share: the invite card with its QR code, the reward rules and the reward record. */
@RunWith(RobolectricTestRunner.class)
public class MineShareTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
    }

    @Test
    public void inviteCardAndRewardRecord() throws Exception {
        MineShareActivity share = TestApp.start(MineShareActivity.class, new Intent().putExtra("isBabySex", true));
        assertTrue(TestApp.await(() -> share.share_zxing.getDrawable() instanceof BitmapDrawable));
        Bitmap qr = ((BitmapDrawable) share.share_zxing.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, width times height, which is the layout
        // RGBLuminanceSource expects. HybridBinarizer turns that into the black-and-white matrix
        // that QRCodeReader decodes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("https://service.app.example/share/invite.html?inviteCode=LY000001&createSource=MYSHARE&utm_source=MYSHARE",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        assertEquals("小明", share.mine_name.getText().toString());
        assertEquals("105", share.mine_share_lilybi.getText().toString());
        assertEquals("邀请好友入班学习，立得100Lily币", share.share_reward_title.getText().toString());

        // The reward rules, with the amounts of the server's settings.
        share.share_reward_rule.performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null));
        TextView rule = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_1);
        // The rule text arrives after the dialog opens, so the test waits for it to end with the
        // server's reward amount before dialog_img is clicked.
        assertTrue(TestApp.await(() -> rule.getText().toString().endsWith("系统奖励5枚Lily币")));
        assertTrue(TestApp.wide(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_img).performClick();

        share.mine_share_reward_record.performClick();
        MineShareRewardRecordActivity record = (MineShareRewardRecordActivity) TestApp.next(share);
        // The record must show two invited friends, one of whom paid, and the adapter must hold
        // two groups.
        assertTrue(TestApp.await(() -> record.share_reward_get_people.getText().toString().equals("您已经成功邀请2位好友")));
        assertEquals("1位成功付费", record.share_reward_pay_money.getText().toString());
        assertEquals(2, record.rewardRecordAdapter.getGroupCount());
    }
}
