/*
 * On click, opens MineShareActivity with the user's baby-sex flag as an extra and records a share
 * analytics event with argument 0.
 */
package controller.fragment;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import controller.mine.MineShareActivity;

import model.Utils.SensorDataUtil;

class MineShareClickListener implements Consumer<kotlin.Unit> {
    final MineFragment fragment;

    MineShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        Intent intent = new Intent(this.fragment.getActivity(), MineShareActivity.class);
        // The flag is read from userInfo, so when its data object is missing, loadUser is called
        // before the read.
        if (this.fragment.userInfo.getData() == null) {
            this.fragment.loadUser();
        }
        intent.putExtra("isBabySex", this.fragment.userInfo.getData().isBabySex());
        this.fragment.getContext().startActivity(intent);
        SensorDataUtil.getInstance().sensorToShare(0);
    }
}
