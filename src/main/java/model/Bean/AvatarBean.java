/*
 * Single-field holder; getData returns the stored path string, or null when absent.
 */
package model.Bean;

/**
 * Reply of the avatar upload; data is the path of the stored image.
 */
public class AvatarBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
