/*
 * Drives the open-class appointment screen through a full booking against the Backend from
 * TestApp.prepare, then checks what the backend stored. Before each test one member is logged in.
 * book() walks the screen in a fixed order: it waits for the user data, confirms a school in the
 * popup, confirms a time, submits, and returns once a dialog is showing. One test checks the
 * success message, the dialog card's width, the stored records and the closing of the screen; the
 * other books twice and expects the second try to be refused.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import start.TestApp;

/** Open-class appointment at a branch school: school, time, the request, and a second try. */
@RunWith(RobolectricTestRunner.class)
public class ReservationExpertTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
    }

    /**
     * Reads from the application's most recent popup window only, so it finds views in whichever
     * picker opened last; the school and time pickers open one after the other.
     */
    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private ReservationExpertActivity book() throws Exception {
        ReservationExpertActivity screen = TestApp.start(ReservationExpertActivity.class, new Intent());
        // The school click below depends on the screen's user data, so it waits for userBean
        // first.
        assertTrue(TestApp.await(() -> screen.userBean != null));
        screen.findViewById(R.id.appointment_school_tv).performClick();
        // Both schools must be loaded before the popup's ok button confirms a choice; the chosen
        // school then shows in the view with id appointment_time_tv.
        assertTrue(TestApp.await(() -> screen.schoolList.size() == 2));
        popup(R.id.ok_btn).performClick();
        assertEquals("人民路校区", ((TextView) screen.findViewById(R.id.appointment_time_tv)).getText().toString());
        screen.findViewById(R.id.appointment_date_tv).performClick();
        popup(R.id.time_ok_btn).performClick();
        assertEquals("2099-06-06 10:00-11:00", ((TextView) screen.findViewById(R.id.class_time_tv)).getText().toString());
        screen.findViewById(R.id.reservation_submit_btn).performClick();
        // Submitting completes asynchronously; callers read the outcome from screen.msgText once
        // this dialog is up.
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return screen;
    }

    @Test
    public void openClassIsBooked() throws Exception {
        ReservationExpertActivity screen = book();
        assertTrue(screen.msgText.getText().toString().startsWith("恭喜您，您已经成功预约时间为2099-06-06 10:00-11:00,地点为人民路校区"));
        View card = (View) screen.msgText.getParent();
        // Converts 300dp to pixels with the display density: at 1.0 that is 300 px, at 1.5
        // round(450.0) = 450.
        assertEquals("the layout's 300dp width", Math.round(300 * card.getResources().getDisplayMetrics().density), card.getWidth());
        // Index 0 assumes this booking is the first appointment in the store.
        JsonObject appointment = backend.store().list("appointments").get(0).getAsJsonObject();
        assertEquals(501, appointment.get("openClassId").getAsInt());
        assertEquals("13800000001", appointment.get("phoneNumber").getAsString());
        assertEquals("2099-06-06 10:00-11:00", backend.store().user("13800000001").get("appointmentTime").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_appointment_dialog_know).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondBookingIsRefused() throws Exception {
        book();
        // Forgets the first dialog, so the wait in book() can only be met by the dialog of the
        // second submission.
        ShadowDialog.reset();
        ReservationExpertActivity again = book();
        assertEquals("已经预约过，请勿重复预约", again.msgText.getText().toString());
        // The refused second request must not add a record.
        assertEquals(1, backend.store().list("appointments").size());
    }
}
