/*
 * Creates SeleceAddressViewModel instances, each sharing the one AddressRepository built in the
 * factory's constructor.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.AddressRepository;

public class SelectAddressViewModelFactory implements ViewModelProvider.Factory {
    public AddressRepository addressRepository;

    public SelectAddressViewModelFactory() {
        addressRepository = new AddressRepository();
   
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so this factory fits only requests for
        // SeleceAddressViewModel.
        return (T) new SeleceAddressViewModel(this.addressRepository);
    }
}
