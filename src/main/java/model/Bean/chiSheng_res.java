/*
 * Holds a scoring reply made of an error id plus one fluency object and one info object.
 */
package model.Bean;

import java.io.Serializable;

/**
 * 驰声反馈
 */
public class chiSheng_res implements Serializable {

    private int errorid;
    private chiSheng_fluency fluency;
    private chiSheng_info info;

    public int getErrorid() {
        return errorid;
    }

    public void setErrorid(int errorid) {
        this.errorid = errorid;
    }

    public chiSheng_fluency getFluency() {
        return fluency;
    }

    public void setFluency(chiSheng_fluency fluency) {
        this.fluency = fluency;
    }

    public chiSheng_info getInfo() {
        return info;
    }

    public void setInfo(chiSheng_info info) {
        this.info = info;
    }


}
