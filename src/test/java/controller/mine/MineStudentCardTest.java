/*
 * Follows a student card from the list to its detail screen and then to the photo zoom, waiting on
 * each asynchronous load along the way.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.obdera.lilyenglish.R;

import controller.home.ZoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestApp;

/** Student cards: the list, a card's summary and its photo enlarged. */
@RunWith(RobolectricTestRunner.class)
public class MineStudentCardTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
    }

    @Test
    public void cardOpensItsSummaryAndPhoto() throws Exception {
        MineStudentCardActivity cards = TestApp.start(MineStudentCardActivity.class, new Intent());
        ListView list = cards.findViewById(R.id.mine_student_card_list);
        // The signed-in user has exactly one card, and its certificate button opens the detail
        // screen.
        assertTrue(TestApp.await(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.certificate_button).performClick();

        MineStudentCardDetailActivity card = (MineStudentCardDetailActivity) TestApp.next(cards);
        assertTrue(TestApp.await(() -> "93".contentEquals(card.student_card_score.getText())));
        assertEquals("3", card.student_card_rank.getText().toString());
        assertEquals("英语启蒙 L0 期末总结", card.title_text.getText().toString());

        // The photo must load before it is clicked. The zoom intent carries the relative path
        // studentcard/1.png, and starting ZoomActivity with that same intent checks that the image
        // loads from that path.
        assertTrue(TestApp.await(() -> TestApp.loaded(card.findViewById(R.id.student_card_lesson_finish_photo))));
        card.findViewById(R.id.student_card_lesson_finish_photo).performClick();
        Intent zoom = shadowOf(card).getNextStartedActivity();
        assertEquals("studentcard/1.png", zoom.getStringExtra("uri"));
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        ZoomActivity zoomed = TestApp.start(ZoomActivity.class, zoom);
        assertTrue(TestApp.await(() -> TestApp.loaded(zoomed.findViewById(R.id.zoom_image))));
    }
}
