/*
 * Marker type for dialogs carried in state and shown through GlobalAction.ShowDialog.
 */
package com.ralvovel.functionx.xcard.common.redux

interface StateDialog
