/*
 * Starts MineCouponActivity for two users after a fresh backend. One user has coupons, and their
 * list starts with a state header row followed by coupon rows. The other has none and gets the
 * empty page with its message. Each test logs in its own user, so login is not part of setUp.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestApp;

/** Coupons: the user's coupons by state, or the empty page. */
@RunWith(RobolectricTestRunner.class)
public class MineCouponTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
    }

    @Test
    public void unusedCouponsAreListed() throws Exception {
        TestApp.login("13800000001");
        MineCouponActivity coupons = TestApp.start(MineCouponActivity.class, new Intent());
        // More than one child means the header row and at least one coupon row are laid out.
        assertTrue(TestApp.await(() -> coupons.mine_coupon_list.getChildCount() > 1));
        assertEquals("未使用", ((TextView) coupons.mine_coupon_list.getChildAt(0).findViewById(R.id.tv_coupon_cardname)).getText().toString());
        assertEquals("新学员现金券", ((TextView) coupons.mine_coupon_list.getChildAt(1).findViewById(R.id.tv_coupon_name)).getText().toString());
        // Coupon rows here keep content_layout GONE, and the empty page stays hidden while there
        // are coupons.
        assertEquals("the pay screen's card takes no room", View.GONE, coupons.mine_coupon_list.getChildAt(1).findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, coupons.touristsPage.getVisibility());
    }

    @Test
    public void userWithoutCouponsSeesTheEmptyPage() throws Exception {
        TestApp.login("13800000002");
        MineCouponActivity coupons = TestApp.start(MineCouponActivity.class, new Intent());
        assertTrue(TestApp.await(() -> coupons.touristsPage.getVisibility() == View.VISIBLE));
        assertEquals("您还没有优惠券哦～", coupons.touristsContent.getText().toString());
    }
}
