/*
 * Title-bar export action. It starts a background ExportTask over the activity's view model unless
 * an export is already running, using the host's exporting flag as the guard.
 */
package com.talnolin.devinfo.battery;

import androidx.lifecycle.ViewModel;

import export.ExportTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExportTrigger extends Lambda implements Function0 {
    final BatteryInfoKt host;

    ExportTrigger(BatteryInfoKt batteryInfoKt) {
        super(0);
        this.host = batteryInfoKt;
    }

    @Override
    public Object invoke() {
        startExport();
        return Unit.INSTANCE;
    }

    public final void startExport() {
        // ignored while an earlier export has not reported back yet
        if (!BatteryInfoKt.isExporting(this.host)) {
            BatteryInfoKt.setExporting(this.host, true);
            // The activity is passed as the listener, so its onExportFinished clears the flag. The
            // view model is the task's only argument.
            new ExportTask(this.host.getApplicationContext(), "battery_info", this.host)
                    .execute(new ViewModel[]{BatteryInfoKt.viewModelOf(this.host)});
        }
    }
}
