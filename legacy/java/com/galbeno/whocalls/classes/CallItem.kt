/*
 * Empty open base so CallItemHeader and CallItemObject share one element type.
 */
package com.galbeno.whocalls.classes

open class CallItem {
    /*
    * CallItemHeader
    * CallItemObject
    * */
}
