/*
 * Parses a non-empty reservation response and hands it to the fragment's showReservation; both
 * results and failure messages are logged.
 */
package controller.fragment2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ReservationPublicClassBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ReservationPublicClassCallback implements ResultCallback2<String> {
	final Home2Fragment fragment;

	ReservationPublicClassCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		// An empty or null body skips parsing, so showReservation is not called and the view keeps
		// its current state.
		if(!TextUtils.isEmpty(result)){
			ReservationPublicClassBean reservationPublicClassBean = NBSGsonInstrumentation.fromJson(new Gson(), result, ReservationPublicClassBean.class);
			fragment.showReservation(reservationPublicClassBean);
		}
		LogUtil.log_I("zfk-->", ""+result);
	}

	@Override
	public void onFail(Throwable ex) {
		LogUtil.log_I("zfk-->", ""+ex.getMessage());
	}
}
