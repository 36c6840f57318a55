/*
 * Declares an empty final class that has no fields, methods or constructors.
 */
package com.galbeno.whocalls;

public final class WApplication_ComponentTreeDeps {
}
