/*
 * Provides FragmentActivity extensions that drive screen navigation by AppScreen. openFragment
 * builds a fresh fragment through fragmentFactory and swaps it into the fragment container,
 * tagging both the fragment and its back stack entry with the enum name. popBackTo and
 * getPreviousScreen read that name back, so they depend on openFragment having used screen.name.
 * addOnBackPressedDispatcher wraps a lambda in a back-press callback registered with the activity.
 */
package com.ralvovel.functionx.xcard.common.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.FragmentShareTransition
import com.ralvovel.functionx.xcard.home.HomeFragment
import com.ralvovel.functionx.xcard.home.ReadCardDialogFragment
import com.ralvovel.functionx.xcard.send.SendFragment
import com.ralvovel.functionx.xcard.setting.ChangePinFragment
import com.ralvovel.functionx.xcard.setting.ManageSecurityFragment
import com.ralvovel.functionx.xcard.setting.SetPinFragment
import com.ralvovel.functionx.xcard.setting.SettingFragment
import com.ralvovel.functionx.xcard.wallet.WalletDetailsFragment
import com.ralvovel.functionx.xcard.wallet.WalletFragment
import com.ralvovel.functionx.xcard.walletconnect.QrScanFragment
import com.ralvovel.functionx.xcard.walletconnect.WalletConnectSessionsFragment

fun FragmentActivity.openFragment(screen: AppScreen, addToBackstack: Boolean, fgShareTransition: FragmentShareTransition? = null) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    val fragment = fragmentFactory(screen)
    // Shared-element transitions are attached to the new fragment before the replace. Reordering
    // is allowed so the transaction can optimise the shared-element animation.
    fgShareTransition?.let { share ->
        fragment.sharedElementEnterTransition = share.enterTransitionSet
        fragment.sharedElementReturnTransition = share.exitTransitionSet

        fragmentTransaction.apply {
            setReorderingAllowed(true)
            share.shareElements.forEach {
                // Skip shared elements whose view has already been released
                val fromView = it.wView.get() ?: return@forEach
                addSharedElement(fromView, it.elementName)
            }
        }
    }
    // The screen name becomes the fragment tag, so a fragment can later be looked up by its
    // AppScreen.
    fragmentTransaction.replace(R.id.fragment_container, fragment, screen.name)
    // Home never gets a back stack entry under its own name, even when addToBackstack is true.
    if (addToBackstack && screen != AppScreen.Home) {
        fragmentTransaction.addToBackStack(screen.name)
    }
    // Allowing state loss lets navigation run after the activity state is saved, but the change
    // may be lost if the activity is restored.
    fragmentTransaction.commitAllowingStateLoss()
}

fun FragmentActivity.popBackTo(screen: AppScreen?, inclusive: Boolean = false) {
    // For a stack of Wallet, WalletDetails and Send, popBackTo(Wallet) leaves Wallet on top. With
    // inclusive set, Wallet is popped as well.
    val inclusiveInt = if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
    // A null screen gives a null name, which pops only the top entry.
    supportFragmentManager.popBackStack(screen?.name, inclusiveInt)
}

fun FragmentActivity.getPreviousScreen(): AppScreen? {
    // Reads the topmost back stack entry.
    val index = supportFragmentManager.backStackEntryCount - 1
    val tag = supportFragmentManager.getBackStackEntryAt(index).name ?: return null
    // Converts the tag back to an enum, which only works for names written by openFragment.
    return AppScreen.valueOf(tag)
}

/**
 * The callback is returned so the caller can disable or remove it later.
 */
fun FragmentActivity.addOnBackPressedDispatcher(isEnabled: Boolean = true, onBackPressed: () -> Unit) : OnBackPressedCallback {
    val callback = object: OnBackPressedCallback(isEnabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    onBackPressedDispatcher.addCallback(callback)
    return callback
}

/**
 * Each call creates a new fragment instance for the given screen.
 */
private fun fragmentFactory(appScreen: AppScreen): Fragment {
    return when(appScreen) {
        AppScreen.Home -> HomeFragment()
        AppScreen.ReadCard -> ReadCardDialogFragment()
        AppScreen.Wallet -> WalletFragment()
        AppScreen.WalletDetails -> WalletDetailsFragment()
        AppScreen.Setting -> SettingFragment()
        AppScreen.WalletConnectSessions -> WalletConnectSessionsFragment()
        AppScreen.Send -> SendFragment()
        AppScreen.QrScan -> QrScanFragment()
        AppScreen.ManagerSecurity -> ManageSecurityFragment()
        AppScreen.SetPin -> SetPinFragment()
        AppScreen.ChangePin -> ChangePinFragment()
        else -> TODO("")
    }
}
