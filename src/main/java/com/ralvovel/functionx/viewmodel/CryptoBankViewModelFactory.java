/*
 * Builds CryptoBankViewModel instances for ViewModelProvider, handing each one the factory's
 * single CryptoBankRepository, so every view model created by one factory shares that repository.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.CryptoBankRepository;

public class CryptoBankViewModelFactory implements ViewModelProvider.Factory {

    public CryptoBankRepository earnRepository = new CryptoBankRepository();

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CryptoBankViewModel(earnRepository);
    }
}
