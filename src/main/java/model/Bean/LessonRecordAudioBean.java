/*
 * Wraps a list of DataBean entries, each naming an audio element with its URL, play count,
 * duration and element record id. The list is stored and returned as the same instance, with no
 * copy, and is null until setData runs.
 */
package model.Bean;

import java.util.List;

/**
 * The audio elements of a lesson record with how often each was played.
 */
public class LessonRecordAudioBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * count and elementRecordId are ints and duration is a long. All three are 0 until set, so an
     * unset entry reads as zero plays.
     */
    public static class DataBean {

        private String audioUrl;
        private int count;
        private long duration;
        private int elementRecordId;
        private String name;

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getCount() {
            return count;
        }

        public long getDuration() {
            return duration;
        }

        public int getElementRecordId() {
            return elementRecordId;
        }

        public String getName() {
            return name;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setElementRecordId(int elementRecordId) {
            this.elementRecordId = elementRecordId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
