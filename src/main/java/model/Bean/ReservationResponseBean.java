/*
 * Holds one numeric code, zero until set, read and written through its accessors.
 */
package model.Bean;

/**
 * Reply of a reservation.
 */
public class ReservationResponseBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
