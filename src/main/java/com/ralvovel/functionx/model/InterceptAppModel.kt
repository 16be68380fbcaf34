/*
 * Pairs a text value with a boolean status; unlike sibling models, not Serializable.
 */
package com.ralvovel.functionx.model

data class InterceptAppModel(
    val context: String,
    val status: Boolean
)
