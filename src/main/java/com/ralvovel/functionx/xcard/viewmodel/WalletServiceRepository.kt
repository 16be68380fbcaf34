/*
 * Defines the repository type that WalletServiceViewModel takes; it declares no members.
 */
package com.ralvovel.functionx.xcard.viewmodel

class WalletServiceRepository {

}
