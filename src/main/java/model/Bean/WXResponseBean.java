/*
 * Holds the signed payment parameters under the names the JSON reply uses, each read back through
 * its own getter. Only the package field needs a different Java name.
 */
package model.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters of an order, handed to the WeChat SDK.
 */
public class WXResponseBean {

    private String appid;
    private String noncestr;
    /**
     * "package" is a Java keyword, so the field is named packageX and Gson maps it to the JSON key
     * "package" through this annotation.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * A long, so large numeric values from the JSON fit without overflow.
     */
    private long timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * Returns the value carried by the JSON key "package".
     */
    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
