package model.Bean;

/**
 * One row of the task list of a lesson, built from its elements.
 */
public class TaskBean {

    /**
     * Both booleans default to false, so a row whose flags were never set reads as not completed.
     */
    private boolean completed;
    private int elementId;
    private boolean suiTang;
    private String taskTitle;
    /**
     * An int code stored as given, where 0 is both the default and a possible value.
     */
    private int taskType;

    public boolean isCompleted() {
        return completed;
    }

    public int getElementId() {
        return elementId;
    }

    public boolean isSuiTang() {
        return suiTang;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setSuiTang(boolean suiTang) {
        this.suiTang = suiTang;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
