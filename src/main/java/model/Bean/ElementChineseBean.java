/*
 * A flat holder of three strings (title, introduction and a tips image address) with no nested
 * data and no checks. Each stays null until set, so a row built from it must handle missing
 * values.
 */
package model.Bean;

/**
 * One row of the Chinese lesson list, built from an element of the lesson.
 */
public class ElementChineseBean {

    private String introduction;
    private String tipsImgUrl;
    private String title;

    public String getIntroduction() {
        return introduction;
    }

    public String getTipsImgUrl() {
        return tipsImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setTipsImgUrl(String tipsImgUrl) {
        this.tipsImgUrl = tipsImgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
