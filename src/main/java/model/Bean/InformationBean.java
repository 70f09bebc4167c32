/*
 * Models one page as data, then content, then a list of ContentBean. Each message carries an id, a
 * create time, a new flag, a parameters string, and a nested CircularTemplateBean with name and
 * introduction. The Gson SerializedName annotation shows Gson maps it. Gson sets fields by name,
 * and any key that is absent leaves its field at the Java default. Every level from data down may
 * be null, so readers check each step.
 */
package model.Bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 消息通知: one page of messages (circulars) of the user.
 */
public class InformationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private CircularTemplateBean circularTemplate;
            /**
             * A long with no unit fixed here, and 0 when never set.
             */
            private long createTime;
            private int id;
            /**
             * new is a Java keyword and cannot be a field name, so the field is called newX and
             * this annotation maps the JSON key new onto it. Without the annotation, Gson would
             * look for a key named newX, and the flag would stay false.
             */
            @SerializedName("new")
            private boolean newX;
            /**
             * Kept as one raw string, which this class does not parse.
             */
            private String parameters;

            public CircularTemplateBean getCircularTemplate() {
                return circularTemplate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            /**
             * Named getNewX rather than isNewX. It returns false when the key was absent.
             */
            public boolean getNewX() {
                return newX;
            }

            public String getParameters() {
                return parameters;
            }

            public void setCircularTemplate(CircularTemplateBean circularTemplate) {
                this.circularTemplate = circularTemplate;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNewX(boolean newX) {
                this.newX = newX;
            }

            public void setParameters(String parameters) {
                this.parameters = parameters;
            }

            public static class CircularTemplateBean {

                private String introduction;
                private String name;

                public String getIntroduction() {
                    return introduction;
                }

                public String getName() {
                    return name;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
