package controller.mine;

/**
 * Runs a version check on each accept call; the argument is ignored.
 */
class MineSettingsRefreshConsumer implements b.a.b.d_2<kotlin.h> {
    final MineSettingsActivity settingsActivity;

    MineSettingsRefreshConsumer(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void accept(kotlin.h obj) throws Exception {
        settingsActivity.checkAppVersion();
    }
}
