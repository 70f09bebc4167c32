/*
 * Pairs one OurLearnBean.DataBean record with one LessonListBean lesson entry, plus a unit-lesson
 * name, an index and a course type, in a single mutable holder. Getters return what the setters
 * last stored, and no value is derived.
 */
package model.Bean;

public class LessonRelatedRecord {
    private OurLearnBean.DataBean lessonRecordBean;
    private LessonListBean.DataBean.UnitsLazyBean.LessonsBean lessonsBean;
    private String unitLessonName;
    /**
     * index and courseType default to 0, so an unset value reads the same as an explicit 0.
     */
    private int index;
    private int courseType;

    public int getCourseType() {
        return courseType;
    }

    public int getIndex() {
        return index;
    }

    public OurLearnBean.DataBean getLessonRecordBean() {
        return lessonRecordBean;
    }

    public LessonListBean.DataBean.UnitsLazyBean.LessonsBean getLessonsBean() {
        return lessonsBean;
    }

    public String getUnitLessonName() {
        return unitLessonName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLessonRecordBean(OurLearnBean.DataBean lessonRecordBean) {
        this.lessonRecordBean = lessonRecordBean;
    }

    public void setLessonsBean(LessonListBean.DataBean.UnitsLazyBean.LessonsBean lessonsBean) {
        this.lessonsBean = lessonsBean;
    }

    public void setUnitLessonName(String unitLessonName) {
        this.unitLessonName = unitLessonName;
    }
}
