// Stand-in for the banner 1.4.x library (com.youth.banner, not served by any registry here):
// a plain image carousel.
package com.youth.banner.listener;

/** Told the position of the image the user tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
