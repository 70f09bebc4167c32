/*
 * Pairs one LessonElementBean.DataBean.ElementsLazyBean with one
 * LessonRecordBean.DataBean.ElementsRecordsLazyBean, plus a lesson name and a boolean flag, so
 * they travel as one object. Nothing checks that the two parts belong together, and either may be
 * null.
 */
package model.Bean;

public class ElementRelatedRecord {
    private LessonElementBean.DataBean.ElementsLazyBean elementsBean;
    private LessonRecordBean.DataBean.ElementsRecordsLazyBean elementsRecordsLazyBean;

    /**
     * Starts false explicitly, the same as the Java default. setSuiTang is the only method that
     * writes it.
     */
    private boolean isSuiTang = false;

    private String lessonName;

    public LessonElementBean.DataBean.ElementsLazyBean getElementsBean() {
        return elementsBean;
    }

    public LessonRecordBean.DataBean.ElementsRecordsLazyBean getElementsRecordsLazyBean() {
        return elementsRecordsLazyBean;
    }

    public String getLessonName() {
        return lessonName;
    }

    public boolean isSuiTang() {
        return isSuiTang;
    }

    public void setElementsBean(LessonElementBean.DataBean.ElementsLazyBean elementsBean) {
        this.elementsBean = elementsBean;
    }

    public void setElementsRecordsLazyBean(LessonRecordBean.DataBean.ElementsRecordsLazyBean elementsRecordsLazyBean) {
        this.elementsRecordsLazyBean = elementsRecordsLazyBean;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setSuiTang(boolean suiTang) {
        isSuiTang = suiTang;
    }
}
