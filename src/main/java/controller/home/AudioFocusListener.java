package controller.home;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioPlayerService playerService;

    AudioFocusListener(AudioPlayerService audioPlayerService) {
        this.playerService = audioPlayerService;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only full AUDIOFOCUS_GAIN counts as gained. Every other change, including transient
        // gain, reports lost. The callback is optional and checked each time. As with the call
        // state in AudioPlayerService, regaining maps to hideLoading and losing to onComplete.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) //获取焦点
        {
            if (playerService.callback != null)
                playerService.callback.hideLoading();
        } else //焦点被其它应用占用
        {
            if (playerService.callback != null)
                playerService.callback.onComplete();
        }
    }
}
