package model.Bean;

import java.io.Serializable;

/**
 * One word of a voice evaluation result (VoiceKeyResult.listWords). Nothing in the app fills or
 * reads its words yet.
 */
public class VoiceKeyResultWorlds implements Serializable {
}
