/*
 * Reacts to a stream event that carries no data by asking the certificate screen to load its
 * novice guide.
 */
package controller.mine;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class MineCertificateAcceptConsumer implements Consumer<Unit> {
    final MineCourseCertificateActivity activity;

    MineCertificateAcceptConsumer(MineCourseCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.loadNoviceGuide();
    }
}
