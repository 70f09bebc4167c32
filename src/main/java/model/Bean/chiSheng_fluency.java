package model.Bean;

import java.io.Serializable;

/**
 * Holds speech-fluency metrics: pause, repeat and word-gap counts, a speed integer and a double
 * score. Each is a plain field with a getter and setter.
 */
public class chiSheng_fluency implements Serializable {

    private int max_bt_wrds;
    private int num_pause;
    private int num_repeat;
    private double score;
    private int speed;

    public int getMax_bt_wrds() {
        return max_bt_wrds;
    }

    public void setMax_bt_wrds(int max_bt_wrds) {
        this.max_bt_wrds = max_bt_wrds;
    }

    public int getNum_pause() {
        return num_pause;
    }

    public void setNum_pause(int num_pause) {
        this.num_pause = num_pause;
    }

    public int getNum_repeat() {
        return num_repeat;
    }

    public void setNum_repeat(int num_repeat) {
        this.num_repeat = num_repeat;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
