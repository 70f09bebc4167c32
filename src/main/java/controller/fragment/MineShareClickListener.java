package controller.fragment;

import android.content.Intent;

import b.a.b.d_2;

import controller.mine.MineShareActivity;

import model.Utils.SensorDataUtil;

class MineShareClickListener implements d_2<kotlin.h> {
    final MineFragment fragment;

    MineShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        // The share screen needs the isBabySex flag from the user data.
        Intent intent = new Intent(this.fragment.getActivity(), MineShareActivity.class);
        if (this.fragment.userInfo.getData() == null) {
            this.fragment.loadUser();
        }
        intent.putExtra("isBabySex", this.fragment.userInfo.getData().isBabySex());
        this.fragment.getContext().startActivity(intent);
        // The share event is recorded with argument 0 after the screen is started.
        SensorDataUtil.getInstance().sensorToShare(0);
    }
}
