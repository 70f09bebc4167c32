package model.Bean;

/**
 * Reply of a password change.
 */
public class ModifyPassWordBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
