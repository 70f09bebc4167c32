/*
 * Checks order confirmation. confirm starts LessonOrdersActivity for a course and class, waits for
 * the course name to load, taps submit and lets half a second pass, so each test only inspects
 * what that tap produced. A new order leads to LessonPayOptionsActivity with the order's id. A
 * course already bought ends in a dialog instead, and a full class ends in a toast.
 */
package controller.home;

import static controller.home.PayScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import backend.Store;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order confirmation, as the course page's class picker opens it (extras courseId, classId). */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Signs the seeded user in and keeps the store for reading the orders the screen creates.
        store = PayScreens.signIn();
    }

    private LessonOrdersActivity confirm(int courseId, int classId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonOrdersActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("classId", classId);
        LessonOrdersActivity a = TestApp.start(LessonOrdersActivity.class, intent);
        // Submit is only tapped once the course name shows, that is, after the screen's data has
        // arrived.
        assertTrue(TestApp.await(() -> !text(a, R.id.course_name_text).isEmpty()));
        a.findViewById(R.id.lesson_order_submit).performClick();
        TestApp.settle(500);
        return a;
    }

    @Test
    public void submitMakesTheOrderAndOpensItsPayment() throws Exception {
        LessonOrdersActivity a = confirm(4, 14);
        assertEquals("英语进阶 L2", text(a, R.id.course_name_text));
        assertEquals("线上D班", text(a, R.id.lesson_order_class_name));
        assertEquals("¥2980.0", text(a, R.id.lesson_order_price));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonPayOptionsActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen's orderId extra names the order just created. It stays unpaid at status
        // 0, with the class and price the screen showed.
        JsonObject order = store.find("orders", "id", pay.getIntExtra("orderId", -1));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(14, order.get("classId").getAsInt());
        assertEquals(2980.0, order.get("price").getAsDouble(), 0);
    }

    @Test
    public void boughtCourseLeadsToItsLessonsAndFullClassStopsTheSubmit() throws Exception {
        LessonOrdersActivity bought = confirm(1, 11);
        // The signed-in user already owns course 1, so submitting shows this dialog instead of
        // making an order.
        assertEquals("您已购买过该课程，快去学习吧", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_sign_message_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_confirm_text).performClick();
        Intent lessons = shadowOf(bought).getNextStartedActivity();
        assertEquals(LessonListActivity.class.getName(), lessons.getComponent().getClassName());
        // The lesson list receives the course id, 1 here.
        assertEquals(1, lessons.getIntExtra("id", -1));

        // The order count is taken before the full class is tried, to prove that no order is made.
        int orders = store.list("orders").size();
        LessonOrdersActivity full = confirm(2, 12);
        assertEquals("该班级人数已满，请选择其他班级", ShadowToast.getTextOfLatestToast());
        // The full class also leaves submit unclickable, so no later tap can order it.
        assertFalse(full.findViewById(R.id.lesson_order_submit).isClickable());
        assertNull(shadowOf(full).getNextStartedActivity());
        assertEquals(orders, store.list("orders").size());
    }
}
