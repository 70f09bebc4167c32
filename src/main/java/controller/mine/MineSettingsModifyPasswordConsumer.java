/*
 * Opens MineModifyPasswordActivity through the settings activity's skip helper each time the
 * subscribed click stream emits, passing -100 and false as given.
 */
package controller.mine;

class MineSettingsModifyPasswordConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineSettingsActivity settingsActivity;

    MineSettingsModifyPasswordConsumer(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void accept(kotlin.Unit obj) throws Exception {
        settingsActivity.skip(MineModifyPasswordActivity.class, -100, false);
    }
}
