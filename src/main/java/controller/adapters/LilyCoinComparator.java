/*
 * Orders coin records by create time, newest first, for LilyCoinAdapter's in-place sort.
 */
package controller.adapters;

import java.util.Comparator;

import model.Bean.LilyCoinBean;

class LilyCoinComparator implements Comparator<LilyCoinBean.DataBean> {
    final LilyCoinAdapter adapter;

    LilyCoinComparator(LilyCoinAdapter adapter) {
        this.adapter = adapter;
    }

    // 按创建时间倒序
    @Override
    public int compare(LilyCoinBean.DataBean lhs, LilyCoinBean.DataBean rhs) {
        // With create times 200 and 100, lhs minus rhs is positive, so -1 puts lhs first.
        if (lhs.getCreateTime() - rhs.getCreateTime() > 0) {
            return -1;
        }
        if (lhs.getCreateTime() - rhs.getCreateTime() < 0) {
            return 1;
        }
        return 0;
    }
}
