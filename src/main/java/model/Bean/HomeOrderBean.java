/*
 * Holds a list of orders, each with id, price, type, class name, school name, and a nested
 * CourseBean whose only field is the course name. Reading a course name takes
 * getCourse().getName() on an entry, and course may be null when it was never set. The list itself
 * starts null, and no totals or checks are computed here.
 */
package model.Bean;

import java.util.List;

/**
 * The unpaid orders of the user shown on the home page.
 */
public class HomeOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String className;
        private CourseBean course;
        private int id;
        /**
         * A double, so amounts are held in binary floating point and may show rounding when summed
         * or printed.
         */
        private double price;
        private String schoolName;
        /**
         * An int code whose meaning this class does not fix. It is 0 when never set.
         */
        private int type;

        public String getClassName() {
            return className;
        }

        public CourseBean getCourse() {
            return course;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getType() {
            return type;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class CourseBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
