/*
 * Starts the settings activity's app version check each time the subscribed click stream emits,
 * ignoring the Unit value.
 */
package controller.mine;

class MineSettingsRefreshConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineSettingsActivity settingsActivity;

    MineSettingsRefreshConsumer(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void accept(kotlin.Unit obj) throws Exception {
        settingsActivity.checkAppVersion();
    }
}
