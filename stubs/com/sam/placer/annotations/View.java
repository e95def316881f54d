// Stand-in for the PlaceHolderView library's @View annotation (not served by any registry).
package com.sam.placer.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface View {
    int value();
}
