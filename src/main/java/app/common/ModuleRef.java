/*
 * Wraps one class object, limited to subclasses of m0_2.
 */
package app.common;

import com.flurry.sdk.m0_2;

public final class ModuleRef {

    public final Class<? extends m0_2> moduleClass;

    public ModuleRef(Class<? extends m0_2> moduleType) {
        moduleClass = moduleType;
    }
}
