/*
 * Sorts course entries newest first: for create times 200 and 100 the difference is positive, so
 * compare returns -1 and 200 is placed before 100.
 */
package controller.adapters;

import java.util.Comparator;

import model.Bean.OurCourseBean;

//按创建时间倒序
class CreateTimeComparator implements Comparator<OurCourseBean.DataBean> {
    @Override
    public int compare(OurCourseBean.DataBean o1, OurCourseBean.DataBean o2) {
        if (o1.getCreateTime()-o2.getCreateTime()>0) return -1;
        else if (o1.getCreateTime()-o2.getCreateTime()==0)     return 0;
        else return 1;
    }
}
