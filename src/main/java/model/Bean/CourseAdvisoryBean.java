/*
 * Only the int code is mapped; any other reply keys are dropped.
 */
package model.Bean;

/**
 * Reply of the course advisory form.
 */
public class CourseAdvisoryBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
