package com.talnolin.devinfo.battery;

import androidx.lifecycle.l0_2;

import c9.p_2;

import exporter.ExportTask;

import p8.w_2;

/**
 * Top-bar export action. It runs ExportTask over the view model unless an earlier export is still
 * pending.
 */
final class ExportTrigger extends p_2 implements b9.a_2 {
    final BatteryInfoKt host;

    ExportTrigger(BatteryInfoKt batteryInfoKt) {
        super(0);
        this.host = batteryInfoKt;
    }

    @Override
    public Object D() {
        startExport();
        return w_2.a;
    }

    public final void startExport() {
        // ignored while an earlier export has not reported back yet
        if (!BatteryInfoKt.isExporting(this.host)) {
            // Set before the task starts; only onExportFinished clears it.
            BatteryInfoKt.setExporting(this.host, true);
            new ExportTask(this.host.getApplicationContext(), BatteryText.INSTANCE, this.host)
                    .execute(new l0_2[]{BatteryInfoKt.viewModelOf(this.host)});
        }
    }
}
