/*
 * Immutable pair of a date string and comment text, compared by value.
 */
package com.galbeno.whocalls.data.item

data class Comment(
    val date: String,
    val comment: String
)
