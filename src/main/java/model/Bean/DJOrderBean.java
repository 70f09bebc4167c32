/*
 * Holds an id and a price under data. price is a double, so a value such as 0.1 is held in binary
 * floating point and may not be exact.
 */
package model.Bean;

/**
 * The deposit (定金) order that goes with an order.
 */
public class DJOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private double price;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
