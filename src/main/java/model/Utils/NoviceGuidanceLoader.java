/*
 * Shows a multi-page image walkthrough inside a caller-supplied layout that holds a ViewPager plus
 * next and skip text views. A lazily created singleton keeps that layout and its child views in
 * fields. Each show method rebinds them, fills the pager with one full-size ImageView per image
 * name loaded through ImageLoader, and wires the buttons and page listener. An attach-state
 * listener clears those fields when the layout leaves its window. Only showFreeGuidancePage tells
 * the optional NotifyChanged listener when the guide closes from its last page.
 */
package model.Utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import com.obdera.lilyenglish.R;

public class NoviceGuidanceLoader {

    /**
     * Created on the first getInstance call under a class lock and reused after that, so the view
     * fields persist between calls until the layout detaches.
     */
    private static NoviceGuidanceLoader loader;

    public static NoviceGuidanceLoader getInstance(){
        synchronized (NoviceGuidanceLoader.class){
            if(loader == null){
                loader = new NoviceGuidanceLoader();
            }
        }
        return loader;
    }

    /**
     * Optional; only showFreeGuidancePage calls hideGuidance, and only when next is pressed on the
     * last page.
     */
    public NotifyChanged notifyChanged;

    public void setNotifyChanged(NotifyChanged changed) {
        this.notifyChanged = changed;
    }

    public interface NotifyChanged{
        void hideGuidance();//取消向导界面
    }

    private NoviceGuidanceLoader(){}

    private TextView home_novice_guidance_next;
    private TextView home_novice_guidance_skip;
    private ViewPager home_novice_guidance_vp;


    /**
     * The layout most recently passed to a show method; the three view fields are its children and
     * are set and cleared together with it.
     */
    private View indicatorView;

