/*
 * Application subclass whose onCreate defers to BaseApplication and adds no setup of its own.
 */
package com.talnolin.devinfo;

import base.BaseApplication;

public final class DeviceInfoApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
