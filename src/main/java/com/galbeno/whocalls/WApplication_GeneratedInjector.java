/*
 * Defines an interface whose single method takes a WApplication instance to inject into.
 */
package com.galbeno.whocalls;

public interface WApplication_GeneratedInjector {
    void injectWApplication(WApplication wApplication);
}
