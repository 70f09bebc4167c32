package model.Bean;

/**
 * Reply of the token refresh.
 */
public class TokenResp {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
