package controller.mine;

/**
 * Sends the user to MineModifyPasswordActivity through skip on each accept call.
 */
class MineSettingsModifyPasswordConsumer implements b.a.b.d_2<kotlin.h> {
    final MineSettingsActivity settingsActivity;

    MineSettingsModifyPasswordConsumer(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void accept(kotlin.h obj) throws Exception {
        settingsActivity.skip(MineModifyPasswordActivity.class, -100, false);
    }
}
