/*
 * Loads one image given by the intent into a ZoomImageView and closes the screen on a single tap.
 */
package controller.home;

import android.os.Bundle;
import android.view.View;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

import model.Utils.ImageLoader;

import view.ZoomImageView;

/**
 * 查看大图
 * <p>
 * Shows the image of the String extra "uri" (a path on the image host) full screen; it can be
 * pinched or double tapped to zoom and dragged. A single tap closes the screen.
 */
public class ZoomActivity extends BaseActivity {

    private ZoomImageView zoomImage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        zoomImage = (ZoomImageView) findViewById(R.id.zoom_image);
        String uri = getIntent().getStringExtra("uri");
        // A null or empty path skips loading and leaves the view blank, so ImageLoader never gets
        // an empty path.
        if (uri != null && uri.length() > 0) {
            ImageLoader.getInstance().bindImage(this, zoomImage, 0, uri);
        }
    }

    @Override
    protected void setListener() {
        zoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
