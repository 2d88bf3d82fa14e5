package com.zalmerio.android.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One instance for each service's component. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
