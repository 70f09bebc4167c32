/*
 * data is typed as Object, so any shape fits, and callers must test or cast it before use.
 */
package model.Bean;

/**
 * Reply of the home information request; only checked for data.
 */
public class HomeInformationBean {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
