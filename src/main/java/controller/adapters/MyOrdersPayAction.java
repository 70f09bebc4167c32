/*
 * On a click from an order row of HomeFragmentAdapter, opens LessonPayOptionsActivity with the id
 * of the order at the captured position in orderList. It then reports the click with page 学员首页
 * (student home), module 我的订单 (my orders), element 功能入口 (feature entry), key myOrders and an empty
 * id and name.
 */
package controller.adapters;

import android.content.Intent;

import controller.home.LessonPayOptionsActivity;

import model.Bean.HomeOrderBean;
import model.Utils.SensorDataUtil;

import io.reactivex.functions.Consumer;

class MyOrdersPayAction implements Consumer<kotlin.Unit> {
    final HomeFragmentAdapter adapter;
    final int position;

    MyOrdersPayAction(HomeFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        Intent intent1 = new Intent(adapter.context, LessonPayOptionsActivity.class);
        intent1.putExtra("orderId", ((HomeOrderBean.DataBean) adapter.orderList.get(this.position)).getId());
        adapter.context.startActivity(intent1);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "我的订单", "功能入口", "myOrders", "", "");
    }
}
