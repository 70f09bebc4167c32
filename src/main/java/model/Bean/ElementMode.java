/*
 * Three ints tie a count to one element by id and type. The class has no increment method, so a
 * caller raises the count by reading it, adding, and setting it again. Every field reads 0 when
 * never set.
 */
package model.Bean;

/**
 * Learn count of one element of the lesson being played, kept on User.
 */
public class ElementMode {

    private int elementCount;
    private int elementId;
    private int elementType;

    public int getElementCount() {
        return elementCount;
    }

    public int getElementId() {
        return elementId;
    }

    public int getElementType() {
        return elementType;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }
}
