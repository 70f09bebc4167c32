// Stand-in for the CC video VOD SDK (not served by any registry here): the player's error callback.
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface OnDreamWinErrorListener {
    void onPlayError(HuodeException e);
}
