/*
 * Builds a new ChainViewModel on every create call and ignores the requested class, while all
 * those view models share the single ChainRepository held by this factory instance.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.ChainRepository;

public class ChainViewModelFactory implements ViewModelProvider.Factory {

    public ChainRepository chainRepository = new ChainRepository();

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ChainViewModel(chainRepository);
    }
}
