/*
 * Binder interface through which bound clients ask to stop an app by package.
 */
package com.dalvevo.nfctaskediter.lock;

public interface LockService {
    void stopApp(String packageName);
}
