/*
 * Lists every screen that navigation actions can name; the reducer keeps these values, in order,
 * as the back stack.
 */
package com.ralvovel.functionx.xcard.common.redux.navigation

enum class AppScreen {
    Home,
    Shop,
    Setting,
    ReadCard,
    Disclaimer,
    OnboardingNote,
    OnboardingWallet,
    OnboardingTwins,
    OnboardingOther,
    Wallet,
    WalletDetails,
    Send,
    Details,
    DetailsConfirm,
    DetailsSecurity,
    AddTokens,
    WalletConnectSessions,
    QrScan,
    ManagerSecurity,
    SetPin,
    ChangePin
}
