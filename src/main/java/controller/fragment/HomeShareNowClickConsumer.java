/*
 * Routes a share-now click on the home screen according to the cached userBean. With no profile
 * data yet, it only reloads the profile. Users of type 5 or with an appointment open
 * ReservationExpertActivity when isOfflineExpired is set and MineShareActivity otherwise, and only
 * this branch records an analytics click. All other users go straight to
 * ReservationExpertActivity.
 */
package controller.fragment;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import controller.home.ReservationExpertActivity;
import controller.mine.MineShareActivity;

import model.Utils.SensorDataUtil;

class HomeShareNowClickConsumer implements Consumer<kotlin.Unit> {
    HomeShareNowClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        if (this.homeFragment.userBean.getData() == null) {
            this.homeFragment.loadUserProfile();
            // Returns without navigating, so nothing opens on this click.
            return;
        }
        if (this.homeFragment.userBean.getData().getType() == 5 || this.homeFragment.userBean.getData().isAppointment()) {
            if (this.homeFragment.isOfflineExpired) {
                this.homeFragment.jumpTo(ReservationExpertActivity.class, -100, false);
            } else {
                Intent intent = new Intent(this.homeFragment.getActivity(), MineShareActivity.class);
                if (this.homeFragment.userBean.getData() == null) {
                    this.homeFragment.loadUserProfile();
                }
                intent.putExtra("isBabySex", this.homeFragment.userBean.getData().isBabySex());
                this.homeFragment.getContext().startActivity(intent);
            }
            SensorDataUtil.getInstance().sensorButtonClick("\u975e\u5b66\u5458\u9996\u9875", "\u7ebf\u4e0b\u4f53\u9a8c\u8bfe\u6a21\u5757(\u516c\u5f00\u8bfe)", "\u514d\u8d39\u6d4b\u8bc4", "shareNow", "", "");
            return;
        }
        this.homeFragment.jumpTo(ReservationExpertActivity.class, -100, false);
    }

    HomeFragment homeFragment;
}
