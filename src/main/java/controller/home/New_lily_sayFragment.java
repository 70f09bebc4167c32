/*
 * Fragment page for one free-video category, created by New_LilySayActivity.setupTabs with "title"
 * and "typid" arguments. initViews reads those arguments, finds the views and shows the loading
 * panel. It then calls bindData, which attaches a CourseFreeAdapter and requests the category's
 * video list, and loadPlayInfo, which requests play info. The replies go to VideoListCallback,
 * SaySpeechKeyCallback and CourseRecordIdCallback, each of which receives this fragment. initData
 * configures the refresh view and hands its events to RefreshListener2.
 */
package controller.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.obdera.lilyenglish.BaseFragment;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;

import controller.adapters.CourseFreeAdapter;
import controller.adapters.CourseAdapter2;

import model.Bean.CourseRecordIdBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

public class New_lily_sayFragment extends BaseFragment {
    XRefreshView refreshView;
    ListView listView;
    private RecyclerView recyclerView;
    CourseFreeAdapter adapter;
    private CourseAdapter2 categoryAdapter;
    View loadingView;
    private LinearLayout listHolderFail;
    private FrameLayout listHolder;
    private FrameLayout lessonDetailFl;
    private ImageView progressBar;
    TextView listHolderText;
    private LinearLayout lessonDetailLoaded;
    private String title;
    private int pageSize = 10, pageNumber = 0;
    private int selectedIndex = -1;
    /**
     * Category id, which stays 1 until initViews copies the "typid" argument over it.
     * Bundle.getInt gives 0 for a missing key, and 0 makes loadVideos leave the typeId filter out.
     */
    int typeId = 1;
    boolean isLoading = false;
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;
    String pendingUrl;
    String pendingName;

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishActivity(CourseListActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("New_lily_sayFragment", "onResume: ");
        // Only the page titled "免费好课" reloads its video list on every resume; other titles are not
        // reloaded here.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("免费好课")) {
                loadVideos(typeId);
            }
        }
    }

    private void bindData() {
        Log.i("New_lily_sayFragment", "bindData: ");
        // An empty or missing title skips both the adapter and the first video request, so
        // listView gets no adapter.
        if (!TextUtils.isEmpty(title)) {
            adapter = new CourseFreeAdapter(getContext());
            listView.setAdapter(adapter);
            loadVideos(typeId);
        }
    }

    private void loadPlayInfo() {
        HttpUtils.getString(getContext(), "https://service.school.example/api/ccvideo/playinfo", null, User.getToken(), new SaySpeechKeyCallback(this));
    }

    @Override
    protected int getLayoutId() {
        Log.i("New_lily_sayFragment", "setContentViewById: ");
        return 2131558663;
    }

    @Override
    protected void initData() {
        super.initData();
        if (categoryAdapter != null) {
            categoryAdapter.setListener(new SayItemClickListener(this));
        }
        // The refresh view uses the same settings as New_LilySayActivity: a 1000 ms pinned time,
        // pull to refresh, pull to load and automatic load more.
        refreshView.setPinnedTime(1000);
        refreshView.setAutoLoadMore(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setPullRefreshEnable(true);
        refreshView.setXRefreshViewListener(new RefreshListener2(this));
    }

    /**
     * Requests one course record by id and parses it as CourseRecordIdBean; for example, id 42
     * requests .../coursesrecords/42. The id is also passed to CourseRecordIdCallback, so the
     * reply handler knows which record it asked for.
     */
    final void refreshData(final int courseRecordId) {
        Log.i("New_lily_sayFragment", "refreshData: ");
        HttpUtils.getJson(getContext(), CourseRecordIdBean.class,
                "https://service.school.example/api/coursesrecords/" + courseRecordId, null, User.getToken(), new CourseRecordIdCallback(this, courseRecordId));
    }

    @Override
    protected void initViews(View contentView) {
        Log.i("New_lily_sayFragment", "initView: ");
        // Arguments are read first because bindData, called at the end, loads only when title is
        // set and uses typeId for the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            typeId = bundle.getInt("typid");
        }
        Log.i("New_lily_sayFragment", "name: " + title + "typeId"+typeId);
        listView = contentView.findViewById(R.id.lessondetail_lv);
        recyclerView = contentView.findViewById(R.id.lessonlist_rv);
        refreshView = contentView.findViewById(R.id.lesisondetail_refresh);
        // Inflated without a parent, so this view is not part of the page until something adds it.
        loadingView = LayoutInflater.from(getContext()).inflate(2131558942, null);
        listHolder = contentView.findViewById(R.id.listholder);
        lessonDetailFl = contentView.findViewById(R.id.new_lesiondetail_fl);
        progressBar = contentView.findViewById(R.id.courserecords_progressbar);
        listHolderText = contentView.findViewById(R.id.courserecords_listholder_text);
        lessonDetailLoaded = contentView.findViewById(R.id.courserecords_loaded);
        listHolderFail = contentView.findViewById(R.id.listholder_fail);
        ImageLoader.getInstance().bindImage(getContext(), progressBar, 2131231241, 2131231302);
        // All views must be found before this call, because setViewState dereferences listHolder,
        // lessonDetailFl, lessonDetailLoaded and listHolderFail.
        setViewState(true, false, false);
        bindData();
        loadPlayInfo();
    }

    /**
     * Same priority as the activity's setViewState: loading beats success, success beats failure,
     * and all false hides the holder. For example, (true, true, false) still shows the loading
     * panel.
     */
    void setViewState(boolean isLoading, boolean isSuccess, boolean isFailure) {
        Log.i("New_lily_sayFragment", "loadState: ");
        if (isLoading) {
            listHolder.setVisibility(View.VISIBLE); //show holder
            lessonDetailFl.setVisibility(View.VISIBLE); //show loading
            lessonDetailLoaded.setVisibility(View.GONE); //hide loaded view
            listHolderFail.setVisibility(View.GONE); //hide fail
        } else if (isSuccess) {
            listHolder.setVisibility(View.VISIBLE); //show holder
            lessonDetailFl.setVisibility(View.GONE); //hide loading
            lessonDetailLoaded.setVisibility(View.VISIBLE); //show loaded view
            listHolderFail.setVisibility(View.GONE); //hide fail
        } else if (isFailure) {
            listHolder.setVisibility(View.VISIBLE); //show holder
            lessonDetailFl.setVisibility(View.GONE); //hide loading
            lessonDetailLoaded.setVisibility(View.GONE); //hide loaded view
            listHolderFail.setVisibility(View.VISIBLE);  //show fail
        } else {
            listHolder.setVisibility(View.GONE); //hide holder
            lessonDetailFl.setVisibility(View.GONE); //hide loading
            lessonDetailLoaded.setVisibility(View.GONE); //hide loaded view
            listHolderFail.setVisibility(View.GONE); //hide fail
        }
    }

    void loadVideos(int typeId) {
        Log.i("New_lily_sayFragment", "getVideo: "+typeId);
        String params;
        // typeId 0 sends only "?page=list", and any other value adds the filter; for example, 3
        // gives .../freevideos/?page=list&typeId=3. VideoListCallback also receives the params
        // string and typeId.
        if (typeId == 0) {
            params = "?page=list";
        } else {
            params = "?page=list" + "&typeId="+typeId;
        }
        LogUtil.log_I("devlog", "params:" + params);
        HttpUtils.getString(getContext(), "https://service.school.example/api/freevideos/" + params, null, User.getToken(), new VideoListCallback(this, params, typeId));
    }
}
