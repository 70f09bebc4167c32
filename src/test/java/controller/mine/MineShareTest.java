package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestApp;

/** Share: the invite card with its QR code, and the reward record. */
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
        assertNotNull(((BitmapDrawable) share.share_zxing.getDrawable()).getBitmap());
        assertEquals("小明", share.mine_name.getText().toString());
        assertEquals("105", share.mine_share_lilybi.getText().toString());
        assertEquals("邀请好友入班学习，立得100Lily币", share.share_reward_title.getText().toString());

        share.mine_share_reward_record.performClick();
        MineShareRewardRecordActivity record = (MineShareRewardRecordActivity) TestApp.next(share);
        assertTrue(TestApp.await(() -> record.share_reward_get_people.getText().toString().equals("您已经成功邀请2位好友")));
        assertEquals("1位成功付费", record.share_reward_pay_money.getText().toString());
        assertEquals(2, record.rewardRecordAdapter.getGroupCount());
    }
}
