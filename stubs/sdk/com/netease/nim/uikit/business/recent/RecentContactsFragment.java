// Stand-in for the old NetEase NIM UIKit (not served by any registry here): the list of the
// logged-in account's sessions from the NIM SDK stand-in; a tap opens the session.
package com.netease.nim.uikit.business.recent;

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
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private final List<RecentContact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("还没有会话");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact contact = contacts.get(position);
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), contact.getContactId());
                } else {
                    NimUIKit.startP2PSession(getActivity(), contact.getContactId());
                }
            }
        });
        return root;
    }

    /**
     * This stub reads the session list only on resume, with a blocking query on the calling
     * thread, so sessions that change while the screen stays visible appear only after the next
     * resume; the real fragment observes recent-contact changes and updates the list as they
     * happen.
     */
    @Override
    public void onResume() {
        super.onResume();
        contacts.clear();
        contacts.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        adapter.clear();
        for (RecentContact contact : contacts) {
            int unread = contact.getUnreadCount();
            adapter.add(contact.getContactId() + (unread > 0 ? " (" + unread + ")" : ""));
        }
    }
}
