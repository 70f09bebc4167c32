/*
 * Robolectric tests of reaching IM from the main screen. Each test logs in an account and starts
 * MainActivity, either plainly or with IM extras built by imExtras. It waits through
 * sessionOpenedBy for the first app screen the activity starts, then checks that screen.
 * screenStartedBy skips system intents without a component, so the app's own next screen is the
 * one tested.
 */
package com.obdera.lilyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import controller.nim.SessionListActivity;
import model.Bean.User;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** IM: the class groups from the mine tab, and a session from MainActivity's IM extras (TYPE_GOTO 1001). */
@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
    }

    /**
     * Extras for the IM route: TYPE_GOTO 1001, the session type, and the id under the given key.
     */
    static Intent imExtras(String imType, String key, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("TYPE_GOTO", 1001).putExtra("imType", imType).putExtra(key, id);
    }

    /** The session screen the main screen opened once its IM login went through. */
    static Activity sessionOpenedBy(MainActivity main) throws Exception {
        // Fails unless MainActivity starts an app screen within TestApp.await's wait.
        assertTrue(TestApp.await(() -> screenStartedBy(main) != null));
        return TestApp.next(main);
    }

    /** The next screen of the app the activity started, passing over the system's permission requests. */
    static Intent screenStartedBy(Activity activity) {
        Intent next;
        // Intents with no component are popped and skipped. The first app intent is only peeked,
        // so it stays queued for TestApp.next.
        while ((next = shadowOf(activity).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void mineTabLogsInToImAndOpensTheClassGroups() throws Exception {
        TestApp.login("13800000001");
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        // The mine tab must be selected before its IM entry can be clicked.
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.mine_item_imMine).performClick();
        SessionListActivity groups = (SessionListActivity) sessionOpenedBy(main);

        // The IM login is expected to have stored this account id on the user.
        assertEquals("lily1", User.getInstance().getAccId());
        assertEquals("我的班级群", ((TextView) groups.findViewById(R.id.title_text)).getText().toString());
        TabLayout tabs = groups.findViewById(R.id.contact_tablayout);
        assertEquals("会话", tabs.getTabAt(0).getText().toString());
        assertEquals("通讯录", tabs.getTabAt(1).getText().toString());
        opensTheListedGroup(groups);
    }

    /** The contacts tab lists the class group 1001, whose chat a tap opens. */
    private static void opensTheListedGroup(SessionListActivity groups) throws Exception {
        ((TabLayout) groups.findViewById(R.id.contact_tablayout)).getTabAt(1).select();
        TestApp.settle(200);
        ViewGroup pager = groups.findViewById(R.id.contact_viewpager);
        // The contacts list is the first child of the pager's second page.
        ListView contacts = (ListView) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        assertEquals("1001", contacts.getAdapter().getItem(0));
        // A tap on the first row must start the team chat for group 1001.
        contacts.performItemClick(contacts, 0, 0);
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra(NimUIKit.EXTRA_ACCOUNT));
    }

    @Test
    public void imExtrasOpenTheTeamWhichTheContactsTabThenLists() throws Exception {
        TestApp.login("13800000001");
        Activity team = sessionOpenedBy(TestApp.start(MainActivity.class, imExtras("TEAM", "teamId", "1001")));
        assertTrue(team instanceof TeamMessageActivity);
        // The first child of the team screen's content is expected to show the team id.
        assertEquals("1001", ((TextView) ((ViewGroup) team.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

        // A freshly started session list must then list the same group.
        opensTheListedGroup(TestApp.start(SessionListActivity.class, new Intent()));
    }

    @Test
    public void userInNoClassGroupIsToldSoAndNoSessionOpens() throws Exception {
        TestApp.login("13800000002");
        MainActivity main = TestApp.start(MainActivity.class, imExtras("TEAM", "teamId", "1001"));
        // An account without class groups must get this toast.
        assertTrue(TestApp.await(() -> "您还没有班级群呢!".equals(ShadowToast.getTextOfLatestToast())));
        // No app screen may start.
        assertNull(screenStartedBy(main));
    }
}
