package com.ralvovel.functionx.xcard.common.extensions
