/* Stand-in: R8's own marker for the classes it synthesizes; no served artifact holds it. */
package com.android.tools.r8.annotations;

public @interface SynthesizedClassV2 {
    int kind();

    String versionHash();
}
