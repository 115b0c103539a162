// Stand-in for DataFixerUpper's JsonOps: names JSON (gson), the one format the codecs here write.
package com.mojang.serialization;

public enum JsonOps {
    INSTANCE
}
