/*
 * Shows the user's course records in a pull-to-refresh list, with a state overlay for loading, no
 * data and error, and a tourist page for some accounts. onCreateView inflates the layout and binds
 * the three tourist views through ButterKnife. onActivityCreated then finds the remaining views by
 * id, shows the loading state, sends the record request and wires the listeners.
 * MineCloseCourseRecordCallback and MineCloseCourseRefreshListener each get this fragment. Each
 * lifecycle override wraps its super call in tracing calls.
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
import com.obdera.lilyenglish.R;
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
public class MineCloseCourseFragment extends Fragment {
    /**
     * courseRecordAdapter and refreshView are package-visible, unlike the state views, so the
     * same-package callback and listener can reach them.
     */
    CourseRecordAdapter courseRecordAdapter;
    XRefreshView refreshView;
    private ImageView ivBackImage;
    private FrameLayout loadingLayout;
    private LinearLayout noDataLayout;
    private LinearLayout errorLayout;
    private FrameLayout stateLayout;
    private ListView recordList;
    TextView touristsAction;
    TextView touristsContent;
    ConstraintLayout touristsPage;

    /**
     * Only the tourist views are bound here; initViews looks up the rest by id once the activity
     * is created.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(
                MineCloseCourseFragment.class.getName(),
                "controller.fragment.MineCloseCourseFragment",
                container);
        View view = inflater.inflate(R.layout.fragment_mine_close_course, container, false);
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(
                MineCloseCourseFragment.class.getName(),
                "controller.fragment.MineCloseCourseFragment");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first: it assigns stateLayout and the other views that
        // applyVisibility uses, and it attaches the adapter.
        this.initViews(this.getView());
        this.loadCourseRecords();
        this.initListeners();
    }

    private void initListeners() {
        this.refreshView.setPinnedTime(1000);
        this.refreshView.setXRefreshViewListener(new MineCloseCourseRefreshListener(this));
        // The tourist button opens EasyLiaoActivity from the host activity.
        this.touristsAction.setOnClickListener(v -> MineCloseCourseFragment.this.startActivity(new Intent(MineCloseCourseFragment.this.getActivity(), EasyLiaoActivity.class)));
    }

    /**
     * The flags are checked in the order loading, noData, error, so the first true one wins. For
     * example, (false, true, true) shows only the no-data layout. All false hides the whole
     * overlay, so the list beneath shows.
     */
    final void applyVisibility(boolean loading, boolean noData, boolean error) {
        if (loading) {
            this.stateLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
        } else if (noData) {
            this.stateLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
        } else if (error) {
            this.stateLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
        } else {
            this.stateLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        this.stateLayout = view.findViewById(R.id.layout_state);
        this.loadingLayout = view.findViewById(R.id.layout_loading);
        this.ivBackImage = view.findViewById(R.id.iv_back_image);
        this.noDataLayout = view.findViewById(R.id.no_data_layout);
        this.errorLayout = view.findViewById(R.id.error_layout);
        this.recordList = view.findViewById(R.id.course_record_list);
        this.refreshView = view.findViewById(R.id.course_record_refresh_view);
        this.refreshView.setPullRefreshEnable(true);
        ImageLoader.getInstance().bindImage(this.getActivity(), this.ivBackImage, R.drawable.person_content_default, R.drawable.bucket_background);
        // Starts in the loading state, and the overlay stays until applyVisibility is called with
        // other flags.
        this.applyVisibility(true, false, false);
        this.courseRecordAdapter = new CourseRecordAdapter(this.getContext());
        this.recordList.setAdapter(this.courseRecordAdapter);
    }

    /**
     * Either sends the status-3 record request with the user's token, answered by
     * MineCloseCourseRecordCallback, or shows the tourist page with a fixed message.
     */
    final void loadCourseRecords() {
        // Users with a username longer than 11 characters get the tourist page instead of records
        if (TextUtils.isEmpty(User.getInstance().getUsername()) || User.getInstance().getUsername().length() <= 11) {
            Map<String, Object> map = new HashMap<>();
            map.put("status", 3);
            HttpUtils.getRetrofit(this.getContext(), "https://service.courseapp.example/api/coursesrecords/navigationall", map, User.getToken(), new MineCloseCourseRecordCallback(this));
            return;
        }
        // All flags false clears the loading overlay set in initViews, so touristsPage is shown on
        // its own.
        this.applyVisibility(false, false, false);
        this.touristsPage.setVisibility(View.VISIBLE);
        this.touristsContent.setText("您还没有给宝贝购课，没有学习记录哦～");
    }


    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and is closed after it, so the whole creation is
        // measured.
        NBSTraceEngine.startTracingInFragment(MineCloseCourseFragment.class.getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(MineCloseCourseFragment.class.getName());
    }

    @Override
    public void onPause() {
        // The pause is reported, together with whether the fragment is visible, before
        // super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(MineCloseCourseFragment.class.getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume and start are each bracketed by a begin call and an end call around the super
        // call.
        NBSFragmentSession.fragmentSessionResumeBegin(
                MineCloseCourseFragment.class.getName(),
                "controller.fragment.MineCloseCourseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(
                MineCloseCourseFragment.class.getName(),
                "controller.fragment.MineCloseCourseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
                MineCloseCourseFragment.class.getName(),
                "controller.fragment.MineCloseCourseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(MineCloseCourseFragment.class.getName(), "controller.fragment.MineCloseCourseFragment");
    }
}
