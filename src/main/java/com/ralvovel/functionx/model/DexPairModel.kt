package com.ralvovel.functionx.model

import java.io.Serializable

/**
 * The type Dex Pair model.
 */
data class DexPairModel(
    var balance: String = "",
    var pairUnit: String = "",
    var stableUnit: String = "",
    var stableUnitUrl: String = "",
    var pairUnitUrl: String = ""
) :
    Serializable
