/*
 * Passes each DeviceInfo to the DeviceDao's executeAsync and returns that call's result. Kind 0
 * and every other kind take the same path, so kind does not change the output.
 */
package app.headlight;

import app.dao.DeviceDao;

import app.model.DeviceInfo;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
    public final int kind;
    public final DeviceDao repo;

    public ResultMapper(DeviceDao deviceDao, int i) {
        this.kind = i;
        this.repo = deviceDao;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.repo.executeAsync((DeviceInfo) obj);
            default:
                return this.repo.executeAsync((DeviceInfo) obj);
        }
    }
}
