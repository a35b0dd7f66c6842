package com.ironsource.mediationsdk.c;

import com.ironsource.mediationsdk.logger.IronLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only a static check; the private constructor keeps other code from creating instances.
 */
public final class a_2 {
    private a_2() {
    }
    
    static {
        new a_2();
    }
    
    /** Returns true when the value is non-null; otherwise logs the message and returns false. */
    public static final boolean a(@Nullable Object o, @NotNull String errorMessage) {
        // The message argument is checked first, even when o is non-null.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        if (o != null) {
            return true;
        }
        IronLog.API.error(errorMessage);
        return false;
    }
}
