/*
 * Hosts TeamListFragment in a FrameLayout built in code. start() puts the item type into the
 * intent extra and launches the screen. initView gives the container the framework list id, so the
 * fragment transaction has a view to attach to.
 */
package controller.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.obdera.lilyenglish.BaseActivity;

/**
 * The team list on a screen of its own, opened from a team row of the contacts
 * (SessionListActivity.FuncItem) with the NIM team item type (0x20001 normal, 0x20002 advanced).
 */
public class TeamListActivity extends BaseActivity {
    static final String EXTRA_ITEM_TYPE = "EXTRA_DATA_ITEM_TYPES";

    public static void start(Context context, int itemType) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra(EXTRA_ITEM_TYPE, itemType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.list);
        setContentView(container);
        // Only on first creation: after a restore the fragment manager re-adds the saved fragment
        // itself, and adding here as well would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.list, new TeamListFragment())
                    .commit();
        }
    }
}
