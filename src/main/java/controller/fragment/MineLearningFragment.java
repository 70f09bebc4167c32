/*
 * Shows the course records that the server returns for status 1 in a pull-to-refresh list backed
 * by a CourseRecordAdapter. When the stored username is longer than 11 characters, it shows a
 * visitor page instead of sending the request. onCreateView inflates the layout and lets
 * ButterKnife fill the three visitor-page fields. onActivityCreated then finds the remaining
 * views, shows the loading state, starts the load and attaches the refresh listener, so the
 * visitor fields are bound before loadRecords reads them. applyVisibility and loadRecords are
 * package-private, so the record callback and refresh listener that receive this fragment can call
 * them.
 */
package controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.CourseRecordAdapter;
import controller.home.EasyLiaoActivity;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

@NBSInstrumented
public class MineLearningFragment extends Fragment {

    /**
     * Created in initViews and set on recordList; package-private, so other classes in this
     * package that hold this fragment can reach it.
     */
    CourseRecordAdapter adapter;
    /**
     * Assigned by findViewById in initViews, not by ButterKnife, so setupRefresh works only after
     * initViews has run.
     */
    XRefreshView refreshView;

    /**
     * This field and the two TextViews below are assigned by MineLearningFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView, and set back to null on unbind.
     */
    ConstraintLayout touristsPage;

    TextView touristsContent;
    TextView touristsAction;

    private FrameLayout contentFrame;
    private FrameLayout loadingFrame;
    private ImageView backgroundImage;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private ListView recordList;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        initViews(rootView);
        loadRecords();
        setupRefresh();
    }

    private void setupRefresh() {
        refreshView.setPinnedTime(1000);
        // The listener is built with this fragment instance.
        refreshView.setXRefreshViewListener(new MineLearningRefreshListener(this));
        // The visitor page's action opens EasyLiaoActivity; the click listener is set even when
        // the visitor page stays hidden.
        touristsAction.setOnClickListener(v -> startActivity(new Intent(getActivity(), EasyLiaoActivity.class)));
    }

    /**
     * The first true flag wins, in the order loading, empty, error: for example (false, false,
     * true) shows only the error layout. With all three false, contentFrame and every overlay are
     * hidden, which loadRecords uses before showing the visitor page.
     */
    final void applyVisibility(boolean showLoading, boolean showEmpty, boolean showError) {
        if (showLoading) {
            contentFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        } else if (showEmpty) {
            contentFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else if (showError) {
            contentFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            contentFrame.setVisibility(View.GONE);
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(View rootView) {
        // These lookups use raw resource ids; findViewById returns null for an id missing from the
        // layout, and the next setVisibility call on that field would then throw.
        contentFrame = rootView.findViewById(2131362939);
        loadingFrame = rootView.findViewById(2131362663);
        backgroundImage = rootView.findViewById(2131363400);
        emptyLayout = rootView.findViewById(2131362677);
        errorLayout = rootView.findViewById(2131362940);
        recordList = rootView.findViewById(2131363096);
        refreshView = rootView.findViewById(2131362945);
        refreshView.setPullRefreshEnable(true);

        ImageLoader.getInstance().bindImage(
                getActivity(),
                backgroundImage,
                2131231241,
                2131231302
        );

        // Starts in the loading state; it stays there until a load result or the visitor branch
        // changes it.
        applyVisibility(true, false, false);

        adapter = new CourseRecordAdapter(getContext());
        recordList.setAdapter(adapter);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end instrumentation calls bracket the inflate and bind, so the timed span
        // covers both.
        NBSFragmentSession.fragmentOnCreateViewBegin(MineLearningFragment.class.getName(),
                "controller.fragment.MineLearningFragment", container);
        // attachToRoot is false, which leaves adding the view to the container to the Fragment
        // framework.
        View view = inflater.inflate(2131558659, container, false);
        // Runs MineLearningFragment_ViewBinding, which fills touristsPage, touristsContent and
        // touristsAction and throws if one of those views is absent from this layout.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(MineLearningFragment.class.getName(),
                "controller.fragment.MineLearningFragment");
        return view;
    }

    final void loadRecords() {
        // An empty username, or one of at most 11 characters, takes the request path. For example,
        // a 5-character name requests records and a 12-character name shows the visitor page.
        if (TextUtils.isEmpty(User.getInstance().getUsername()) || User.getInstance().getUsername().length() <= 11) {
            Map<String, Object> params = new HashMap<>();
            // Status 1 selects the records this fragment lists; MineLearnedFragment sends 2 to the
            // same endpoint.
            params.put("status", 1);
            // The token comes from User's static getter, and the callback is built with this
            // fragment to handle the result.
            HttpUtils.getRetrofit(getContext(), "https://service.example/api/coursesrecords/navigationall", params, User.getToken(), new MineLearningRecordCallback(this));
        } else {
            // Every state view is hidden first, so the visitor page appears on its own.
            applyVisibility(false, false, false);
            touristsPage.setVisibility(View.VISIBLE);
            touristsContent.setText("您还没有给宝贝购课，没有学习记录哦～");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the traced span
        // includes the framework's creation work.
        NBSTraceEngine.startTracingInFragment(MineLearningFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(MineLearningFragment.class.getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment was visible before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(MineLearningFragment.class.getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(MineLearningFragment.class.getName(),
                "controller.fragment.MineLearningFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(MineLearningFragment.class.getName(),
                "controller.fragment.MineLearningFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(MineLearningFragment.class.getName(), "controller.fragment.MineLearningFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(MineLearningFragment.class.getName(),
                "controller.fragment.MineLearningFragment");
    }
}
