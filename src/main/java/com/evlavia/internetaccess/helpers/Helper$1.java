/*
 * Gson type token that captures ArrayList<AppInfo>, so Gson can turn a JSON array into a typed
 * list of AppInfo.
 */
package com.evlavia.internetaccess.helpers;

import com.google.gson.reflect.TypeToken;
import com.evlavia.internetaccess.models.AppInfo;

import java.util.ArrayList;

class Helper$1 extends TypeToken<ArrayList<AppInfo>> {
    final Helper owner;

    public Helper$1(Helper owner) {
        this.owner = owner;
    }
}
