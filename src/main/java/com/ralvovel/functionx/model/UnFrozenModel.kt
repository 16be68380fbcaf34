/*
 * Mutable serializable wrapper that holds a single address string.
 */
package com.ralvovel.functionx.model

import java.io.Serializable

data class UnFrozenModel(var address: String) : Serializable
