package model.Bean;

import java.util.List;

/**
 * 帮助中心: the system and teaching questions.
 */
public class SystemHelpBean {

    private int code;
    /**
     * Null until setData is called, so a reply that sets only the code leaves it null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two lists are independent, and the getters return the stored lists themselves, so a
         * caller's edits to a list show through every holder.
         */
        private List<SystemProblemsBean> systemProblems;
        private List<TeachingProblemsBean> teachingProblems;

        public List<SystemProblemsBean> getSystemProblems() {
            return systemProblems;
        }

        public List<TeachingProblemsBean> getTeachingProblems() {
            return teachingProblems;
        }

        public void setSystemProblems(List<SystemProblemsBean> systemProblems) {
            this.systemProblems = systemProblems;
        }

        public void setTeachingProblems(List<TeachingProblemsBean> teachingProblems) {
            this.teachingProblems = teachingProblems;
        }

        /**
         * SystemProblemsBean and TeachingProblemsBean share no supertype, so code that handles
         * both has to be written twice or branch on the type.
         */
        public static class SystemProblemsBean {

            /**
             * ccid differs from ccVid in TeachingProblemsBean in name and case, so one accessor
             * cannot read both types.
             */
            private String ccid;
            /**
             * contentType and questionType are int codes stored as given, and 0 is both the
             * default and a possible value.
             */
            private int contentType;
            private String details;
            /**
             * An int with no unit conversion here.
             */
            private int duration;
            private int id;
            private String img;
            private int questionType;
            /**
             * solve and unsolved are two independent ints; nothing keeps them consistent or
             * non-negative.
             */
            private int solve;
            private String title;
            private int unsolved;
            /**
             * vid and vname are plain strings and are null when absent.
             */
            private String vid;
            private String vname;

            public String getCcid() {
                return ccid;
            }

            public int getContentType() {
                return contentType;
            }

            public String getDetails() {
                return details;
            }

            public int getDuration() {
                return duration;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getQuestionType() {
                return questionType;
            }

            public int getSolve() {
                return solve;
            }

            public String getTitle() {
                return title;
            }

            public int getUnsolved() {
                return unsolved;
            }

            public String getVid() {
                return vid;
            }

            public String getVname() {
                return vname;
            }

            public void setCcid(String ccid) {
                this.ccid = ccid;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setSolve(int solve) {
                this.solve = solve;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnsolved(int unsolved) {
                this.unsolved = unsolved;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public void setVname(String vname) {
                this.vname = vname;
            }
        }

        /**
         * Same layout as SystemProblemsBean apart from ccVid; keep the two types in step when
         * adding a field, since no shared type enforces it.
         */
        public static class TeachingProblemsBean {

            /**
             * Spelled ccVid with a capital V, so its accessors are getCcVid and setCcVid.
             */
            private String ccVid;
            private int contentType;
            private String details;
            private int duration;
            private int id;
            private String img;
            private int questionType;
            /**
             * solve and unsolved read 0 here too when never set.
             */
            private int solve;
            private String title;
            private int unsolved;
            private String vid;
            private String vname;

            public String getCcVid() {
                return ccVid;
            }

            public int getContentType() {
                return contentType;
            }

            public String getDetails() {
                return details;
            }

            public int getDuration() {
                return duration;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getQuestionType() {
                return questionType;
            }

            public int getSolve() {
                return solve;
            }

            public String getTitle() {
                return title;
            }

            public int getUnsolved() {
                return unsolved;
            }

            public String getVid() {
                return vid;
            }

            public String getVname() {
                return vname;
            }

            public void setCcVid(String ccVid) {
                this.ccVid = ccVid;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setSolve(int solve) {
                this.solve = solve;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnsolved(int unsolved) {
                this.unsolved = unsolved;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public void setVname(String vname) {
                this.vname = vname;
            }
        }
    }
}
