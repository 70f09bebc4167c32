/*
 * Tests the profile screen's edits against the backend's user record for the signed-in phone
 * number. setUp opens the profile and waits until the English name shows Tom, so every test starts
 * after the profile has loaded. The name and avatar tests drive startActivityForResult flows by
 * hand, feeding each child screen's result back with receiveResult, because Robolectric does not
 * deliver it by itself. user reads the stored record on every call, so each assertion sees the
 * server's latest state.
 */
package controller.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import start.TestApp;

/** Profile: the rows, editing a name, the avatar upload and a parent contact. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    private Backend backend;
    private MineMessageActivity profile;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        profile = TestApp.start(MineMessageActivity.class, new Intent());
        assertTrue(TestApp.await(() -> "Tom".equals(text(profile, R.id.mine_info_english_name_detail))));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject user() {
        return backend.store().user("13800000001");
    }

    @Test
    public void nameIsEditedAndShown() throws Exception {
        assertEquals("小明", text(profile, R.id.mine_info_chinese_name_detail));
        assertEquals("男", text(profile, R.id.mine_info_sex_detail));
        profile.findViewById(R.id.mine_info_chinese_name_row).performClick();
        // The request is peeked, so it stays queued, and the saved intent is used later to deliver
        // the editor's result.
        ShadowActivity.IntentForResult asked = shadowOf(profile).peekNextStartedActivityForResult();
        ModifyMineMessageActivity edit = (ModifyMineMessageActivity) TestApp.next(profile);
        assertTrue(TestApp.await(() -> "小明".equals(text(edit, R.id.modify_input))));

        ((TextView) edit.findViewById(R.id.modify_input)).setText("小亮");
        edit.findViewById(R.id.modify_save).performClick();
        assertTrue(TestApp.await(edit::isFinishing));
        // Saving must write the new name to the server's babyname field before the editor
        // finishes.
        assertEquals("小亮", user().get("babyname").getAsString());

        // This hands the editor's result back to the profile as the system would; only after that
        // does the profile row show the new name.
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("小亮", text(profile, R.id.mine_info_chinese_name_detail));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        // The extras open the editor directly, with Tom as the current value, so the stored EName
        // can later show it was left unchanged.
        Intent intent = new Intent().putExtra("Mine_Receive_Info", 101).putExtra("EnglishName", "Tom");
        ModifyMineMessageActivity edit = TestApp.start(ModifyMineMessageActivity.class, intent);
        ((TextView) edit.findViewById(R.id.modify_input)).setText("");
        // An empty field disables save. A click anyway must only produce the toast and keep the
        // screen open.
        assertFalse(edit.findViewById(R.id.modify_save).isEnabled());
        edit.findViewById(R.id.modify_save).performClick();
        TestApp.settle(500);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        assertEquals("Tom", user().get("EName").getAsString());
    }

    @Test
    public void pickedAvatarIsCroppedAndUploaded() throws Exception {
        profile.findViewById(R.id.mine_info_avatar_row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.id_item_dialog_select_photo).performClick();
        // Choosing a photo must start a picker with request code 109. Feeding back a gallery URI
        // must then lead to a crop request with code 110.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(109, pick.requestCode);

        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(110, crop.requestCode);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // An 8x8 PNG is written to the file the crop request names as its output, and an empty OK
        // result is then delivered.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
        byte[] png = image.toByteArray();
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(png);
        }
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The upload is done once the stored headImage path starts with uploads/. Fetching that
        // path from the backend must return exactly the bytes written, so the image reached the
        // server unchanged.
        assertTrue(TestApp.await(() -> user().get("headImage").getAsString().startsWith("uploads/")));
        String path = user().get("headImage").getAsString();
        try (InputStream served = new URL(backend.url() + "/" + path).openStream()) {
            assertArrayEquals(png, served.readAllBytes());
        }
    }

    @Test
    public void secondParentIsAdded() throws Exception {
        // The second parent row opens the parent form. Submitting appends a contact and keeps the
        // existing first one, 妈妈, at index 0.
        profile.findViewById(R.id.mine_info_parent_two_row).performClick();
        MineParentMessageActivity parent = (MineParentMessageActivity) TestApp.next(profile);
        ((TextView) parent.findViewById(R.id.mine_parent_message_name_input)).setText("爸爸");
        ((TextView) parent.findViewById(R.id.mine_parent_message_phone_input)).setText("13900000002");
        parent.findViewById(R.id.mine_parent_message_submit_button).performClick();
        assertTrue(TestApp.await(parent::isFinishing));

        assertEquals(2, user().getAsJsonArray("userContacts").size());
        JsonObject second = user().getAsJsonArray("userContacts").get(1).getAsJsonObject();
        assertEquals("爸爸", second.get("name").getAsString());
        assertEquals("妈妈", user().getAsJsonArray("userContacts").get(0).getAsJsonObject().get("name").getAsString());
    }
}
