package com.ralvovel.functionx.xcard.common.utils

enum class EllipticCurve {
    Secp256k1,
    Ed25519,
}
