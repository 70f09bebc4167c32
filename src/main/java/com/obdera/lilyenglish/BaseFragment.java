/*
 * Base class for the app's fragments: a subclass supplies a layout id and view setup, and this
 * class inflates the layout, binds views with ButterKnife and then runs the argument, view and
 * data hooks in that order. It caches the host activity while creating the view, and the jump
 * helpers start new activities from it, optionally for a result or finishing the host. Visibility
 * changes from setUserVisibleHint are mirrored in userVisible and forwarded to two empty hooks for
 * lazy loading. The NBS calls bracket each lifecycle step for the monitoring agent.
 */
package com.obdera.lilyenglish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onViewCreated and released in onDestroyView, so the bound views live exactly as long
     * as the fragment's view.
     */
    private Unbinder unbinder;
    // fragment可视状态
    protected boolean userVisible;
    /**
     * Host activity cached in onCreateView or set through setupActivity; every jump helper except
     * jumpWithExtraArrays starts its Intent from it and finishes it when asked.
     */
    private Activity activity;
    /**
     * Zero means no layout: onCreateView then falls back to the default Fragment view instead of
     * inflating.
     */
    protected abstract int getLayoutId(); // 布局Id

    protected abstract void initViews(View v); // 初始化view

    /**
     * Receives the fragment's arguments bundle from onViewCreated, not a saved state, so it may be
     * null when none were set.
     */
    protected void initArguments(Bundle savedInstanceState) { // 初始化参数
    }

    protected void initData() { // 初始化数据
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate so the fragment's own creation is inside the
        // measured span.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Only on re-creation from saved state: the stored flag (false if the key is absent)
        // decides whether the fragment is hidden or shown again.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentManager mFragmentManager = getFragmentManager();
            if (mFragmentManager != null) {
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                if (isSupportHidden) {
                    mFragmentTransaction.hide(this);
                } else {
                    mFragmentTransaction.show(this);
                }
                // commit() schedules the hide/show transaction; it runs later on the main thread,
                // not before this method returns.
                mFragmentTransaction.commit();
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment", container);
        // Caching here means the jump helpers only work once the view has been created, unless
        // setupActivity supplied the activity first.
        activity = getActivity();
        if (getLayoutId() != 0) {
            // With a null root the layout is inflated without a parent, so its root layout_
            // attributes are not resolved against the container.
            View view=inflater.inflate(getLayoutId(), null);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment");
            return view;
        } else {
            // Base Fragment behaviour, used when the subclass returns 0 from getLayoutId.
            View view=super.onCreateView(inflater, container, savedInstanceState);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment");
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the ButterKnife binding made in onViewCreated so the fragment no longer holds
        // views after they are destroyed.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that initViews and initData can already use the injected fields.
        unbinder = ButterKnife.bind(this, view);
        initArguments(getArguments());
        initViews(view);
        initData();
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint that was just stored, so userVisible always matches the latest call;
        // the hooks fire on every call, even when the value has not changed.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }


    /**
     * 跳转到指定页面带一个字符传递
     */
    public void jumpWithStringExtra(String key, String extra, Class activity, int requestCode, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this.activity, activity);
        // An empty or null key adds no extra, which is how jumpTo opens a screen with no data.
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra(key, extra);
        }
        // -100 means no result is wanted; any other code starts for a result and then the isFinish
        // flag is not consulted.
        if (requestCode != -100) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
            if (isFinish) {
                this.activity.finish();
            }
        }
    }

    /**
     * 跳转到指定页面带一个整型参数
     */
    public void jumpWithIntExtra(String key, int extra, Class activity, int requestCode, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this.activity, activity);
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra(key, extra);
        }
        if (requestCode != -100) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
            if (isFinish) {
                this.activity.finish();
            }
        }
    }

    /**
     * 跳转到指定页面携带两个参数
     */
    public void jumpWithIntAndStringExtra(String iKey, int iVal, String key, String val, Class activity, int requestCode, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this.activity, activity);
        // Only the int extra is guarded by the empty-key check; the string extra below is always
        // put.
        if (!TextUtils.isEmpty(iKey)) {
            intent.putExtra(iKey, iVal);
        }
        intent.putExtra(key, val);
        if (requestCode != -100) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
            if (isFinish) {
                this.activity.finish();
            }
        }
    }

    protected void jumpWithExtraArrays(String[] keys, int[] vals, String[] keyStrs, String[] vals2, Class<?> cls, int requestCode, boolean isFinish) {
        Intent intent = new Intent();
        // Starts from getActivity() at call time rather than the cached field, so it does not
        // depend on onCreateView having run.
        intent.setClass(getActivity(), cls);
        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                // vals must be at least as long as keys, since both are read with the same index;
                // e.g. two keys with one value throws on i = 1.
                int val = vals[i];
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, val);
                }
            }
        }
        if (keyStrs.length != 0) {
            for (int i = 0; i < keyStrs.length; i++) {
                String keyS = keyStrs[i];
                String val = vals2[i];
                // A string pair is skipped when its key is empty or its value is null; vals2 must
                // be at least as long as keyStrs.
                if (!TextUtils.isEmpty(keyS) && val != null) {
                    intent.putExtra(keyS, val);
                }
            }
        }
        if (requestCode != -100) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 跳转到指定页面携带多个整型参数
     */
    public void jumpWithIntArrayExtras(String[] keys, int[] vals, Class<?> activity, int requestCode, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this.activity, activity);
        // Same index pairing as in jumpWithExtraArrays: keys[i] goes with vals[i], and entries
        // with an empty key are skipped.
        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                int val = vals[i];
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, val);
                }
            }
        }
        if (requestCode != -100) {
            startActivityForResult(intent, requestCode);
        } else {

            startActivity(intent);
            if (isFinish) {
                this.activity.finish();
            }
        }
    }

    /**
     * 跳转到指定页面
     */
    public void jumpTo(Class activity, int requestCode, boolean isFinish) {
        // Empty key and value, so no extra is added.
        jumpWithStringExtra("", "", activity, requestCode, isFinish);
    }

    /** For a subclass that builds its view without onCreateView here: the activity jumps start from. */
    protected void setupActivity(Activity activity) {
        this.activity = activity;
    }

    public static boolean isTablet(Context context) {
        // Masks out the size class from screenLayout: large and xlarge screens give true, small
        // and normal give false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onPause() {
        // Reports the pause together with whether the fragment is currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.obdera.lilyenglish.BaseFragment");
    }
}
