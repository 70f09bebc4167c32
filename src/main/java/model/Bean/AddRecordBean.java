/*
 * Holds the reply envelope: code and msg report the outcome, and data wraps elementsRecordsLazy, a
 * list pairing each element, reduced to its id, with a count. Field names match the JSON keys, so
 * renaming a field changes what gets filled.
 */
package model.Bean;

import java.util.List;

/**
 * Reply of the request that adds or updates a lesson record; data carries the element records
 * with their learn counts.
 */
public class AddRecordBean {

    /**
     * An int code; a missing key leaves 0, which cannot be told apart from a real code of 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private List<ElementsRecordsLazyBean> elementsRecordsLazy;

        public List<ElementsRecordsLazyBean> getElementsRecordsLazy() {
            return elementsRecordsLazy;
        }

        public void setElementsRecordsLazy(List<ElementsRecordsLazyBean> elementsRecordsLazy) {
            this.elementsRecordsLazy = elementsRecordsLazy;
        }

        public static class ElementsRecordsLazyBean {

            /**
             * count belongs to the element beside it; to find one element's count, match
             * element.id while walking this list.
             */
            private int count;
            private ElementBean element;

            public int getCount() {
                return count;
            }

            public ElementBean getElement() {
                return element;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setElement(ElementBean element) {
                this.element = element;
            }

            public static class ElementBean {

                /**
                 * Only the id is mapped; other keys of the element object are dropped when
                 * parsing.
                 */
                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
