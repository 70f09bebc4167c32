/*
 * Builds and shows a PopupWindow from either an inflated layout resource or a ready-made view. It
 * dims the host Activity's window to alpha 0.4 while the popup is open and restores 1.0 when it is
 * dismissed. Calls chain from a build overload through setAnimatorStyle to showAtLocation. A build
 * call must come first, since the other methods use the window it creates. bindClickListener
 * searches the layout from the resource overload; bindOnItemListener searches the view passed to
 * the View overload.
 */
package model.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.constants.AppConstants;

import view.loopview.LoopView;
import view.loopview.OnItemSelectedListener;

/**
 * 对话框的弹出管理类
 */
public class PopWindowLoader {

    private PopupWindow mPopupWindow;
    private View rootView;

    /**
     * 设置屏幕透明度
     * @param context
     * @param bgAlpha
     */
    private void setBackgroundAlpha(Context context , float bgAlpha) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        Activity activty = (Activity) context;
        if (activty.getWindowManager() != null) {
            WindowManager.LayoutParams lp = activty.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activty.getWindow().setAttributes(lp);
        }
    }

    /**
     * 绑定view的点击事件
     * @param viewRes
     * @param listener
     */
    public void bindClickListener(int viewRes, View.OnClickListener listener){
        // rootView is set only by the resource build overload, so that overload must run first;
        // ids not found are ignored.
        View view = rootView.findViewById(viewRes);
        if(view != null){
            view.setOnClickListener(listener);
        }
    }

    private View loopVew;
    /**
     * 绑定LoopView的onItem监听
     * @param viewRes
     * @param listener
     */
    public void bindOnItemListener(int viewRes , OnItemSelectedListener listener){
        // loopVew comes only from the View build overload, and the found view is cast to LoopView,
        // so the id must name one.
        LoopView view = (LoopView) loopVew.findViewById(viewRes);
        if(view != null){
            view.setListener(listener);
        }
    }

    /**
     * 构造PopupWindow
     */
    public PopWindowLoader build(final Context context , int popLayoutRes , int dialogWidth) {

        // Inflated without a parent, so layout params on the root element are not applied; the
        // popup width and height below size it instead.
        this.rootView = LayoutInflater.from(context).inflate(popLayoutRes, null);

        // The host is dimmed as soon as build runs, before the popup is shown.
        setBackgroundAlpha(context, 0.4F);

        // A width equal to AppConstants.counter is turned into full width.
        if(dialogWidth == AppConstants.counter){
            dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        //初始化PopupWindowView
        mPopupWindow = new PopupWindow(rootView, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches do not dismiss; focusable lets the popup take key events such as back.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0xB4000000);
        // 0xB4000000 is ARGB black with alpha 180 of 255, drawn behind the popup content.
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the popup closes, including by back press.
                setBackgroundAlpha(context, 1.0F);
            }
        });
        return this;
    }

    public PopWindowLoader build(final Context context , View custom , int dialogWidth) {

        this.loopVew = custom;

        setBackgroundAlpha(context, 0.4F);

        if(dialogWidth == AppConstants.counter){
            dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        //初始化PopupWindowView
        mPopupWindow = new PopupWindow(custom, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0xB4000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(context, 1.0F);
            }
        });
        return this;
    }


    /**
     * 设置窗口动画
     */
    public PopWindowLoader setAnimatorStyle(int animator){
        // Uses mPopupWindow, so a build overload must have run first.
        mPopupWindow.setAnimationStyle(animator);
        return this;
    }


    /**
     * 判断弹出窗是否显示
     * @return
     */
    public boolean isPopWindow(){
        // Throws NullPointerException if no build call has created the window yet.
        return mPopupWindow.isShowing();
    }

    /**
     * 关闭弹出窗
     */
    public void dismiss(Context context){
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
            // The dismiss listener set in build resets alpha as well, so alpha ends at 1.0 either
            // way.
            setBackgroundAlpha(context, 1.0F);
        }
    }

    /**
     * 显示
     */
    public PopWindowLoader showAtLocation(Activity activity , int gravity, int x, int y){
        // Anchors to the decor view, so gravity, x and y place the popup relative to the whole
        // Activity window.
        showAtLocation(activity.getWindow().getDecorView(), gravity, x, y);
        return this;
    }

    /**
     * 展示布局
     * @param gravity
     * @param x
     * @param y
     */
    public void showAtLocation(View parent ,  int gravity, int x, int y){
        // Fails with an explicit message when no build call has created the window.
        if (mPopupWindow == null) {
            throw new NullPointerException("PopupWindow is null,please call the init(Context context) before this.");
        }
        mPopupWindow.showAtLocation(parent , gravity, x, y);
    }
}
