package model.Bean;

/**
 * Reply of the solved/unsolved vote on a help question.
 */
public class SystemHelpDetailBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
