/*
 * Builds its list UI in code and refills it on every resume from the NIM team service's blocking
 * query. teamIds and the adapter are filled in the same order, so a row's position indexes its
 * team id, and a click passes that id to NimUIKit to open the team session.
 */
package controller.nim;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * "通讯录" tab of SessionListActivity: the class groups (teams) of the logged-in IM account. A tap
 * opens the group's chat.
 */
public class TeamListFragment extends Fragment {
    /**
     * Parallel to the adapter rows; both are cleared and refilled together in onResume so
     * positions stay aligned.
     */
    private final List<String> teamIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("还没有班级群");
        root.addView(list);
        root.addView(empty);
        // The ListView shows this TextView instead of itself while the adapter is empty; both sit
        // stacked in the FrameLayout.
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NimUIKit.startTeamSession(getActivity(), teamIds.get(position));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps a repeat resume from appending duplicates; three teams then give
        // positions 0 to 2 in both lists.
        teamIds.clear();
        adapter.clear();
        for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
            teamIds.add(team.getId());
            // Rows show the raw team id string, not a team name.
            adapter.add(team.getId());
        }
    }
}
