/*
 * Immutable pair of a date string and comment text.
 */
package com.galbeno.whocalls.classes

class Comment(val date: String, val comment: String)