    /**
     * Drops the view fields when the shown layout leaves its window and takes them back if it returns.
     */
    private final View.OnAttachStateChangeListener layoutAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Refills only when nothing is held, so reattaching the same layout after a detach
            // restores the lookups, but another layout attaching while one is held changes
            // nothing.
            if(indicatorView == null){
                indicatorView = v;
                home_novice_guidance_vp = v.findViewById(R.id.home_novice_guidance_vp);
                home_novice_guidance_skip = v.findViewById(R.id.home_novice_guidance_skip);
                home_novice_guidance_next = v.findViewById(R.id.home_novice_guidance_next);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Compares identity so a detaching older layout does not clear fields that now belong
            // to a newer one.
            if(indicatorView == v){
                indicatorView = null;
                home_novice_guidance_vp = null;
                home_novice_guidance_skip = null;
                home_novice_guidance_next = null;
            }
        }
    };

    /**
     * 显示新手引导
     * @param activity
     * @param layout
     * @param imageRes
     */
    public void showFreeGuidancePage(Activity activity, View layout, final List<String> imageRes){

        indicatorView = layout;
        // Removing before adding keeps a single registration when the same layout is shown more
        // than once.
        layout.removeOnAttachStateChangeListener(layoutAttachListener);
        layout.addOnAttachStateChangeListener(layoutAttachListener);
        List<ImageView> imageViews = new ArrayList<>();

        // Looked up directly as well, because the attach callback skips lookups while
        // indicatorView is already set.
        home_novice_guidance_vp = indicatorView.findViewById(R.id.home_novice_guidance_vp);
        home_novice_guidance_skip = indicatorView.findViewById(R.id.home_novice_guidance_skip);
        home_novice_guidance_next = indicatorView.findViewById(R.id.home_novice_guidance_next);


        // With no images the layout is hidden and nothing else is wired.
        if(imageRes == null || imageRes.size() <= 0){
            indicatorView.setVisibility(View.GONE);
            return;
        }
        indicatorView.setVisibility(View.VISIBLE);
        for(String res :  imageRes){
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each name is appended to a fixed base address; ImageLoader fills the view, and
            // FIT_XY stretches the image to the page.
            ImageLoader.getInstance().bindImage(activity, image , "http://images.example/"+ res);
            imageViews.add(image);
        }
        home_novice_guidance_vp.setAdapter(new NoviceGuidancePagerAdapter(imageViews));
        home_novice_guidance_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next page index; with 3 images, on page 2 it is 3, which reaches the size,
                // so the guide is hidden and the listener told. On earlier pages the pager
                // advances by one.
                int current_index = home_novice_guidance_vp.getCurrentItem() + 1;
                if(current_index >= imageRes.size()){
                    indicatorView.setVisibility(View.GONE);
                    if(NoviceGuidanceLoader.this.notifyChanged != null){
                        NoviceGuidanceLoader.this.notifyChanged.hideGuidance();
                    }
                }else {
                    home_novice_guidance_vp.setCurrentItem(current_index);
                }
            }
        });
        home_novice_guidance_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the last page unless already there; with 4 images, page 0 goes to page
                // 3, and on page 3 the index 4 fails the test so nothing happens.
                int current_index = home_novice_guidance_vp.getCurrentItem() + 1;
                if(current_index < imageRes.size()){
                    home_novice_guidance_vp.setCurrentItem(imageRes.size() - 1);
                }
            }
        });
        // This setter holds one listener, so it replaces any page listener left by an earlier show
        // call.
        home_novice_guidance_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Matches only the second-to-last page, where skip is disabled; every other page
                // re-enables it. With one image the target is -1, so skip stays enabled. Both
                // branches set the same next text.
                if(position == imageRes.size() - 2 ){
                    home_novice_guidance_next.setText("");
                    home_novice_guidance_skip.setEnabled(false);
                }else {
                    home_novice_guidance_next.setText("");
                    home_novice_guidance_skip.setEnabled(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 显示新手引导
     * @param activity
     * @param layout
     * @param imageRes
     */
    public void showNoviceGuidance(Activity activity, View layout, final List<String> imageRes){

        indicatorView = layout;
        layout.removeOnAttachStateChangeListener(layoutAttachListener);
        layout.addOnAttachStateChangeListener(layoutAttachListener);
        List<ImageView> imageViews = new ArrayList<>();

        home_novice_guidance_vp = indicatorView.findViewById(R.id.home_novice_guidance_vp);
        home_novice_guidance_skip = indicatorView.findViewById(R.id.home_novice_guidance_skip);
        home_novice_guidance_next = indicatorView.findViewById(R.id.home_novice_guidance_next);


        if(imageRes == null || imageRes.size() <= 0){
            indicatorView.setVisibility(View.GONE);
            return;
        }
        indicatorView.setVisibility(View.VISIBLE);
        for(final String res : imageRes){
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().bindImage(activity, image , "http://images.example/"+ res);
            imageViews.add(image);
        }
        home_novice_guidance_vp.setAdapter(new NoviceGuidancePagerAdapter(imageViews));
        home_novice_guidance_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same advance rule as showFreeGuidancePage, but closing on the last page only
                // hides the layout and does not notify NotifyChanged.
                int current_index = home_novice_guidance_vp.getCurrentItem() + 1;
                if(current_index >= imageRes.size()){
                    indicatorView.setVisibility(View.GONE);
                }else {
                    home_novice_guidance_vp.setCurrentItem(current_index);
                }
            }
        });
        home_novice_guidance_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tests run opposite to showFreeGuidancePage: on the last page skip rewinds to
                // page 0, and on any earlier page it hides the guide. With 3 images, page 2 gives
                // 3 and rewinds, while page 1 gives 2 and hides.
                int current_index = home_novice_guidance_vp.getCurrentItem() + 1;
                if(current_index >= imageRes.size()){
                    home_novice_guidance_vp.setCurrentItem(0);
                }else {
                    indicatorView.setVisibility(View.GONE);
                }
            }
        });
        home_novice_guidance_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both branches give next and skip the same text, so the labels do not depend on
                // which page is selected.
                if(position == imageRes.size() - 1 ){
                    home_novice_guidance_next.setText("");
                    home_novice_guidance_skip.setText("");
                }else {
                    home_novice_guidance_next.setText("");
                    home_novice_guidance_skip.setText("");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * Serves the prebuilt ImageViews directly: each page's key object is the view itself, which is
     * why isViewFromObject compares by identity.
     */
    private class NoviceGuidancePagerAdapter extends PagerAdapter {

        private List<ImageView> noviceView;

        private NoviceGuidancePagerAdapter(List<ImageView> noviceView) {
            this.noviceView = noviceView;
        }

        @Override
        public int getCount() {
            return noviceView != null ? noviceView.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the list's view to the pager and returns that same view as the page key.
            container.addView(noviceView.get(position));
            return noviceView.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes by position only; the view stays in the list and is added again if the page
            // is instantiated later.
            container.removeView(noviceView.get(position));
        }
    }

}
