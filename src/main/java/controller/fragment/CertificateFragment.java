/*
 * Shows the certificate list in a vertical RecyclerView inside a pull-to-refresh layout, with a
 * back button whose padding depends on device type and screen density. onCreateView records the
 * density before inflating. onActivityCreated then calls initViews, which picks the padding from
 * that density and loads the list, and then initListeners. The list is requested through
 * HttpUtils.getRetrofit with an empty parameter map and the User token, both during view setup and
 * on every resume. The back button asks the host MainActivity to run loadNoviceGuideFinal. The NBS
 * session calls around lifecycle steps bracket them for performance tracing.
 */
package controller.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.CertificateAdapter;

import java.util.HashMap;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.Utils;

@NBSInstrumented
public class CertificateFragment extends Fragment {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    CertificateAdapter adapter;
    private ImageView backButton;
    /**
     * Starts at 0 and is filled by logDensity during onCreateView; initViews compares it against
     * exact dpi values.
     */
    float densityDpi = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated view.
        // initViews must run before initListeners, since the listeners are attached to views that
        // initViews looks up.
        initViews(getView());
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(CertificateFragment.class.getName(),"controller.fragment.CertificateFragment",container);
// Must run before initViews so that densityDpi holds the real density when the padding is chosen;
// it reads the window manager from the attached activity.
logDensity(this.getActivity());
        View view = inflater.inflate(R.layout.fragment_certificate, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(CertificateFragment.class.getName(),"controller.fragment.CertificateFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(CertificateFragment.class.getName(),"controller.fragment.CertificateFragment");
        super.onResume();
        // Each resume asks for the list again. On first display this follows the load already made
        // in initViews, because onActivityCreated runs before onResume.
        loadCertificates();
        NBSFragmentSession.fragmentSessionResumeEnd(CertificateFragment.class.getName(),"controller.fragment.CertificateFragment");
    }

    final void loadCertificates() {
        // The map is sent empty, so no filter parameters go with the request.
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.getRetrofit(getActivity(), "https://service.lilyclass.com/api/certificate/", params, User.getToken(), new CertificateListCallback(this));
    }

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        backButton = view.findViewById(R.id.iv_course_progress_back);
        // Tablets get padding by exact density: 240 dpi gives right 20 and bottom 100, 400 dpi
        // gives 50 and 170, and any other value gives 40 and 150. A 320 dpi tablet therefore gets
        // 40 and 150. Phones always get 60 and 200. setPadding takes raw pixels.
        if (Utils.isPad(getActivity())){
            if (densityDpi == 240.0){
                backButton.setPadding(0,0,20,100);
            }else if (densityDpi == 400.0){
                backButton.setPadding(0,0,50,170);
            }else{
                backButton.setPadding(0,0,40,150);
            }
        }else{
            backButton.setPadding(0,0,60,200);
        }
        loadCertificates();
    }

    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new CertificateRefreshListener(this));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The cast requires the host to be MainActivity; any other host throws
                // ClassCastException on click.
                MainActivity activity = (MainActivity) getActivity();
                activity.loadNoviceGuideFinal();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    private void logDensity(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics come from the default display. The scale factor is only logged, while
        // densityDpi is kept for the padding choice.
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
       float density = displayMetrics.density;
        densityDpi = displayMetrics.densityDpi;

        LogUtil.log_E("jdoe","当前px密度为："+density);
        LogUtil.log_E("jdoe","当前dp密度为："+ densityDpi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker follows it, so the superclass
        // work falls inside the traced span.
        NBSTraceEngine.startTracingInFragment(CertificateFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(CertificateFragment.class.getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment is visible at the moment it pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(CertificateFragment.class.getName(),this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(CertificateFragment.class.getName(),"controller.fragment.CertificateFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(CertificateFragment.class.getName(),"controller.fragment.CertificateFragment");
    }
}
