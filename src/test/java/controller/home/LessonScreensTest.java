/*
 * Drives the lesson screens that open from a few extras alone, against the test backend. Each test
 * resets the backend through TestApp, signs in the seeded user, starts a screen with hand-built
 * extras and then polls with TestApp.await, because every screen fills itself from an asynchronous
 * request. The password test chains two screens and takes the second one through TestApp.next. The
 * reading-test case edits a seeded element record in the store before its screen starts, so the
 * screen loads the edited record. A failed request is simulated with TestApp.goOffline, which
 * points later requests at a closed local port.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import model.Bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.TestApp;

/** The lesson screens the app opens with a few extras: main idea, offline classes, answer details. */
@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
    /**
     * Kept so a test can edit seeded records before a screen requests them.
     */
    private backend.Store store;

    @Before
    public void setUp() throws Exception {
        // prepare must run before login, because login looks the user up in the store that prepare
        // has just reset to its seed.
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
    }

    @Test
    public void parentPasswordOpensTheChineseMainIdea() throws Exception {
        // The password set here and the one typed into the dialog below are the same, so the
        // dialog accepts it and starts the next screen.
        User.getInstance().setPassword("lily12345");
        LessonDetailsActivity details = TestApp.start(LessonDetailsActivity.class, LessonDetailsTest.lessonIntent());
        View title = details.findViewById(R.id.fl_type3_title);
        // Waits for the title and for loaded items together, since both arrive with the
        // asynchronous load and a tap before then would find nothing to open.
        assertTrue(TestApp.await(() -> title.getVisibility() == View.VISIBLE && details.adapter.getItemCount() > 0));
        title.performClick();
        // The latest dialog is the password dialog that the title's tap has just shown.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_share_password)).setText("lily12345");
        password.findViewById(R.id.tv_sure).performClick();

        // next creates and shows whatever the details screen started, or returns null when it
        // started nothing, so the instanceof check below also fails on null.
        Activity chinese = TestApp.next(details);
        assertTrue(chinese instanceof LessonDetailChineseActivity);
        RecyclerView list = chinese.findViewById(R.id.recyclerview);
        assertTrue(TestApp.await(() -> list.getAdapter().getItemCount() == 1));
        // A RecyclerView row has no view holder until it is laid out, and
        // findViewHolderForAdapterPosition would return null without this settle.
        TestApp.settle(100);
        assertEquals("Hello song", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.element_chinese_title)).getText().toString());
    }

    /** The main idea says when its lesson has no content, and when the request found no network. */
    @Test
    public void theMainIdeaTellsAnEmptyLessonFromAFailedRequest() throws Exception {
        // The same intent serves both cases, so the network is the only thing that differs between
        // them; lesson 999 has no content, as the first screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailChineseActivity.class).putExtra("lessonID", 999);
        Activity empty = TestApp.start(LessonDetailChineseActivity.class, intent);
        assertTrue(TestApp.await(() -> empty.findViewById(R.id.lin_empty).getVisibility() == View.VISIBLE));
        // The empty page and the network-error page must not show together, so each case checks
        // that the other stays gone.
        assertEquals(View.GONE, empty.findViewById(R.id.lin_net_error).getVisibility());

        // goOffline only changes the host that later requests use, so it must come before the
        // second screen starts its request.
        TestApp.goOffline();
        Activity failed = TestApp.start(LessonDetailChineseActivity.class, intent);
        assertTrue(TestApp.await(() -> failed.findViewById(R.id.lin_net_error).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, failed.findViewById(R.id.lin_empty).getVisibility());
    }

    private static Intent offline(Class<?> cls, int lessonId, int lessonRecordId) {
        // as LessonTipItemClickListener opens an offline or live lesson of the map
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("lessonRecordID", lessonRecordId)
                .putExtra("lessonID", lessonId).putExtra("classId", 11);
    }

    @Test
    public void offlineAndLiveLessonsShowWhereAndWhat() throws Exception {
        // The room and teacher come from the request, so the room text is awaited before the
        // teacher name is read without waiting.
        Activity offline = TestApp.start(LessonOfflineShowActivity.class, offline(LessonOfflineShowActivity.class, 104, 204));
        TextView room = offline.findViewById(R.id.class_room);
        assertTrue(TestApp.await(() -> room.getText().toString().contains("人民路校区 301")));
        assertTrue(((TextView) offline.findViewById(R.id.teacher_name)).getText().toString().contains("Lily"));

        Activity live = TestApp.start(LessonOfflineShowYBMActivity.class, offline(LessonOfflineShowYBMActivity.class, 105, 205));
        // The live screen's content view is read through its field, which needs the cast.
        TextView content = ((LessonOfflineShowYBMActivity) live).contentView;
        assertTrue(TestApp.await(() -> content.getText().toString().startsWith("直播课")));
    }

    @Test
    public void readingTestDetailListsEachTestedElement() throws Exception {
        // The record gets one evaluation with a score of 88 before the screen starts, so the
        // detail screen has exactly one answer to list.
        JsonObject voice = store.find("elementRecords", "id", 2013);
        voice.addProperty("count", 1);
        voice.addProperty("score", "88");
        JsonArray answers = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("evaluationId", 5021);
        answer.addProperty("score", 88);
        answer.addProperty("answerAudioUrl", "https://audio.example/r/5021.mp3");
        answers.add(answer);
        voice.add("evaluationRecordList", answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonReadingTestDetailActivity.class)
                .putExtra("DetailType", 12).putExtra("lessonRecordID", 201).putExtra("ElementType", 4);
        Activity detail = TestApp.start(LessonReadingTestDetailActivity.class, intent);
        ExpandableListView groups = detail.findViewById(R.id.voice_test_detail_expand_list);
        // only the tested element of lesson 101 has answers to show
        assertTrue(TestApp.await(() -> groups.getExpandableListAdapter().getGroupCount() == 1));
        // The one child of that group is the single answer added to the record above.
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(0));
    }
}
