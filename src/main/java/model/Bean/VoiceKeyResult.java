/*
 * Holds one speech-scoring result: an overall key-point score, integrity and fluency integers, a
 * full hit rate as a double, an audio URL, and two lists of per-word and hit details. Every member
 * is a plain getter or setter. Both lists stay null until their setters are called.
 */
package model.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or renaming
 * fields stops older serialized copies from being read back.
 */
public class VoiceKeyResult implements Serializable{

    /**
     * 总得分
     */
    private int KeyPointScore;
    /**
     * 完整度
     */
    private int integrity;
    /**
     * 流畅度
     */
    private int fluency;

    private double Full_hitrate;

    /**
     * 声音
     */
    private String audioUrl;

    private List<VoiceKeyResultWorlds> listWords;
    private List<HitsInfo> listHitWorldInfos;

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getFluency() {
        return fluency;
    }

    public double getFull_hitrate() {
        return Full_hitrate;
    }

    public int getIntegrity() {
        return integrity;
    }

    public int getKeyPointScore() {
        return KeyPointScore;
    }

    public List<HitsInfo> getListHitWorldInfos() {
        return listHitWorldInfos;
    }

    public List<VoiceKeyResultWorlds> getListWords() {
        return listWords;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public void setFull_hitrate(double full_hitrate) {
        Full_hitrate = full_hitrate;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setKeyPointScore(int keyPointScore) {
        KeyPointScore = keyPointScore;
    }

    public void setListHitWorldInfos(List<HitsInfo> listHitWorldInfos) {
        this.listHitWorldInfos = listHitWorldInfos;
    }

    public void setListWords(List<VoiceKeyResultWorlds> listWords) {
        this.listWords = listWords;
    }
}
