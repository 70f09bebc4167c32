/*
 * Models an element reply in nested levels. The outer bean carries an int code and one DataBean,
 * which holds the element's id, name and type plus its EvaluationPackageBean. That package holds a
 * list of EvaluationsBean, and each of these lists its EvaluationAnswersBean choices. A reader
 * walks getData().getEvaluationPackage().getEvaluations() and then each item's
 * getEvaluationAnswers(), checking for null at every step because no reference is initialised.
 * Every setter stores its argument as given, with no validation or copying, so lists passed in
 * stay shared with the caller.
 */
package model.Bean;

import java.util.List;

/**
 * One element with its evaluation package (the questions of a test, reading or speaking task).
 */
public class LessonPackageBean {

    /**
     * Defaults to 0 when never set, so a missing code cannot be told apart from a real 0.
     */
    private int code;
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

    /**
     * Its int type is separate from EvaluationPackageBean.type and EvaluationsBean.type; reading
     * the type at the wrong level gives an unrelated value.
     */
    public static class DataBean {

        private EvaluationPackageBean evaluationPackage;
        private int id;
        private String name;
        private int type;

        public EvaluationPackageBean getEvaluationPackage() {
            return evaluationPackage;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setEvaluationPackage(EvaluationPackageBean evaluationPackage) {
            this.evaluationPackage = evaluationPackage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Package-level values that apply to all its evaluations. The evaluations list is the same
         * instance passed to setEvaluations, so changes made by either side are seen by both.
         */
        public static class EvaluationPackageBean {

            private List<EvaluationsBean> evaluations;
            /**
             * Kept as a long, like evaluationsDuration below, so values beyond the int range still
             * fit; this class fixes no unit for it.
             */
            private long intervalTime;
            private String md5Key;
            private String name;
            private int progressFrequency;
            private String repackageOssKey;
            private int replayCount;
            private int type;
            private String zipCode;

            /**
             * Returns the stored list itself, or null if setEvaluations was never called, so
             * callers that iterate must handle null.
             */
            public List<EvaluationsBean> getEvaluations() {
                return evaluations;
            }

            public long getIntervalTime() {
                return intervalTime;
            }

            public String getMd5Key() {
                return md5Key;
            }

            public String getName() {
                return name;
            }

            public int getProgressFrequency() {
                return progressFrequency;
            }

            public String getRepackageOssKey() {
                return repackageOssKey;
            }

            public int getReplayCount() {
                return replayCount;
            }

            public int getType() {
                return type;
            }

            public String getZipCode() {
                return zipCode;
            }

            public void setEvaluations(List<EvaluationsBean> evaluations) {
                this.evaluations = evaluations;
            }

            public void setIntervalTime(long intervalTime) {
                this.intervalTime = intervalTime;
            }

            public void setMd5Key(String md5Key) {
                this.md5Key = md5Key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProgressFrequency(int progressFrequency) {
                this.progressFrequency = progressFrequency;
            }

            public void setRepackageOssKey(String repackageOssKey) {
                this.repackageOssKey = repackageOssKey;
            }

            public void setReplayCount(int replayCount) {
                this.replayCount = replayCount;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            /**
             * One evaluation item with its answer choices, duration, id, level, texts, URLs and
             * type. Each field is stored as given, and no link between the fields is enforced
             * here.
             */
            public static class EvaluationsBean {

                /**
                 * Answer choices in list order; nothing here limits how many of them may have
                 * right set to true.
                 */
                private List<EvaluationAnswersBean> evaluationAnswers;
                /**
                 * A long that stays 0 until set, so an item without a duration reads as zero.
                 */
                private long evaluationsDuration;
                private int id;
                private String keyWordTxt;
                private int level;
                private String rightTxt;
                private String rightUrl;
                private String stemImage;
                private String stemUrl;
                private int type;
                private String vid;
                private String wrongUrl;

                /**
                 * Returns the same list instance that was set, or null, with no defensive copy.
                 */
                public List<EvaluationAnswersBean> getEvaluationAnswers() {
                    return evaluationAnswers;
                }

                public long getEvaluationsDuration() {
                    return evaluationsDuration;
                }

                public int getId() {
                    return id;
                }

                public String getKeyWordTxt() {
                    return keyWordTxt;
                }

                public int getLevel() {
                    return level;
                }

                public String getRightTxt() {
                    return rightTxt;
                }

                public String getRightUrl() {
                    return rightUrl;
                }

                public String getStemImage() {
                    return stemImage;
                }

                public String getStemUrl() {
                    return stemUrl;
                }

                public int getType() {
                    return type;
                }

                public String getVid() {
                    return vid;
                }

                public String getWrongUrl() {
                    return wrongUrl;
                }

                public void setEvaluationAnswers(List<EvaluationAnswersBean> evaluationAnswers) {
                    this.evaluationAnswers = evaluationAnswers;
                }

                public void setEvaluationsDuration(long evaluationsDuration) {
                    this.evaluationsDuration = evaluationsDuration;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setKeyWordTxt(String keyWordTxt) {
                    this.keyWordTxt = keyWordTxt;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setRightTxt(String rightTxt) {
                    this.rightTxt = rightTxt;
                }

                public void setRightUrl(String rightUrl) {
                    this.rightUrl = rightUrl;
                }

                public void setStemImage(String stemImage) {
                    this.stemImage = stemImage;
                }

                public void setStemUrl(String stemUrl) {
                    this.stemUrl = stemUrl;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public void setWrongUrl(String wrongUrl) {
                    this.wrongUrl = wrongUrl;
                }

                /**
                 * One answer choice. right is false until setRight(true) is called, so a choice
                 * that never receives that flag counts as wrong.
                 */
                public static class EvaluationAnswersBean {

                    private String image;
                    private String name;
                    private boolean right;

                    public String getImage() {
                        return image;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * Uses the is-prefix that Java bean naming gives boolean getters, so the
                     * accessor pair is isRight/setRight rather than getRight.
                     */
                    public boolean isRight() {
                        return right;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setRight(boolean right) {
                        this.right = right;
                    }
                }
            }
        }
    }
}
