/*
 * Models one course as data. data holds the course name, type, cover, guide fields and evaluation
 * settings, plus two lists of units, units and unitsLazy, that share the UnitsLazyBean type. Each
 * unit holds lessons, and each lesson holds elements, the deepest level, known only by id and
 * type. Reaching an element takes getData().getUnits() or getUnitsLazy(), then getLessons(), then
 * getElements(), and any of these lists may be null or empty. The class only stores values, so
 * choosing between the two unit lists is left to callers.
 */
package model.Bean;

import java.util.List;

/**
 * One course with its units and their lessons (courses/course, lazy units).
 */
public class LessonListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String coverImageSmall;
        /**
         * An int stored as given. It is 0 when never set, and no limit is checked here.
         */
        private int evaluationAllowCount;
        /**
         * Stored as an int, not a boolean, and 0 when never set.
         */
        private int firstTimeLastReplay;
        /**
         * guideCcVid and guideVid are two separate id strings, and guideDetail is a third. All are
         * null when never set, and none is derived from another.
         */
        private String guideCcVid;
        private String guideDetail;
        private String guideVid;
        private String name;
        private int type;
        /**
         * Both lists use the same element type, so the same code can handle a unit from either.
         * They are separate fields, and setting one leaves the other unchanged.
         */
        private List<UnitsLazyBean> units;
        private List<UnitsLazyBean> unitsLazy;

        public String getCoverImageSmall() {
            return coverImageSmall;
        }

        public int getEvaluationAllowCount() {
            return evaluationAllowCount;
        }

        public int getFirstTimeLastReplay() {
            return firstTimeLastReplay;
        }

        public String getGuideCcVid() {
            return guideCcVid;
        }

        public String getGuideDetail() {
            return guideDetail;
        }

        public String getGuideVid() {
            return guideVid;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<UnitsLazyBean> getUnits() {
            return units;
        }

        public List<UnitsLazyBean> getUnitsLazy() {
            return unitsLazy;
        }

        public void setCoverImageSmall(String coverImageSmall) {
            this.coverImageSmall = coverImageSmall;
        }

        public void setEvaluationAllowCount(int evaluationAllowCount) {
            this.evaluationAllowCount = evaluationAllowCount;
        }

        public void setFirstTimeLastReplay(int firstTimeLastReplay) {
            this.firstTimeLastReplay = firstTimeLastReplay;
        }

        public void setGuideCcVid(String guideCcVid) {
            this.guideCcVid = guideCcVid;
        }

        public void setGuideDetail(String guideDetail) {
            this.guideDetail = guideDetail;
        }

        public void setGuideVid(String guideVid) {
            this.guideVid = guideVid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnits(List<UnitsLazyBean> units) {
            this.units = units;
        }

        public void setUnitsLazy(List<UnitsLazyBean> unitsLazy) {
            this.unitsLazy = unitsLazy;
        }

        /**
         * One unit. Its only content is the lessons list, which is null until set.
         */
        public static class UnitsLazyBean {

            private List<LessonsBean> lessons;

            public List<LessonsBean> getLessons() {
                return lessons;
            }

            public void setLessons(List<LessonsBean> lessons) {
                this.lessons = lessons;
            }

            public static class LessonsBean {

                /**
                 * courseStage, extendType, lessonsType and level are int codes whose meaning this
                 * class does not fix. Each reads 0 when never set.
                 */
                private int courseStage;
                private String coverImageSmall;
                /**
                 * The lesson's elements in the order they were given. The getter hands back the
                 * same list, so edits through it change this lesson.
                 */
                private List<ElementsBean> elements;
                private int extendType;
                /**
                 * The lesson's own id. Element ids are separate values, held in each ElementsBean.
                 */
                private int id;
                /**
                 * An int with no unit fixed here, and 0 when never set.
                 */
                private int lessonsDuration;
                private int lessonsType;
                private int level;
                private String name;

                public int getCourseStage() {
                    return courseStage;
                }

                public String getCoverImageSmall() {
                    return coverImageSmall;
                }

                public List<ElementsBean> getElements() {
                    return elements;
                }

                public int getExtendType() {
                    return extendType;
                }

                public int getId() {
                    return id;
                }

                public int getLessonsDuration() {
                    return lessonsDuration;
                }

                public int getLessonsType() {
                    return lessonsType;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public void setCourseStage(int courseStage) {
                    this.courseStage = courseStage;
                }

                public void setCoverImageSmall(String coverImageSmall) {
                    this.coverImageSmall = coverImageSmall;
                }

                public void setElements(List<ElementsBean> elements) {
                    this.elements = elements;
                }

                public void setExtendType(int extendType) {
                    this.extendType = extendType;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLessonsDuration(int lessonsDuration) {
                    this.lessonsDuration = lessonsDuration;
                }

                public void setLessonsType(int lessonsType) {
                    this.lessonsType = lessonsType;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * The deepest level, holding only id and type as ints, both 0 when never set.
                 * Nothing links an element back to its lesson, so a caller that needs the lesson
                 * must keep that link itself.
                 */
                public static class ElementsBean {

                    private int id;
                    private int type;

                    public int getId() {
                        return id;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
