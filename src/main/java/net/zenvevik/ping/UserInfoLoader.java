/*
 * Lazily creates one process-wide UserInfo; later calls return that instance and ignore their
 * arguments.
 */
package net.zenvevik.ping;

import android.app.Application;

class UserInfoLoader {
    private static UserInfo userInfo;

    static synchronized UserInfo loadUserInfo(Application app, Storage storage) {
        if (userInfo == null) {
            userInfo = new UserInfo(storage);
        }

        return userInfo;
    }
}
