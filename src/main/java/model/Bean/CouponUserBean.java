/*
 * Holds three values, a couponUserIds string, an int courseId and a double price, each stored and
 * returned unchanged with no checks.
 */
package model.Bean;

public class CouponUserBean {

    private String couponUserIds;
    private int courseId;
    private double price;

    public String getCouponUserIds() {
        return couponUserIds;
    }

    public int getCourseId() {
        return courseId;
    }

    public double getPrice() {
        return price;
    }

    public void setCouponUserIds(String couponUserIds) {
        this.couponUserIds = couponUserIds;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
