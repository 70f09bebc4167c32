/*
 * Handles a stream of course-cover clicks for HomeFragment. When the fragment's courseId differs
 * from c_2.J, it starts learning and records a tracking event; otherwise the click does nothing.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import app.constants.c_2;

import model.Utils.SensorDataUtil;

class CoursePicClickConsumer implements Consumer<kotlin.Unit> {

    final HomeFragment homeFragment;

    CoursePicClickConsumer(HomeFragment homefragment) {
        homeFragment = homefragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        if (homeFragment.courseId != c_2.J) {
            homeFragment.startLearning();
            SensorDataUtil.getInstance().sensorButtonClick("学员首页",
                    "首选课程",
                    "课程封面",
                    "coursePic",
                    "",
                    "");
        }
    }
}
